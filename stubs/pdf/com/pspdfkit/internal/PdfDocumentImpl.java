// Stand-in for the PDF SDK, doing the work through PDFBox: the document that loaders hand out.
package com.pspdfkit.internal;

import com.pspdfkit.document.DocumentSource;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocumentImpl extends DocumentInternal {

    private PdfDocumentImpl(PDDocument document, DocumentSource source) {
        super(document, source);
    }

    public static PdfDocumentImpl create(PDDocument document, DocumentSource source) {
        return new PdfDocumentImpl(document, source);
    }
}
