// Plain stand-in for the PDF SDK: a listener list safe to change while iterating.
package com.pspdfkit.internal;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerList<T> implements Iterable<T> {

    public interface OnListChangedListener<T> {
        void onListChanged(ListenerList<T> list);
    }

    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();
    private final OnListChangedListener<T> onListChangedListener;

    public ListenerList() {
        this(null);
    }

    public ListenerList(OnListChangedListener<T> onListChangedListener) {
        this.onListChangedListener = onListChangedListener;
    }

    public void add(T listener) {
        if (listeners.addIfAbsent(listener)) {
            notifyChanged();
        }
    }

    public void remove(T listener) {
        if (listeners.remove(listener)) {
            notifyChanged();
        }
    }

    public boolean isEmpty() {
        return listeners.isEmpty();
    }

    public void clear() {
        boolean changed = !listeners.isEmpty();
        listeners.clear();
        if (changed) {
            notifyChanged();
        }
    }

    private void notifyChanged() {
        if (onListChangedListener != null) {
            onListChangedListener.onListChanged(this);
        }
    }

    @Override
    public Iterator<T> iterator() {
        return listeners.iterator();
    }
}
