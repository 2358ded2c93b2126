// Plain stand-in for the PDF SDK: the property store of an annotation, pushed into its PDFBox annotation on sync.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.jni.NativeAnnotationManager;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class NativeAnnotationHandle {

    public interface ChangeListener {
        void onChange(int key, Object oldValue, Object newValue);
    }

    private final Map<Integer, Object> values = new HashMap<>();
    private final Set<Integer> modified = new HashSet<>();
    private final ChangeListener listener;

    public NativeAnnotationHandle(ChangeListener listener) {
        this.listener = listener;
    }

    public NativeAnnotationHandle(NativeAnnotationHandle other) {
        this.listener = null;
        values.putAll(other.values);
        modified.addAll(other.values.keySet());
    }

    public synchronized void setProperty(int key, Object value) {
        final Object old = values.put(key, value);
        if (!Objects.equals(old, value)) {
            modified.add(key);
            if (listener != null) listener.onChange(key, old, value);
        }
    }

    public void set(int key, Object value) {
        setProperty(key, value);
    }

    public void put(int key, Object value) {
        setProperty(key, value);
    }

    public synchronized void removeProperty(int key) {
        if (values.containsKey(key)) setProperty(key, null);
        values.remove(key);
    }

    public synchronized void resetProperty(int key) {
        modified.add(key);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getProperty(int key, Class<T> type) {
        final Object value = values.get(key);
        return type.isInstance(value) ? (T) value : null;
    }

    public <T> T getProperty(int key, Class<T> type, T defaultValue) {
        final T value = getProperty(key, type);
        return value == null ? defaultValue : value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(int key, T defaultValue) {
        return getProperty(key, (Class<T>) defaultValue.getClass(), defaultValue);
    }

    public <T> T get(int key, Class<T> type) {
        return getProperty(key, type);
    }

    public <T> T get(int key, Class<T> type, T defaultValue) {
        return getProperty(key, type, defaultValue);
    }

    public String getString(int key) {
        return getProperty(key, String.class);
    }

    public Date getDate(int key) {
        return getProperty(key, Date.class);
    }

    public float getFloat(int key, float defaultValue) {
        return getProperty(key, Float.class, defaultValue);
    }

    public int getInt(int key, int defaultValue) {
        return getProperty(key, Integer.class, defaultValue);
    }

    public boolean getBoolean(int key, boolean defaultValue) {
        return getProperty(key, Boolean.class, defaultValue);
    }

    public synchronized boolean hasChanges() {
        return !modified.isEmpty();
    }

    public boolean hasPendingChanges() {
        return false;
    }

    public synchronized void clearModified() {
        modified.clear();
    }

    public synchronized void mergeFrom(NativeAnnotationHandle other) {
        for (Map.Entry<Integer, Object> entry : other.values.entrySet()) setProperty(entry.getKey(), entry.getValue());
    }

    public synchronized void assignFrom(NativeAnnotationHandle other) {
        values.clear();
        mergeFrom(other);
    }

    public synchronized boolean equalsIgnoring(NativeAnnotationHandle other, HashSet<Integer> ignored) {
        final Map<Integer, Object> mine = new HashMap<>(values), theirs = new HashMap<>(other.values);
        mine.keySet().removeAll(ignored);
        theirs.keySet().removeAll(ignored);
        return mine.equals(theirs);
    }

    /** Reads the properties from the PDFBox annotation. */
    public synchronized void syncFromNative(NativeAnnotationManager manager, NativeAnnotation annotation) {
        if (annotation != null) values.putAll(annotation.read());
    }

    /** Writes the changed properties into the PDFBox annotation; true when something changed. */
    public synchronized boolean syncToNative(AnnotationProvider provider, NativeAnnotation annotation) {
        if (modified.isEmpty()) return false;
        final Map<Integer, Object> changed = new HashMap<>();
        for (Integer key : modified) changed.put(key, values.get(key));
        annotation.write(changed);
        modified.clear();
        return true;
    }

    @Override
    public synchronized int hashCode() {
        return values.hashCode();
    }

    @Override
    public synchronized String toString() {
        return values.toString();
    }
}
