// Stand-in for the PDF SDK, doing the work through PDFBox: opens a document without a view.
package com.pspdfkit.document;

import android.content.Context;

import com.pspdfkit.internal.DocumentSourceHelper;
import com.pspdfkit.internal.PdfDocumentImpl;

import java.io.IOException;

public final class PdfDocumentLoader {

    private PdfDocumentLoader() {
    }

    public static PdfDocument openDocument(Context context, DocumentSource source) throws IOException {
        return PdfDocumentImpl.create(DocumentSourceHelper.open(context, source), source);
    }
}
