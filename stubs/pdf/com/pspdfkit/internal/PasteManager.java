// Plain stand-in for the PDF SDK: keeps a copied or cut annotation for pasting.
package com.pspdfkit.internal;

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

    /** Copies the annotation and removes it from its page. */
    public Completable cut(Annotation annotation) {
        return copy(annotation).andThen(Completable.fromAction(() -> {
            final PdfDocument document = fragment.getDocument();
            if (document != null) document.getAnnotationProvider().removeAnnotationFromPage(annotation);
        }));
    }
}
