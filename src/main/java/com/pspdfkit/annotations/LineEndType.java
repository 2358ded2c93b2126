package com.pspdfkit.annotations;

/**
 * All capabilities that an annotation's endings support.
 */
public enum LineEndType {

    /**
     * No ending is displayed.
     */
    NONE,

    /**
     * The ending is a small square.
     */
    SQUARE,

    /**
     * The ending is a small circle.
     */
    CIRCLE,

    /**
     * The ending is a small diamond.
     */
    DIAMOND,

    /**
     * An open arrowhead.
     */
    OPEN_ARROW,

    /**
     * A closed arrowhead.
     */
    CLOSED_ARROW,

    /**
     * A short line at the endpoint perpendicular to the line itself.
     */
    BUTT,

    /**
     * Open arrowhead pointing in the opposite direction.
     */
    REVERSE_OPEN_ARROW,

    /**
     * Closed arrowhead pointing in the opposite direction.
     */
    REVERSE_CLOSED_ARROW,

    /**
     * A short slanted line at the end point.
     */
    SLASH
}
