/*
 * Selection listener whose prepare callback approves every annotation selection, regardless of
 * mode, annotation or tool flag.
 */
package com.pspdfkit.ui.mode.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.special_mode.controller.SpecialModeMarker;

/**
 * Annotation selection listener that allows every annotation selection.
 */
public class DefaultAnnotationSelectionListener implements AnnotationModeListeners.AnnotationSelectionListener {

    @Override
    public boolean onPrepareAnnotationSelection(@NonNull SpecialModeMarker controller, @Nullable Annotation currentAnnotation, boolean fromAnnotationTool) {
        // Returns true even when currentAnnotation is null, so this listener never vetoes a
        // selection.
        return true;
    }

    @Override
    public void onAnnotationSelected(@Nullable Annotation currentAnnotation, boolean fromAnnotationTool) {
        throw null;
    }
}
