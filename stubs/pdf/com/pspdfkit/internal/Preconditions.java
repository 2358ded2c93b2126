// Plain stand-in for the PDF SDK: argument checks.
package com.pspdfkit.internal;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.io.IOException;

import java.util.List;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T requireArgumentNotNull(T value, String name) {
        if (value == null) throw new IllegalArgumentException(name + " may not be null.");
        return value;
    }

    public static <T> T requireArgumentNotNull(T value, String name, String message) {
        if (value == null) throw new IllegalArgumentException(message);
        return value;
    }

    public static <T> T requireNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> T requireNotNull(T value, String name) {
        if (value == null) throw new NullPointerException(name + " may not be null.");
        return value;
    }

    public static <T> T requireNotNull(T value, String name, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static <T> T checkNotNull(T value, String name) {
        return requireNotNull(value, name);
    }

    public static <T> T check(T value, String name) {
        return requireArgumentNotNull(value, name);
    }

    public static void checkNoNullElements(List<?> list, String message) {
        if (list.contains(null)) throw new IllegalArgumentException(message);
    }

    public static int checkNonNegative(int value) {
        if (value < 0) throw new IllegalArgumentException("Value may not be negative: " + value);
        return value;
    }

    public static int checkIndex(int value) {
        return checkNonNegative(value);
    }

    public static void checkState(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }

    public static int normalizeColor(int color) {
        return color | 0xFF000000;
    }

    /** Runs the action once the view is laid out: at once when it already is, else after its next layout. */
    public static void doOnLayout(View view, Runnable action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.run();
            }
        });
    }

    /** A new empty file with the extension in the app's cache folder; null when none can be made. */
    public static String getTemporaryFilePath(Context context, String extension) {
        try {
            return File.createTempFile("pspdfkit", "." + extension, context.getCacheDir()).getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /** The view, when given, supplies the resources (and so the locale) to read the string from. */
    public static String getString(Context context, int resId, View view) {
        return (view != null ? view.getContext() : context).getString(resId);
    }
}
