// Plain stand-in for the PDF SDK: the property inspectors for a creation tool (the stand-in has none).
package com.pspdfkit.internal;

import com.pspdfkit.ui.inspector.Inspector;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.Collections;
import java.util.List;

public class AnnotationCreationHelper {

    private final AnnotationCreationController controller;

    public AnnotationCreationHelper(AnnotationCreationController controller) {
        this.controller = controller;
    }

    public boolean hasInspectors(AnnotationCreationTool tool, AnnotationToolVariant variant) {
        return !getInspectors(tool, variant).isEmpty();
    }

    public List<Inspector> getInspectors(AnnotationCreationTool tool, AnnotationToolVariant variant) {
        return Collections.emptyList();
    }
}
