// Plain stand-in for the PDF SDK: the viewer's scale from PDF points to view pixels.
package com.pspdfkit.internal;

import android.graphics.Matrix;

import com.pspdfkit.ui.PdfFragment;

public final class FragmentBinder {

    private FragmentBinder() {
    }

    /** The stand-in lays out every page at one scale, so the transformation is that scale. */
    public static void getTransformation(PdfFragment fragment, Matrix matrix) {
        matrix.setScale(fragment.getPageScale(), fragment.getPageScale());
    }
}
