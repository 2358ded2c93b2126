package com.pspdfkit.annotations;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.Preconditions;

import java.util.List;

/**
 * A polygon that marks an area on the page.
 */
public class PolygonAnnotation extends LineBasedAnnotation {

    /**
     * Wraps an existing native annotation.
     */
    public PolygonAnnotation(@NonNull NativeAnnotationHandle handle, boolean canResize) {
        super(handle, canResize);
    }

    /**
     * Creates a new polygon annotation.
     *
     * @param pageIndex   The page on which the annotation should be created.
     * @param points    A list of points (in PDF coordinates) which make up the polygon's shape.
     */
    public PolygonAnnotation(int pageIndex, @NonNull List<PointF> points) {
        super(pageIndex);
        Preconditions.requireArgumentNotNull((Object) points, "points");
        // Property 103 holds the point list, the same key polylines use. The list is stored
        // without copying.
        this.properties.set(103, points);
    }

    /**
     * Gets the exterior points of the polygon's shape.
     *
     * @return A list of points determining the polygon's shape.
     */
    @NonNull
    public List<PointF> getPoints2() {
        // Delegates to the inherited getPoints.
        return getPoints();
    }

    /**
     * Sets the exterior points of the polygon's shape.
     *
     * @param points A list of exterior points.
     */
    public void setPoints(@NonNull List<PointF> points) {
        Preconditions.requireArgumentNotNull((Object) points, "points");
        this.properties.set(103, points);

        // Pushes the new points to the native object only when the annotation is attached.
        getDelegate().synchronizeToNativeObjectIfAttached(true, true);
    }

    @Nullable
    @Override
    protected Pair<LineEndType, LineEndType> getLineEnds() {
        // Always reports no endings at either side, whatever is stored for this annotation.
        return Pair.create(LineEndType.NONE, LineEndType.NONE);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.POLYGON;
    }

    @NonNull
    @Override
    Annotation copy() {
        // The copy gets a new handle over the delegate's properties and is then prepared as a
        // copy.
        Annotation annotation = new PolygonAnnotation(new NativeAnnotationHandle(getDelegate().getProperties()), true);
        annotation.getDelegate().prepareForCopy();
        return annotation;
    }
}
