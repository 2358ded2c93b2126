// Plain stand-in for the PDF SDK: main-thread checks.
package com.pspdfkit.internal;

import android.os.Looper;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void ensureUiThread(String message) {
        if (!isMainThread()) {
            throw new IllegalStateException(message);
        }
    }
}
