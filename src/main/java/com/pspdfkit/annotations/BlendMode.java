package com.pspdfkit.annotations;

/**
 * Defines various blend modes used by {@link Annotation} objects.
 */
public enum BlendMode {
    /**
     * Reordering these constants changes their ordinal values.
     */
    NORMAL,
    MULTIPLY,
    SCREEN,
    OVERLAY,
    DARKEN,
    LIGHTEN,
    COLOR_DODGE,
    COLOR_BURN,
    SOFT_LIGHT,
    HARD_LIGHT,
    DIFFERENCE,
    EXCLUSION
}
