/*
 * Holds one process-wide typeface set by initialize; get returns null until initialize has run.
 */
package com.telvedex.sdk.utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.telvedex.sdk.FontResources;

public class Record360Typeface {
    private static Typeface typeface;

    public static void initialize(Context context) {
        // Only the regular font is stored; the other loads keep nothing and only preload those
        // fonts.
        typeface = ResourcesCompat.getFont(context, FontResources.overpass_regular);
        // Preload the remaining fonts
        ResourcesCompat.getFont(context, FontResources.overpass_bold);
        ResourcesCompat.getFont(context, FontResources.overpass_light);
        ResourcesCompat.getFont(context, FontResources.overpass_bold);
    }

    public static Typeface get() {
        return typeface;
    }
}
