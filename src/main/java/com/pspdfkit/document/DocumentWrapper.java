/*
 * Widens a loaded PDF document to the result type, as a stateless RxJava mapping step shared
 * through one instance.
 */
package com.pspdfkit.document;

import com.pspdfkit.internal.PdfDocumentImpl;

import io.reactivex.functions.Function;

public final class DocumentWrapper implements Function<PdfDocumentImpl, DocumentResult> {

    public static final DocumentWrapper INSTANCE = new DocumentWrapper();

    private DocumentWrapper() {}

    @Override
    public DocumentResult apply(PdfDocumentImpl document) throws Exception {
        // Returns the same object unchanged, with no copy or wrapper.
        return document;
    }
}
