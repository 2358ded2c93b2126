package com.pspdfkit.geometry;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Converts coordinates between PDF page space and view space.
 */
public interface PageTransform {
    /**
     * Transforms a point from PDF coordinates of the specified page to view coordinates.
     * @param point A point in PDF coordinates.
     * @param basePage The page whose transformation properties should be used.
     */
    void toViewPoint(PointF point, int basePage);

    /**
     * Transforms a rectangle from PDF coordinates of the specified page to view coordinates.
     */
    void toViewRect(RectF rect, int basePage);

    /**
     * Transforms a point from view coordinates to PDF coordinates of the specified page.
     */
    void toPdfPoint(PointF point, int basePage);

    /**
     * Transforms a rectangle from view coordinates to PDF coordinates of the specified page.
     *
     * @param rect - a rectangle in view coordinates
     * @param basePage - the page whose transformation properties should be used.
     */
    void toPdfRect(RectF rect, int basePage);

    /**
     * Returns the page-to-view transformation matrix of the specified page.
     * @param pageIndex Index of the page.
     */
    Matrix getPageToViewTransformation(int pageIndex, Matrix out);
}
