// Plain stand-in for the PDF SDK: keeps a copied or cut annotation for pasting.
package com.pspdfkit.internal;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.PdfFragment;

import io.reactivex.Completable;

public class PasteManager {

    private final PdfFragment fragment;
    private Annotation clipboard;

    public PasteManager(PdfFragment fragment) {
        this.fragment = fragment;
    }

    public Annotation getCopiedAnnotation() {
        return clipboard;
    }

    public Completable copy(Annotation annotation) {
        return Completable.fromAction(() -> clipboard = annotation.getDelegate().getCopy());
    }

    public boolean canPaste() {
        return clipboard != null && fragment.getDocument() != null;
    }

    /** Adds a copy of the copied annotation to the page, centred on the PDF point. */
    public Completable pasteAt(int pageIndex, PointF point) {
        return Completable.fromAction(() -> {
            final PdfDocument document = fragment.getDocument();
            if (clipboard == null || document == null) return;
            final Annotation copy = clipboard.getDelegate().getCopy();
            copy.getDelegate().setPageIndex(pageIndex);
            final RectF box = copy.getBoundingBox();
            box.offset(point.x - box.centerX(), point.y - box.centerY());
            copy.setBoundingBox(box);
            document.getAnnotationProvider().addAnnotationToPage(copy);
        });
    }

    /** Copies the annotation and removes it from its page. */
    public Completable cut(Annotation annotation) {
        return copy(annotation).andThen(Completable.fromAction(() -> {
            final PdfDocument document = fragment.getDocument();
            if (document != null) document.getAnnotationProvider().removeAnnotationFromPage(annotation);
        }));
    }
}
