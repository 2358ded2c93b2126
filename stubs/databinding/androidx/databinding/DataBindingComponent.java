// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime): the holder of binding adapters; the app's layouts use only static adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
