// Plain stand-in for the PDF SDK: the view that holds the document's pages.
package com.pspdfkit.internal.views.document;

import android.content.Context;
import android.widget.FrameLayout;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.PageView;

import java.util.List;

public class DocumentView extends FrameLayout {

    private PdfDocument document;

    public DocumentView(Context context) {
        super(context);
    }

    public void setDocument(PdfDocument document) {
        this.document = document;
    }

    public PdfDocument getDocument() {
        return document;
    }

    /** The page views are this view's children, in page order; null for a page without one. */
    public PageView getPageView(int pageIndex) {
        return pageIndex >= 0 && pageIndex < getChildCount() && getChildAt(pageIndex) instanceof PageView ? (PageView) getChildAt(pageIndex) : null;
    }

    /** Draws again the pages of the changed annotations. */
    public void notifyAnnotationsChanged(List<Annotation> annotations) {
        for (Annotation annotation : annotations) {
            final PageView pageView = getPageView(annotation.getPageIndex());
            if (pageView != null) pageView.getPageEditor().refresh();
        }
    }
}
