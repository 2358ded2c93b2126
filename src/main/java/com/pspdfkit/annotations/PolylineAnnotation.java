package com.pspdfkit.annotations;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.Preconditions;

import java.util.List;

/**
 * An open polygonal line with arbitrary many points.
 */
public class PolylineAnnotation extends LineBasedAnnotation {

    /**
     * Wraps an existing native annotation.
     */
    public PolylineAnnotation(@NonNull NativeAnnotationHandle handle, boolean canResize) {
        super(handle, canResize);
    }

    /**
     * Creates a new polyline annotation from a sequence of points.
     *
     * @param pageIndex The page on which the annotation should be created.
     * @param points    A list of points (in PDF coordinates) which make up the line's shape.
     */
    public PolylineAnnotation(int pageIndex, @NonNull List<PointF> points) {
        super(pageIndex);
        Preconditions.requireArgumentNotNull((Object) points, "points");
        // Property 103 holds the point list, shared with polygons. The caller's list is stored
        // without copying.
        this.properties.set(103, points);
    }

    /**
     * Changes the appearance of a lines endings. This overload allows you to edit both ends in one call.
     *
     * @param startLineEndType The ending for the start point of the line.
     * @param endLineEndType   The ending for the end point of the line.
     */
    @Override
    public void setLineEnds(@NonNull LineEndType startLineEndType, @NonNull LineEndType endLineEndType) {
        // Delegates unchanged to the base implementation; the override makes it callable through
        // this class.
        super.setLineEnds(startLineEndType, endLineEndType);
    }

    /**
     * Get both endings of the line.
     *
     * @return A pair of both line endings.
     */
    @NonNull
    @Override
    public Pair<LineEndType, LineEndType> getLineEnds() {
        // Delegates unchanged to the base implementation, unlike polygons, which always report no
        // endings.
        return super.getLineEnds();
    }

    /**
     * Gets the points making up the polyline's shape.
     *
     * @return A list of points determining the polyline's shape.
     */
    @Nullable
    public List<PointF> getPoints3() {
        // Declared nullable, so callers must handle a missing point list.
        return getPoints();
    }

    /**
     * Sets the points for the polyline shape.
     *
     * @param points A list of points to apply.
     */
    public void setPoints(@NonNull List<PointF> points) {
        Preconditions.requireArgumentNotNull((Object) points, "points");
        // Replaces the whole list; later changes to the caller's list affect this annotation.
        this.properties.set(103, points);

        // The native object is updated only when the annotation is attached.
        getDelegate().synchronizeToNativeObjectIfAttached(true, true);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.POLYLINE;
    }

    @NonNull
    @Override
    Annotation copy() {
        // The copy gets a new handle over the delegate's properties and is then prepared as a
        // copy.
        Annotation annotation = new PolylineAnnotation(new NativeAnnotationHandle(getDelegate().getProperties()), true);
        annotation.getDelegate().prepareForCopy();
        return annotation;
    }
}
