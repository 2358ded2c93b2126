package com.pspdfkit.document;

/**
 * Defines the allowed operations for a PDF.
 */
public enum DocumentPermissions {
    /**
     * Allow printing of the PDF at low resolution.
     */
    PRINTING,
    /**
     * Allow modification of the document's content.
     */
    MODIFICATION,
    /**
     * Allow extraction of the document's content.
     */
    EXTRACT,
    /**
     * Allow modification of annotations and forms.
     */
    ANNOTATIONS_AND_FORMS,
    /**
     * Allow filling out existing forms.
     */
    FILL_FORMS,
    /**
     * Allow extraction of the document's content for accessibility users.
     */
    EXTRACT_ACCESSIBILITY,
    /**
     * Allow document assembly.
     */
    ASSEMBLE,
    /**
     * Allow printing at high quality.
     */
    PRINT_HIGH_QUALITY,
}
