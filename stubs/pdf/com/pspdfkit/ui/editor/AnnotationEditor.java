// Plain stand-in for the PDF SDK: a dialog that edits an annotation's text contents.
package com.pspdfkit.ui.editor;

import android.app.AlertDialog;
import android.widget.EditText;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.EditConfig;
import com.pspdfkit.ui.PdfFragment;

import io.reactivex.Maybe;

public class AnnotationEditor {

    public interface AnnotationEditorListener {
        void onAnnotationEditorDismissed(AnnotationEditor editor, boolean isDiscarded);
    }

    private final Annotation annotation;
    private final PdfFragment host;
    private AnnotationEditorListener listener;

    private AnnotationEditor(Annotation annotation, PdfFragment host) {
        this.annotation = annotation;
        this.host = host;
    }

    /** The stand-in's viewer selects no annotations, so there is never an editor for the selection. */
    public static AnnotationEditor forSelectedAnnotation(PdfFragment host, EditConfig editConfig) {
        return null;
    }

    public static AnnotationEditor forAnnotation(Annotation annotation, PdfFragment host, EditConfig editConfig) {
        return annotation == null || host.getContext() == null ? null : new AnnotationEditor(annotation, host);
    }

    public void setOnDismissedListener(AnnotationEditorListener listener) {
        this.listener = listener;
    }

    /** Save keeps the typed text as the contents; Discard or cancel reports the edit as discarded. */
    public void show(boolean fromCreationMode) {
        final EditText text = new EditText(host.getContext());
        text.setText(annotation.getContents());
        new AlertDialog.Builder(host.getContext())
            .setView(text)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                annotation.setContents(text.getText().toString());
                dismissed(false);
            })
            .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissed(true))
            .setOnCancelListener(dialog -> dismissed(true))
            .show();
    }

    private void dismissed(boolean isDiscarded) {
        if (listener != null) listener.onAnnotationEditorDismissed(this, isDiscarded);
    }

    /** The edited annotation as the document holds it; empty when it is no longer there. */
    public Maybe<Annotation> getAnnotation(PdfDocument document) {
        return document.getAnnotationProvider().getAnnotationAsync(annotation.getAnnotationId(), annotation.getPageIndex());
    }
}
