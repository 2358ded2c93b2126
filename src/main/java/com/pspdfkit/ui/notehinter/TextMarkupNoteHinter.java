package com.pspdfkit.ui.notehinter;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.AnnotationPropertyChangeListener;
import com.pspdfkit.internal.TextSizeUtils;

/** Note hinter for text markup annotations. */
public class TextMarkupNoteHinter extends NoteHinter implements AnnotationPropertyChangeListener {

    /** Horizontal padding added to the hinter position. */
    private final int textPadding;

    public TextMarkupNoteHinter(
        @NonNull Drawable icon, @NonNull Annotation annotation, @NonNull NoteHinterStyle style) {

        super(icon, annotation, style);

        this.textPadding = style.textMarkupLeftPadding;
        // The listener stays attached until release is called.
        annotation.getDelegate().addOnAnnotationPropertyChangeListener(this);
        updateAnchor();
    }

    @Override
    public void updateMatrix(@NonNull Matrix matrix) {
        super.updateMatrix(matrix);

        // This calculates position of the hinter respecting alignment.
        // Coordinates are relative to the PDF page, so we need to apply matrix and resolve exact on-screen coordinates.
        TextSizeUtils.mapPoint(anchor, position, matrix);
        // The padding is added after mapping, so it is in screen pixels rather than page units.
        position.x += textPadding;

        // Update view bounds respecting alignment
        bounds.top = position.y - offsetY;
        bounds.bottom = position.y + offsetY;
        bounds.left = position.x - offsetX;
        bounds.right = position.x + offsetX;

        // Example: position (120, 300) with offsetX and offsetY of 12 gives bounds from 108 to 132
        // horizontally and 288 to 312 vertically.
        bounds.round(boundsRect);
    }

    @Override
    public void release() {
        super.release();
        annotation.getDelegate().removeOnAnnotationPropertyChangeListener(this);
    }

    @Override
    protected void updateAnchor() {
        // Get annotation bounds.
        annotation.getBoundingBox(annotationBounds);

        // Anchor on the right edge of the bounding box, vertically centered.
        anchor.set(annotationBounds.right, annotationBounds.top - (annotationBounds.top - annotationBounds.bottom) * .5f);

        // The anchor's y is the vertical midpoint of the box, so top 700 and bottom 680 give 690.
        super.updateAnchor();
    }

    @Override
    public void onAnnotationPropertyChange(
        final @NonNull Annotation annotation,
        final int propertyId,
        final @Nullable Object oldValue,
        final @Nullable Object newValue) {

        // Property id that moves the anchor point.
        if (propertyId == 9) {
            updateAnchor();
        }
    }
}
