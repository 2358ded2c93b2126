package com.pspdfkit.annotations;

/**
 * Defines the various sub-class types of the {@link Annotation} class.
 *
 */
public enum AnnotationType {
    /** Undefined Annotation */
    NONE,
    /**
     * Undefined annotation
     */
    UNDEFINED,

    /** Link Annotation */
    LINK,

    /** Highlight Annotation */
    HIGHLIGHT,

    /** StrikeOut Annotation */
    STRIKEOUT,

    /** Underline Annotation */
    UNDERLINE,

    /** Squiggly Annotation */
    SQUIGGLY,

    /** FreeText Annotation */
    FREETEXT,

    /** Ink Annotation */
    INK,

    /** Square Annotation */
    SQUARE,

    /** Circle Annotation */
    CIRCLE,

    /** Line Annotation */
    LINE,

    /** Note Annotation */
    NOTE,

    /** Stamp Annotation */
    STAMP,

    /** Caret Annotation */
    CARET,

    /** RichMedia Annotation */
    RICHMEDIA,

    /** Screen Annotation */
    SCREEN,

    /** Widget Annotation */
    WIDGET,

    /** Embedded File Annotation */
    FILE,

    /** Sound File Annotation */
    SOUND,

    /** Polygon Annotation */
    POLYGON,

    /** Polyline Annotation */
    POLYLINE,

    /** Popup Annotation */
    POPUP,

    /** Watermark Annotation */
    WATERMARK,

    /** TrapNet Annotation */
    TRAPNET,

    /** 3D Annotation */
    TYPE3D,

    /** Redact Annotation */
    REDACT,
}
