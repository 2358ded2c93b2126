// Plain stand-in for the PDF SDK: the viewer's internal helpers.
package com.pspdfkit.internal;

import com.pspdfkit.ui.PdfFragment;

public class PdfFragmentInternal {

    private final PasteManager pasteManager;

    public PdfFragmentInternal(PdfFragment fragment) {
        pasteManager = new PasteManager(fragment);
    }

    public PasteManager getPasteManager() {
        return pasteManager;
    }
}
