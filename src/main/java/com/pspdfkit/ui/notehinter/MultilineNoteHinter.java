/*
 * Places a note icon at the first point of an ink, polyline or polygon annotation. The constructor
 * registers the hinter as a property change listener on the annotation's delegate and computes the
 * anchor in page coordinates. Each updateMatrix call maps that anchor to a screen position through
 * the stored matrix and rebuilds the integer bounds from the offsets and the width and height.
 * Property changes 100 and 103 recompute the anchor. release() removes the listener.
 */
package com.pspdfkit.ui.notehinter;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.PolygonAnnotation;
import com.pspdfkit.annotations.PolylineAnnotation;
import com.pspdfkit.internal.AnnotationPropertyChangeListener;
import com.pspdfkit.internal.TextSizeUtils;

import java.util.ArrayList;
import java.util.List;

/** Note hinter for ink, polyline and polygon annotations. */
public class MultilineNoteHinter extends NoteHinter implements AnnotationPropertyChangeListener {

    public MultilineNoteHinter(
        @NonNull Drawable icon, @NonNull Annotation annotation, @NonNull NoteHinterStyle style) {

        super(icon, annotation, style);

        // The listener added here is removed only in release(), so a hinter dropped without
        // release keeps receiving property changes.
        annotation.getDelegate().addOnAnnotationPropertyChangeListener(this);
        // Computes the anchor at construction, so a position exists before any updateMatrix call
        // maps it.
        updateAnchor();
    }

    @Override
    public void updateMatrix(@NonNull Matrix matrix) {
        super.updateMatrix(matrix);

        // Uses getMatrix(), the copy that super.updateMatrix just stored, to turn the page-space
        // anchor into on-screen coordinates in position.
        TextSizeUtils.mapPoint(anchor, position, getMatrix());

        // Update view bounds respecting alignment
        boundsRect.left = (int) (position.x - offsetX);
        boundsRect.top = (int) (position.y - offsetY);

        // Example: position (100, 200), offsetX 10, offsetY 5 and a 24 by 24 size give left 90,
        // top 195, right 114, bottom 219.
        boundsRect.right = boundsRect.left + width;
        boundsRect.bottom = boundsRect.top + height;
    }

    @Override
    public void release() {
        super.release();
        annotation.getDelegate().removeOnAnnotationPropertyChangeListener(this);
    }

    @Override
    protected void updateAnchor() {
        if (annotation.getType() == AnnotationType.INK) {
            final List<List<PointF>> lines = ((InkAnnotation) annotation).getLines();
            // Only the first stroke of an ink annotation is used; with no strokes the empty list
            // leaves the previous anchor unchanged.
            final List<PointF> points = lines.size() > 0 ? lines.get(0) : new ArrayList<PointF>();

            if (!points.isEmpty()) {
                // The anchor now refers to the PointF object held in the list, rather than a copy
                // of its coordinates.
                anchor = points.get(0);
            }
        } else if (annotation.getType() == AnnotationType.POLYLINE) {
            final List<PointF> points = ((PolylineAnnotation) annotation).getPoints();

            if (!points.isEmpty()) {
                anchor = points.get(0);
            }
        } else if (annotation.getType() == AnnotationType.POLYGON) {
            final List<PointF> points = ((PolygonAnnotation) annotation).getPoints();

            if (!points.isEmpty()) {
                anchor = points.get(0);
            }
        } else {
            // Any other annotation type is rejected here; NoteHinterDrawable creates this class
            // only for ink, polygon and polyline annotations.
            throw new AssertionError(
                "NoteMultilineAnnotationHinterDrawable class supports only ink, polyline and polygon annotations.");
        }

        // The base update runs only after a branch has chosen the anchor, so it sees the new
        // value.
        super.updateAnchor();
    }

    @Override
    public void onAnnotationPropertyChange(
        final @NonNull Annotation annotation,
        final int propertyId,
        final @Nullable Object oldValue,
        final @Nullable Object newValue) {

        // Property ids that move the anchor point.
        if (propertyId == 100 || propertyId == 103) {
            // Other property ids are ignored, and the anchor keeps its last value.
            updateAnchor();
        }
    }
}
