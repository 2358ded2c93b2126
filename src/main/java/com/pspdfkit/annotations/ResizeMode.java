package com.pspdfkit.annotations;

/**
 * Controls how resize handles behave and which aspect ratio they keep.
 */
public enum ResizeMode {
    /**
     * The resizing controls float and no restriction regarding the aspect ratio is applied.
     */
    FLOATING,

    /**
     * The aspect ratio will be set to the whole visible screen.
     */
    FULLSCREEN,

    /**
     * The controls will not be shown and therefore resizing is not possible at all.
     */
    HIDDEN,

    /**
     * The values will be read from the annotation's rectangle.
     */
    USE_ANNOTATION_RECTANGLE
}
