package com.pspdfkit.configuration.save;

/**
 * Modes for saving the document.
 */
public enum SaveMode {

    /**
     * Three modes; a switch over SaveMode must cover all of them.
     */
    ALWAYS_SAVE,

    NEVER_SAVE,

    SAVE_IF_SELECTED
}
