// Plain stand-in for the PDF SDK: the property inspectors for a selected annotation (the stand-in has none).
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.inspector.Inspector;
import com.pspdfkit.ui.special_mode.controller.EditingModeController;

import java.util.Collections;
import java.util.List;

public class AnnotationEditingHelper {

    private final EditingModeController controller;

    public AnnotationEditingHelper(EditingModeController controller) {
        this.controller = controller;
    }

    public boolean hasInspectors(Annotation annotation) {
        return !getInspectors(annotation).isEmpty();
    }

    public List<Inspector> getInspectors(Annotation annotation) {
        return Collections.emptyList();
    }
}
