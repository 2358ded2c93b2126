// Plain stand-in for the PDF SDK: the annotation being edited in the viewer.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.inspector.annotation.AnnotationEditingInspector;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners;

public interface EditingModeController {

    AnnotationModeListeners getAnnotationManager();

    Annotation getCurrentlySelectedAnnotation();

    PdfFragment getFragment();

    PdfConfiguration getConfiguration();

    boolean shouldDisplayPicker();

    boolean shouldDisplayPlayAudioButton();

    boolean shouldDisplayRecordAudioButton();

    void exitActiveMode();

    void deleteCurrentlySelectedAnnotation();

    void enterAudioPlaybackMode();

    void enterAudioRecordingMode();

    void showAnnotationEditor(Annotation annotation);

    void toggleAnnotationInspector();

    void bindAnnotationInspectorController(AnnotationEditingInspector inspector);

    void unbindAnnotationInspectorController();
}
