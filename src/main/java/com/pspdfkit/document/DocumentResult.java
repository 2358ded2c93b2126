package com.pspdfkit.document;

import androidx.annotation.Nullable;

/**
 * Result of opening a document.
 */
public interface DocumentResult {
    /**
     * @return Loaded document.
     * @see #getImageDocumentSource()
     */
    @Nullable
    PdfDocument getDocument();

    /**
     * @return Loaded image document source.
     * @see #getDocument()
     */
    @Nullable
    DocumentSource getImageDocumentSource();
}
