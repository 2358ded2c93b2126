// Plain stand-in for the PDF SDK: log lines through android.util.Log.
package com.pspdfkit.utils;

import android.util.Log;

public final class PdfLog {

    public static void w(String tag, String message, Object... args) {
        Log.w(tag, String.format(message, args));
    }

    public static void d(String tag, Throwable throwable, String message, Object... args) {
        Log.d(tag, String.format(message, args), throwable);
    }
}
