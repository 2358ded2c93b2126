/*
 * Adds text extraction to text markup annotations. It passes the page index and markup rectangles
 * to the document and joins the returned segments into one string. An annotation that is not
 * attached yields an empty string without touching the document.
 */
package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.datastructures.TextSegment;
import com.pspdfkit.internal.DocumentInternal;
import com.pspdfkit.internal.NativeAnnotationHandle;

import java.util.Collections;
import java.util.List;

/**
 * An abstract base-class for the various text markup annotations providing text extraction.
 */
public abstract class TextExtractingMarkupAnnotation extends TextMarkupAnnotation {

    protected TextExtractingMarkupAnnotation(int pageIndex) {
        super(pageIndex);
    }

    private List<TextSegment> getTextSegments(@NonNull DocumentInternal document) {
        final int pageIndex = getPageIndex();
        final List<RectF> markupRects = getTextMarkupRects();
        // A page index of Integer.MIN_VALUE or an empty rectangle list returns no segments without
        // querying the document.
        return pageIndex == Integer.MIN_VALUE || markupRects.isEmpty() ? Collections.<TextSegment>emptyList() : document.getTextSegments(pageIndex, markupRects, false);
    }

    /**
     * Gets a {@link String} containing the text that is currently associated with the text markup annotation.
     */
    @NonNull
    public String getText() {
        // Only attached annotations are read from the document, and all others return an empty
        // string.
        if (!isAttached()) {
            return "";
        }
        List<TextSegment> textSegments = getTextSegments(document);
        return document.getText(textSegments);
    }

    public TextExtractingMarkupAnnotation(@NonNull NativeAnnotationHandle nativeAnnotationHandle, boolean attached) {
        super(nativeAnnotationHandle, attached);
    }

    @Override
    public void onResize(@NonNull RectF newBoundingBox, @NonNull RectF oldBoundingBox) {
    }
}
