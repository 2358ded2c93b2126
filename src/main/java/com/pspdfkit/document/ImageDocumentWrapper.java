/*
 * Widens an internal document to the document result type, as a stateless RxJava mapping function
 * shared through one singleton instance.
 */
package com.pspdfkit.document;

import com.pspdfkit.internal.DocumentInternal;

import io.reactivex.functions.Function;

public final class ImageDocumentWrapper implements Function<DocumentInternal, DocumentResult> {
    public static final ImageDocumentWrapper INSTANCE = new ImageDocumentWrapper();

    private ImageDocumentWrapper() {}

    @Override
    public DocumentResult apply(DocumentInternal document) throws Exception {
        // Returns the argument itself, neither copied nor wrapped.
        return document;
    }
}
