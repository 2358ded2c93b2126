package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.NativeAnnotationHandle;

import java.util.List;

/**
 * A squiggly annotation is a markup annotation which adds a wavy line underneath the underlying text.
 */
public class SquigglyAnnotation extends TextExtractingMarkupAnnotation {

    /**
     * @param pageIndex The page index the annotation will be placed on.
     * @param markupRects A {@link List} of {@link RectF} that specify the text lines annotated.
     */
    public SquigglyAnnotation(int pageIndex, @NonNull List<RectF> markupRects) {
        super(pageIndex);
        // setRects rejects a null list or null element and stores each rect as one quadrilateral.
        setRects(markupRects);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.SQUIGGLY;
    }

    /**
     * Wraps an existing native annotation; no rects are set here.
     */
    public SquigglyAnnotation(@NonNull NativeAnnotationHandle nativeAnnotationHandle, boolean attached) {
        super(nativeAnnotationHandle, attached);
    }
}
