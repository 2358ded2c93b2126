package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.NativeAnnotationHandle;

import java.util.List;

/**
 * An underline annotation is a markup annotation which adds a line under the text.
 */
public class UnderlineAnnotation extends TextExtractingMarkupAnnotation {

    /**
     * @param pageIndex The page index the annotation will be placed on.
     * @param markupRects A {@link List} of {@link RectF} that specify the text lines annotated.
     */
    public UnderlineAnnotation(int pageIndex, @NonNull List<RectF> markupRects) {
        // setRects rejects a null list or null element and stores each rect as one quadrilateral.
        super(pageIndex);
        setRects(markupRects);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.UNDERLINE;
    }

    /**
     * Wraps an existing native annotation; no rects are set here.
     */
    public UnderlineAnnotation(@NonNull NativeAnnotationHandle nativeAnnotationHandle, boolean attached) {
        super(nativeAnnotationHandle, attached);
    }
}
