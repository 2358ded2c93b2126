package com.pspdfkit.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.TextSizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents free style line drawings with multiple lines.
 */
public class InkAnnotation extends Annotation {

    /**
     * Constructs a new instance for the specified page.
     *
     * @param pageIndex The page index on which the annotation will be placed.
     */
    public InkAnnotation(final int pageIndex) {
        // Creates an empty drawing; getLines returns an empty list until lines are set.
        super(pageIndex);
    }

    public InkAnnotation(@NonNull final NativeAnnotationHandle handle, final boolean canResize) {
        super(handle, canResize);
    }

    @Override
    public boolean isReplyable() {
        // The annotation must have at least one coordinate to support notes.
        final List<List<PointF>> lines = getLines();
        // Replies need either several lines or one line with more than one point, so a drawing
        // made of a single point cannot take notes.
        if (lines == null || lines.size() <= 0) {
            return false;
        }

        return lines.size() > 1 || lines.get(0).size() > 1;
    }

    @Override
    public void onResize(@NonNull final RectF oldBbox, @NonNull final RectF newBbox) {
        // The points are scaled from the old box into the new one. The caller's rects are inset
        // temporarily and restored before returning.
        final List<List<PointF>> lines = getLines();

        if (lines.isEmpty()) {
            return;
        }

        List<List<PointF>> newLines = new ArrayList<List<PointF>>(lines.size());

        // Scaling factor between the old and the new bounding box in x-direction.
        final float deltaX = oldBbox.width() / newBbox.width();
        // Fall back to 1 if the factor is not a valid value.
        final float xInsetDirection = TextSizeUtils.isValidFloat(deltaX) ? deltaX : 1.0f;

        // The line width affects the bounds, so this needs to get considered here.
        // Prefer the actual line width stored with an attached annotation.
        float lineWidth = getLineWidth3();
        // A stored actual width can be smaller than the clamped property value, for example 0.6
        // where the property holds 1. Unparsable text keeps the property value.
        if (isAttached() && getDelegate().getAdditionalData("InkAnnotation.ActualLineWidth") != null) {
            try {
                lineWidth = Float.parseFloat(getDelegate().getAdditionalData("InkAnnotation.ActualLineWidth"));
            } catch (NumberFormatException ignore) {
            }
        }
        final float halfLineWidth = lineWidth / 2.0f;
        // Example: old width 100, new width 200 gives a factor of 0.5. With line width 4, the half
        // width is 2 and the scaled half width is 1.
        final float originalHalfLineWidth = xInsetDirection * halfLineWidth;

        // A drawing made of a single point is not inset.
        final boolean isSinglePoint = lines.size() <= 1 && lines.get(0).size() == 1;

        // The unscaled half width is paired with the new box because the factor maps new to old. A
        // zero new width makes the division invalid and the factor falls back to 1.
        if (!isSinglePoint) {
            // Inset the old rect by half of the scaled line width.
            oldBbox.inset(originalHalfLineWidth, -originalHalfLineWidth);
            // Inset the new rect by half of the line width.
            newBbox.inset(halfLineWidth, -halfLineWidth);
        }

        // Calculate the matrix from the original bBox that we can use for all the other vertexes.
        Matrix transformationMatrix = TextSizeUtils.createTransformationMatrix(oldBbox, newBbox);

        // The insets must be undone with exactly the negated values, because both rects belong to
        // the caller and are changed in place.
        if (!isSinglePoint) {
            // Directly undo the effects of the insetting.
            oldBbox.inset(-originalHalfLineWidth, originalHalfLineWidth);
            newBbox.inset(-halfLineWidth, halfLineWidth);
        }

        // Copy all points and move them into the new bounding box.
        for (List<PointF> line : lines) {
            // Each point is copied before mapping, so the stored lines are never changed in place.
            List<PointF> newLine = new ArrayList<PointF>(line.size());
            for (PointF point : line) {
                PointF newPoint = new PointF(point.x, point.y);
                TextSizeUtils.mapPoint(newPoint, transformationMatrix);
                newLine.add(newPoint);
            }
            newLines.add(newLine);
        }
        setLines(newLines);

        // Adjust the Width using the same factors, so it fits the new shape.
        // Don't scale the line width under a specific threshold -> use 1 as a minimum.
        // The unclamped width is kept as the actual line width.
        lineWidth = originalHalfLineWidth * 2.0f;
        // Per the example, the new width is 2. setLineWidth3 first records the clamped value as
        // the actual width, and the next call overwrites it with the unclamped one. Keep this
        // order.
        setLineWidth3(Math.max(lineWidth, 1.0f));
        if (isAttached()) {
            getDelegate().setAdditionalData("InkAnnotation.ActualLineWidth", String.valueOf(lineWidth), false);
        }
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.INK;
    }

    /**
     * The width of the lines in the drawing. This is relative to the page's PDF coordinate system: the line width does not depend on the zoom level, but
     * only on the unit that was used to set up the document.
     *
     * @return The line width in PDF coordinates.
     */
    public float getLineWidth3() {
        // Property 101 holds the line width; 0 when unset.
        return this.properties.getFloat(101, 0f);
    }

    /**
     * Sets the width of the lines in the drawing. This is relative to the page's PDF coordinate system: the line width does not depend on the zoom level,
     * but only on the unit that was used to set up the document.
     *
     * @param lineWidth3 The line width in PDF coordinates.
     */
    public void setLineWidth3(float lineWidth3) {
        if (isAttached()) {
            // While attached, the explicit width also becomes the actual width used by later
            // resizes.
            getDelegate().setAdditionalData("InkAnnotation.ActualLineWidth", String.valueOf(lineWidth3), false);
        }
        this.properties.set(101, lineWidth3);
    }

    /**
     * The contents of the ink drawing.
     *
     * @return A list of lines (polygonal paths), or an empty list if there are none.
     */
    @NonNull
    public List<List<PointF>> getLines() {
        // Returns the stored list itself, not a copy. A new empty list is returned when nothing is
        // stored.
        List<List<PointF>> lines = this.properties.get(100, List.class);

        if (lines == null) {
            return new ArrayList<>();
        } else {
            return lines;
        }
    }

    /**
     * Sets the contents of the ink drawing.
     *
     * @param lines The updated contents of the drawing.
     */
    public void setLines(@NonNull List<List<PointF>> lines) {
        Preconditions.requireArgumentNotNull((Object) lines, "lines");
        // Stores the caller's list as given; later changes to it affect this annotation.
        this.properties.set(100, lines);
    }

    /**
     * Returns whether the annotation is smoothed.
     *
     * @return <code>true</code> If annotation is smoothed.
     */
    public boolean isSmoothed() {
        // False when no smoothing flag is stored.
        return this.properties.getBoolean(2000, false);
    }

    @NonNull
    @Override
    Annotation copy() {
        // The copy is built on a new handle over this annotation's properties, then prepared as a
        // copy.
        Annotation annotation = new InkAnnotation(new NativeAnnotationHandle(this.properties), true);
        annotation.getDelegate().prepareForCopy();
        return annotation;
    }
}
