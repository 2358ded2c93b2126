package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.Preconditions;

/**
 * A circle or ellipse drawn on the page. The Circle will be drawn according to the determined bounding box.
 */
public class CircleAnnotation extends StrokedAnnotation {

    public CircleAnnotation(@NonNull NativeAnnotationHandle handle, boolean canResize) {
        super(handle, canResize);
    }

    /**
     * Creates a new circle annotation on the specified page.
     *
     * @param pageIndex   The page on which this annotation should be placed.
     * @param boundingBox The bounding box (in PDF coordinates) of the circle. Will be used to calculate the shape.
     */
    public CircleAnnotation(int pageIndex, @NonNull RectF boundingBox) {
        super(pageIndex);
        Preconditions.requireArgumentNotNull(boundingBox, "rect");
        // Property 9 holds the bounding box; WidgetAnnotation stores its box under the same key.
        this.properties.set(9, boundingBox);
    }

    @Override
    @NonNull
    public AnnotationType getType() {
        return AnnotationType.CIRCLE;
    }

    @NonNull
    @Override
    Annotation copy() {
        // The new annotation is built from this annotation's properties and then prepared as a
        // copy through its delegate before being returned.
        Annotation annotation = new CircleAnnotation(this.properties, true);
        annotation.getDelegate().prepareForCopy();
        return annotation;
    }
}
