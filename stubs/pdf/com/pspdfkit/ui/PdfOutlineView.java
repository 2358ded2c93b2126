// Plain stand-in for the PDF SDK: the view listing a document's outline and annotations.
package com.pspdfkit.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.OutlineElement;

public class PdfOutlineView extends FrameLayout {

    public interface OnOutlineElementTapListener {
        void onOutlineElementTap(PdfOutlineView outlineView, OutlineElement outlineElement);
    }

    public interface OnAnnotationTapListener {
        void onAnnotationTap(PdfOutlineView outlineView, Annotation annotation);
    }

    public PdfOutlineView(Context context) {
        super(context);
    }
}
