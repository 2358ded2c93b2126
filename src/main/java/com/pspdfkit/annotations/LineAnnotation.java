package com.pspdfkit.annotations;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A simple line with an optional start and endpoint connector.
 */
public class LineAnnotation extends LineBasedAnnotation {

    public LineAnnotation(@NonNull NativeAnnotationHandle handle, boolean canResize) {
        super(handle, canResize);
    }

    /**
     * Creates a line annotation from one point to another.
     *
     * @param pageIndex The page on which this annotation should be placed.
     * @param point1    One of the points of the line.
     * @param point2    The other point of the line.
     */
    public LineAnnotation(int pageIndex, @NonNull PointF point1, @NonNull PointF point2) {
        super(pageIndex);
        Preconditions.requireArgumentNotNull(point1, "point1");
        Preconditions.requireArgumentNotNull(point2, "point2");
        // Stores one line made of exactly the two given points.
        this.properties.set(100, createLines(point1, point2));
    }

    /**
     * The caller's PointF objects are stored as they are, without copying.
     */
    static List<List<PointF>> createLines(final PointF p1, final PointF p2) {
        final List<List<PointF>> lines = new ArrayList<>(1);
        final List<PointF> points = new ArrayList<>(2);
        points.add(p1);
        points.add(p2);
        lines.add(points);
        return lines;
    }

    /**
     * Changes the appearance of a lines endings. This overload allows you to edit both ends in one call.
     *
     * @param startLineEndType The ending for the start point of the line.
     * @param endLineEndType   The ending for the end point of the line.
     */
    @Override
    public void setLineEnds(@NonNull final LineEndType startLineEndType, @NonNull final LineEndType endLineEndType) {
        super.setLineEnds(startLineEndType, endLineEndType);
    }

    /**
     * Gets the two points of the line.
     *
     * @return A pair of points defining the line.
     */
    @NonNull
    public Pair<PointF, PointF> getPointPair() {
        ArrayList<List<PointF>> lines = this.properties.get(100, ArrayList.class);
        if (lines == null || lines.size() == 0) {
            // Missing or empty data yields two points at the origin instead of throwing.
            return new Pair<>(new PointF(), new PointF());
        }
        List<PointF> points = lines.get(0);

        // Guard against lines with fewer than two points.
        if (points.size() < 2) {
            return new Pair<>(new PointF(), new PointF());
        }

        // Copies are returned, so changing them does not move the stored line.
        return new Pair<>(
                new PointF(points.get(0).x, points.get(0).y),
                new PointF(points.get(1).x, points.get(1).y));
    }

    /**
     * Set the points of the line.
     *
     * @param point1 One of the line points to set. Must not be null.
     * @param point2 The other of the line points to set. Must not be null.
     */
    public void setPoints(@NonNull PointF point1, @NonNull PointF point2) {
        Preconditions.requireArgumentNotNull(point1, "point1", "Points may not be null.");
        Preconditions.requireArgumentNotNull(point2, "point2", "Points may not be null.");

        this.properties.set(100, createLines(point1, point2));

        // Pushes the new points to the native object, but only when the annotation is attached.
        getDelegate().synchronizeToNativeObjectIfAttached(true, true);
    }

    /**
     * Get both endings of the line.
     *
     * @return A pair of both line endings.
     */
    @NonNull
    @Override
    public Pair<LineEndType, LineEndType> getLineEnds() {
        return super.getLineEnds();
    }

    @NonNull
    @Override
    public List<PointF> getPoints() {
        // Always returns exactly two points, possibly both at the origin.
        Pair<PointF, PointF> pointF = getPointPair();
        return Arrays.asList(pointF.first, pointF.second);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.LINE;
    }

    @NonNull
    @Override
    Annotation copy() {
        // The copy gets a new handle over the delegate's properties and is then prepared as a
        // copy.
        Annotation annotation = new LineAnnotation(new NativeAnnotationHandle(getDelegate().getProperties()), true);
        annotation.getDelegate().prepareForCopy();
        return annotation;
    }
}
