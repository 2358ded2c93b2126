package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.Preconditions;

/**
 * A square annotation is displayed as a rectangle on the page.
 */
public class SquareAnnotation extends StrokedAnnotation {

    /** Creates a new square annotation with the given {@code bbox} on the given page. */
    public SquareAnnotation(int pageIndex, @NonNull RectF bbox) {
        super(pageIndex);
        // Rejects a null box before it is stored as the annotation's rectangle.
        Preconditions.requireNotNull(bbox, "rect");

        properties.put(9, bbox);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.SQUARE;
    }

    @NonNull
    @Override
    Annotation copy() {
        // The copy gets a new NativeAnnotationHandle built from this annotation's properties and
        // is marked attached. prepareForCopy then runs on the copy, not on this instance.
        Annotation newAnnot = new SquareAnnotation(new NativeAnnotationHandle(getDelegate().getProperties()), true);
        newAnnot.getDelegate().prepareForCopy();
        return newAnnot;
    }

    public SquareAnnotation(@NonNull NativeAnnotationHandle nativeAnnotationHandle, boolean attached) {
        super(nativeAnnotationHandle, attached);
    }
}
