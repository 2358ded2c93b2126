// Plain stand-in for the PDF SDK: rectangles in PDF coordinates (top above bottom).
package com.pspdfkit.utils;

import android.graphics.RectF;

import java.util.List;

public final class PdfUtils {

    private PdfUtils() {
    }

    /** The smallest PDF rectangle holding all the rectangles; empty for none. */
    public static RectF createPdfRectUnion(List<RectF> rects) {
        if (rects.isEmpty()) return new RectF();
        final RectF union = new RectF(rects.get(0));
        for (RectF rect : rects) {
            union.left = Math.min(union.left, rect.left);
            union.right = Math.max(union.right, rect.right);
            union.top = Math.max(union.top, rect.top);
            union.bottom = Math.min(union.bottom, rect.bottom);
        }
        return union;
    }
}
