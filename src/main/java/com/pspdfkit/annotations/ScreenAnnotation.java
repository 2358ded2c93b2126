/*
 * Wraps a native annotation handle and UUID as a markup annotation whose type is always SCREEN.
 */
package com.pspdfkit.annotations;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.NativeAnnotationHandle;

public class ScreenAnnotation extends MarkupAnnotation {

    public ScreenAnnotation(@NonNull NativeAnnotationHandle nativeAnnotationHandle, boolean attached, @NonNull String uuid) {
        super(nativeAnnotationHandle, attached, uuid);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.SCREEN;
    }
}
