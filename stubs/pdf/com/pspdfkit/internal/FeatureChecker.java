// Plain stand-in for the PDF SDK: which annotation types and tools the licence and the configuration allow.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationTool;

public class FeatureChecker {

    /** Annotation types need the licence's annotation component (which no key here grants) and annotation editing. */
    public boolean isAnnotationTypeEnabled(PdfConfiguration configuration, AnnotationType type) {
        return FontManager.getLicense().hasAnnotations() && configuration.isAnnotationEditingEnabled();
    }

    public boolean isToolEnabled(PdfConfiguration configuration, AnnotationCreationTool tool) {
        return isAnnotationTypeEnabled(configuration, tool.getAnnotationType());
    }
}
