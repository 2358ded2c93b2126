package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.NativeAnnotationHandle;

import java.util.List;

/**
 * A strikeout annotation is a markup annotation which adds a horizontal line through the text.
 */
public class StrikeOutAnnotation extends TextExtractingMarkupAnnotation {

    /**
     * @param pageIndex The page index the annotation will be placed on.
     * @param markupRects A {@link List} of {@link RectF} that specify the text lines annotated.
     */
    public StrikeOutAnnotation(int pageIndex, @NonNull List<RectF> markupRects) {
        // setRects rejects a null list or null element and stores each rect as one quadrilateral.
        super(pageIndex);
        setRects(markupRects);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.STRIKEOUT;
    }

    /**
     * Wraps an existing native annotation; no rects are set here.
     */
    public StrikeOutAnnotation(@NonNull NativeAnnotationHandle nativeAnnotationHandle, boolean attached) {
        super(nativeAnnotationHandle, attached);
    }
}
