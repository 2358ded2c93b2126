// Plain stand-in for the PDF SDK: what kind of screen the device has.
package com.pspdfkit.internal;

import android.content.Context;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** A tablet is a screen whose smallest width is at least the given number of dp. */
    public static boolean isTablet(Context context, int minSmallestWidthDp) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= minSmallestWidthDp;
    }

    /** A small screen is one whose smallest width is below the given number of dp. */
    public static boolean isSmallScreen(Context context, int smallestWidthDp) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < smallestWidthDp;
    }
}
