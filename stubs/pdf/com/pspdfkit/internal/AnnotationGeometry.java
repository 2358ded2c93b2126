// Plain stand-in for the PDF SDK: stroke and line-end extents.
package com.pspdfkit.internal;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.StrokedAnnotation;

public final class AnnotationGeometry {

    private AnnotationGeometry() {
    }

    public static float getStrokeWidth(StrokedAnnotation annotation) {
        return annotation.getLineWidth();
    }

    /** A square around the line end, three line widths wide. */
    public static RectF getLineEndBounds(PointF end, PointF previous, LineEndType type, float lineWidth) {
        final float half = 1.5f * lineWidth;
        return new RectF(end.x - half, end.y + half, end.x + half, end.y - half);
    }
}
