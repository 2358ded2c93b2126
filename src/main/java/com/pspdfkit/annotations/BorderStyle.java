package com.pspdfkit.annotations;

/**
 * Supported border styles for different types of annotations.
 */
public enum BorderStyle {
    /**
     * When set the annotation has no border.
     */
    NONE,
    /**
     * When set the annotation is drawn with a solid rectangular border.
     */
    SOLID,
    /**
     * When set the annotation is drawn with a dashed rectangular border.
     */
    DASHED,
    /**
     * When set the annotation is drawn with a beveled (3D, top edge highlighted) rectangular border.
     */
    BEVELED,
    /**
     * When set the annotation is drawn with an inset (3D, bottom edge highlighted) rectangular border.
     */
    INSET,
    /**
     * When set the annotation is drawn with an underline border.
     */
    UNDERLINE,
    /**
     * The annotation border style is unknown.
     */
    UNKNOWN
}
