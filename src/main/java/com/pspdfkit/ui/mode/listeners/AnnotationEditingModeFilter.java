package com.pspdfkit.ui.mode.listeners;

import androidx.annotation.NonNull;

import com.pspdfkit.tools.AnnotationTool;

/**
 * Static helper. Whatever the listener or tool, editing is allowed.
 */
public final class AnnotationEditingModeFilter {

    /**
     * Returns whether editing with the specified tool is allowed for the specified listener.
     * Always returns true.
     *
     * @param listener       The listener in question
     * @param annotationTool The tool used for editing
     * @return A boolean of if we should allow editing.
     */
    public static boolean shouldAllowEditing(@NonNull AnnotationToolListeners.AnnotationEditingListener listener, @NonNull AnnotationTool annotationTool) {
        // Fixed result: the arguments are not read.
        return true;
    }

}
