// Plain stand-in for the PDF SDK: the round colour icon of the colour picker item.
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class ColorIcons {

    private ColorIcons() {
    }

    public static Drawable getColorIcon(Context context, int borderColor, int color) {
        final int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        final GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(color);
        icon.setStroke(Math.max(1, size / 12), borderColor);
        icon.setSize(size, size);
        return icon;
    }
}
