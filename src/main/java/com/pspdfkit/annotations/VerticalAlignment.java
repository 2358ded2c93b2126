package com.pspdfkit.annotations;

/**
 * {@link VerticalAlignment} can be used to specify the vertical alignment of text.
 */
public enum VerticalAlignment {
    /** Sets the alignment to top. */
    TOP,
    /** Sets the alignment to center. */
    CENTER,
    /** Sets the alignment to bottom. */
    BOTTOM
}
