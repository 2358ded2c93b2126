// Plain stand-in for the PDF SDK: a font for annotation text, with its typeface.
package com.pspdfkit.ui.fonts;

import android.graphics.Typeface;

public class Font {

    public static final Font DEFAULT = new Font(Typeface.DEFAULT);

    private final Typeface typeface;

    public Font(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
