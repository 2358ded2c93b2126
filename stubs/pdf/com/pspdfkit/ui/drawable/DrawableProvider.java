// Plain stand-in for the PDF SDK: supplies drawables for a page (the stand-in viewer draws none, so no one listens for changes).
package com.pspdfkit.ui.drawable;

import android.content.Context;

import com.pspdfkit.document.PdfDocument;

import java.util.List;

public abstract class DrawableProvider {

    public abstract List<? extends MatrixDrawable> createHinters(Context context, PdfDocument document, int pageIndex);

    public void notifyDrawablesChanged() {
    }
}
