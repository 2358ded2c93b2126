package com.pspdfkit.annotations;

/**
 * This enum describes the meaning of the various bits in the annotation flags value.
 *
 */
public enum AnnotationFlag {
    /** Invisible */
    INVISIBLE,
    /** Hidden */
    HIDDEN,
    /** Print */
    PRINT,
    /** NoZoom */
    NOZOOM,
    /** NoRotate */
    NOROTATE,
    /** NoView */
    NOVIEW,
    /** ReadOnly */
    READONLY,
    /** Locked */
    LOCKED,
    /** ToggleNoView */
    TOGGLENOVIEW,
    /** LockedContents */
    LOCKEDCONTENTS,
}
