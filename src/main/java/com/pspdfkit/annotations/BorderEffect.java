package com.pspdfkit.annotations;

/**
 * Defines different border effects used when rendering a {@link Annotation} object.
 */
public enum BorderEffect {
    /** No special effect for drawing the border of the annotation. */
    NO_EFFECT,
    /** Draws the annotations borders like a cloud. */
    CLOUDY
}
