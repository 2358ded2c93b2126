package com.pspdfkit.configuration.sharing;

import java.util.EnumSet;

/**
 * Options for sharing.
 */
public enum SharingOption {
    /**
     * Allows sharing of the document.
     */
    DOCUMENT_SHARING,

    /**
     * Allows sharing of free text annotations.
     */
    FREE_TEXT_ANNOTATION_SHARING,

    /**
     * Allows sharing of note annotations.
     */
    NOTE_ANNOTATION_SHARING,

    /**
     * Allows sharing of note editor content.
     */
    NOTE_EDITOR_CONTENT_SHARING,

    /**
     * Allows sharing of images.
     */
    IMAGE_SHARING,

    /**
     * Allows sharing of text selections.
     */
    TEXT_SELECTION_SHARING,

    /**
     * Allows sharing of embedded files.
     */
    EMBEDDED_FILE_SHARING,

    /**
     * Allows sharing of sounds.
     */
    SOUND_SHARING;

    /**
     * @return EnumSet containing all possible values.
     */
    public static EnumSet<SharingOption> getAll() {
        // EnumSet.allOf returns a new set on each call, so callers may modify it freely. Constants
        // added to the enum are included automatically.
        return EnumSet.allOf(SharingOption.class);
    }

}
