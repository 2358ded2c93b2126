// Stand-in for androidx.databinding.InverseBindingListener (data-binding runtime): told when a bound view's value changes.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
