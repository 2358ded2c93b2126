/*
 * Loads a drawable resource and tints it with a color resource, returning null when the drawable
 * cannot be loaded.
 */
package com.telvedex.sdk.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class TintedDrawable {

    public static Drawable get(Context context, int drawable, int tint) {
        Drawable d = AppCompatResources.getDrawable(context, drawable);
        if (d != null) {
            // mutate gives this drawable its own state, so the color filter does not tint other
            // users of the same resource.
            d.mutate();
            d.setColorFilter(androidx.core.content.ContextCompat.getColor(context, tint), PorterDuff.Mode.SRC_ATOP);
        }
        return d;
    }

}
