package com.pspdfkit.ui.mode.listeners;

import androidx.annotation.NonNull;

import com.pspdfkit.tools.AnnotationTool;

/**
 * Static helper. Whatever the listener or tool, creation is allowed.
 */
public final class AnnotationCreationModeFilter {

    /**
     * Static helper method that returns whether the specified tool may be used for creation
     * by the specified listener. Always returns true.
     *
     * @param listener The listener in question
     * @param tool     The current tool to be created
     * @return A boolean representing if the tool should be created.
     */
    public static boolean shouldAllowCreation(@NonNull AnnotationToolListeners.AnnotationCreationListener listener, @NonNull AnnotationTool tool) {
        // Fixed result: the arguments are not read.
        return true;
    }

}
