// Plain stand-in for the PDF SDK: the annotation creation mode of the viewer.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.ui.inspector.annotation.AnnotationCreationInspector;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners;

public interface AnnotationCreationController {

    AnnotationModeListeners getAnnotationManager();

    AnnotationCreationTool getActiveAnnotationTool();

    AnnotationToolVariant getActiveAnnotationToolVariant();

    void bindAnnotationInspectorController(AnnotationCreationInspector inspector);

    void unbindAnnotationInspectorController();
}
