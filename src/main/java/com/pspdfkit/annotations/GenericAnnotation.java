package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.AnnotationTypeConverter;
import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.jni.NativeAnnotationType;

/**
 * Represents an {@link Annotation} of a type without a dedicated class.
 * Its type is mapped from the native annotation type.
 *
 */
public class GenericAnnotation extends Annotation {

    @NonNull private final AnnotationType type;

    public GenericAnnotation(@NonNull NativeAnnotationType nativeType, @NonNull NativeAnnotationHandle nativeAnnotationHandle, boolean attached) {
        super(nativeAnnotationHandle, attached);
        // The public type is resolved once from the native type and kept in a final field.
        type = AnnotationTypeConverter.fromNativeType(nativeType);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return type;
    }

    /**
     * Resizing does nothing for generic annotations.
     */
    @Override
    public void onResize(@NonNull RectF newBoundingBox, @NonNull RectF oldBoundingBox) {
    }
}
