/*
 * Holds the geometry shared by annotations drawn as a line of points with an optional decoration
 * at each end. Line ends and points live in the property map under keys 102 and 103. setLineEnds
 * writes the ends and syncs them to the native object, and getLineEnds and getPoints read them
 * back with defaults. getContentSize2 grows a 128 by 128 floor to fit the stroke and both end
 * decorations, and onResize maps every point from the old bounding box to the new one.
 */
package com.pspdfkit.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import androidx.core.util.Pair;

import com.pspdfkit.internal.AnnotationGeometry;
import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.TextSizeUtils;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic class for all line-based annotations, also providing support for setting line end styles.
 *
 */
public abstract class LineBasedAnnotation extends StrokedAnnotation {

    /**
     * Floor for getContentSize2, also returned outright when there are fewer than two points.
     */
    private static final Size DEFAULT_SIZE = new Size(128f, 128f);

    LineBasedAnnotation(int pageIndex) {
        super(pageIndex);
    }

    /**
     * Sets the visual representation of the line ends.
     * There are decorations for both at the beginning and the end of the line.
     */
    protected void setLineEnds(@NonNull LineEndType lineEndType1, @NonNull LineEndType lineEndType2) {
        Preconditions.requireNotNull(lineEndType1, "lineEnd1", "Line ends may not be null.");
        Preconditions.requireNotNull(lineEndType2, "lineEnd2", "Line ends may not be null.");

        // Stored as a two-element list with the start first, so getLineEnds reads index 0 as the
        // start and index 1 as the end.
        List<LineEndType> lineEnds = new ArrayList<>(2);
        lineEnds.add(lineEndType1);
        lineEnds.add(lineEndType2);
        properties.put(/* LINE_ENDS */ 102, lineEnds);
        getDelegate().synchronizeToNativeObjectIfAttached();
    }

    public void setLineWidth2(float lineWidth) {
        setLineWidth(lineWidth);
    }

    @Override
    @NonNull
    public Size getContentSize2() {

        final Pair<LineEndType, LineEndType> lineEnds = getLineEnds();
        final List<PointF> linePoints = getPoints();

        // Each line end needs a point and its neighbour to get a direction, so with fewer than two
        // points no end bounds are computed.
        if (linePoints == null || linePoints.size() < 2) {
            return DEFAULT_SIZE;
        }

        final float strokeSize = AnnotationGeometry.getStrokeWidth(this);
        // Leaves room for one and a half stroke widths: a stroke of 100 gives 150, which beats the
        // 128 default.
        float maxWidth = Math.max(DEFAULT_SIZE.width, 3 * (strokeSize / 2f));
        float maxHeight = Math.max(DEFAULT_SIZE.height, 3 * (strokeSize / 2f));

        final float lineWidth = getLineWidth2();
        if (lineEnds.first != LineEndType.NONE) {
            // The start decoration sits at the first point and is oriented by the second.
            final RectF startEndBox = AnnotationGeometry.getLineEndBounds(linePoints.get(0), linePoints.get(1), lineEnds.first, lineWidth);
            // sort() swaps inverted edges so width() and height() are not negative.
            startEndBox.sort();
            maxWidth = Math.max(maxWidth, startEndBox.width());
            maxHeight = Math.max(maxHeight, startEndBox.height());
        }

        if (lineEnds.second != LineEndType.NONE) {
            // The end decoration mirrors the start, using the last point and the one before it.
            final RectF endEndBox = AnnotationGeometry.getLineEndBounds(linePoints.get(linePoints.size() - 1),
                    linePoints.get(linePoints.size() - 2), lineEnds.second, lineWidth);
            endEndBox.sort();
            maxWidth = Math.max(maxWidth, endEndBox.width());
            maxHeight = Math.max(maxHeight, endEndBox.height());
        }

        return new Size(maxWidth, maxHeight);
    }

    @Override
    public void onResize(@NonNull RectF newBoundingBox, @NonNull RectF oldBoundingBox) {
        super.onResize(newBoundingBox, oldBoundingBox);

        final float strokeWidth = AnnotationGeometry.getStrokeWidth(this);
        // Adjusts both boxes by half the stroke width, with opposite signs for x and y, so the
        // transform maps the area the points span rather than the stroked outline; with a stroke
        // of 4, left 10 and right 110 become 12 and 108.
        newBoundingBox.inset(strokeWidth / 2f, -strokeWidth / 2f);
        oldBoundingBox.inset(strokeWidth / 2f, -strokeWidth / 2f);

        final Matrix transform = TextSizeUtils.createTransformMatrix(newBoundingBox, oldBoundingBox);

        //reverse inset to get the original boundingBox
        newBoundingBox.inset(-strokeWidth / 2f, strokeWidth / 2f);
        oldBoundingBox.inset(-strokeWidth / 2f, strokeWidth / 2f);

        // Unchanged geometry leaves the points untouched.
        if (transform.isIdentity()) return;

        final List<PointF> points = getPoints();
        if (points != null && !points.isEmpty()) {
            // Transforms copies, so the PointF objects held in the property map are not changed in
            // place before the delegate stores the new list.
            final List<PointF> newPointList = new ArrayList<>(points.size());
            for (PointF currentPoint : points) {
                newPointList.add(new PointF(currentPoint.x, currentPoint.y));
            }
            TextSizeUtils.transformPoints(newPointList, transform);
            getDelegate().setPointsWithoutCoreSync(newPointList);
        }
    }

    @NonNull
    public List<PointF> getPoints() {
        // A missing entry yields a fresh empty list that is not stored, so adding to it does not
        // change the annotation.
        List<PointF> points = properties.get(/* POINTS */ 103, List.class);
        if (points == null) {
            points = new ArrayList<>();
        }
        return points;
    }

    /**
     * Returns the visual representation of the line ends, as a {@link Pair}.
     * There are decorations for both at the beginning and the end of the line.
     */
    @SuppressWarnings("unchecked")
    @CallSuper
    @NonNull
    protected Pair<LineEndType, LineEndType> getLineEnds() {
        List<LineEndType> lineEnds = properties.get(/* LINE_ENDS */ 102, ArrayList.class);
        // A missing or empty list means no decorations, and a list with one entry is read as the
        // start with no end decoration.
        if (lineEnds == null || lineEnds.size() == 0) {
            return new Pair<>(LineEndType.NONE, LineEndType.NONE);
        }

        final LineEndType lineEnd1 = lineEnds.get(0);
        final LineEndType lineEnd2 = lineEnds.size() > 1 ? lineEnds.get(1) : LineEndType.NONE;
        return new Pair<>(lineEnd1, lineEnd2);
    }

    public float getLineWidth2() {
        return getLineWidth();
    }

    LineBasedAnnotation(NativeAnnotationHandle handle, boolean attached) {
        super(handle, attached);
    }
}
