package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.NativeAnnotationHandle;

import java.util.List;

/**
 * A highlighter is a markup annotation that is normally drawn on top of text contents in a document. The rectangles in this annotation determine the area
 * that is highlighted.
 */
public class HighlightAnnotation extends TextExtractingMarkupAnnotation {

    /**
     * Wraps an existing native annotation.
     */
    public HighlightAnnotation(@NonNull NativeAnnotationHandle handle, boolean shouldBeDisplayed) {
        super(handle, shouldBeDisplayed);
    }

    /**
     * Creates a new highlighter on the specified bounding boxes.
     *
     * @param pageIndex  The page on which this annotation should be placed.
     * @param boundingBoxes A list of bounding boxes (in PDF coordinate space) specifying the sections to highlight.
     */
    public HighlightAnnotation(int pageIndex, @NonNull List<RectF> boundingBoxes) {
        super(pageIndex);
        // The rects are set after the superclass constructor has run, because that constructor
        // sets up the properties setRects writes to.
        setRects(boundingBoxes);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.HIGHLIGHT;
    }
}
