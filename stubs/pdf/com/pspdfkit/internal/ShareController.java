// Plain stand-in for the PDF SDK: shares the text contents of an annotation through the system share sheet.
package com.pspdfkit.internal;

import android.content.Intent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.PdfFragment;

public class ShareController {

    private final PdfFragment fragment;
    private final Annotation annotation;

    private ShareController(PdfFragment fragment, Annotation annotation) {
        this.fragment = fragment;
        this.annotation = annotation;
    }

    public static ShareController create(PdfFragment fragment, Annotation annotation) {
        return new ShareController(fragment, annotation);
    }

    public void share() {
        if (fragment.getContext() == null || annotation.getContents() == null) return;
        final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, annotation.getContents());
        fragment.startActivity(Intent.createChooser(intent, null));
    }

    /** Nothing runs in the background, so there is nothing to stop. */
    public void dispose() {
    }
}
