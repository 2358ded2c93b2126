package com.pspdfkit.document;

/**
 * Used to specify the PDF page's boundary being used.
 */
public enum PageBoundary {
    /**
     * Defines the boundaries of the physical medium on which the page is intended to be displayed or printed.
     */
    MEDIA_BOX,
    /**
     * Defines the region to which the contents of the page should be clipped when displayed or
     * printed.
     */
    CROP_BOX
}
