// Plain stand-in for the PDF SDK: rectangle-to-rectangle transforms.
package com.pspdfkit.internal;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public final class TextSizeUtils {

    private TextSizeUtils() {
    }

    public static boolean isValidFloat(float value) {
        return !Float.isNaN(value) && !Float.isInfinite(value);
    }

    /** Maps points of the from rectangle onto the to rectangle. */
    public static Matrix createTransformationMatrix(RectF from, RectF to) {
        final Matrix matrix = new Matrix();
        matrix.setRectToRect(sorted(from), sorted(to), Matrix.ScaleToFit.FILL);
        return matrix;
    }

    public static Matrix createTransformMatrix(RectF from, RectF to) {
        return createTransformationMatrix(from, to);
    }

    /** A text size in PDF points to view pixels. */
    public static float scaleTextSize(float textSize, Matrix matrix) {
        return matrix.mapRadius(textSize);
    }

    public static void mapPoint(PointF point, Matrix matrix) {
        final float[] xy = {point.x, point.y};
        matrix.mapPoints(xy);
        point.set(xy[0], xy[1]);
    }

    public static void mapPoint(PointF point, PointF out, Matrix matrix) {
        out.set(point);
        mapPoint(out, matrix);
    }

    public static void transformPoints(List<PointF> points, Matrix matrix) {
        for (PointF point : points) mapPoint(point, matrix);
    }

    private static RectF sorted(RectF rect) {
        final RectF copy = new RectF(rect);
        copy.sort();
        return copy;
    }
}
