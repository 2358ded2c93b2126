// Plain stand-in for the PDF SDK: the tools of annotation creation mode and the annotation type each makes.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.AnnotationType;

public enum AnnotationCreationTool {
    NONE(AnnotationType.NONE),
    INK(AnnotationType.INK),
    ERASER(AnnotationType.INK);

    private final AnnotationType annotationType;

    AnnotationCreationTool(AnnotationType annotationType) {
        this.annotationType = annotationType;
    }

    public AnnotationType getAnnotationType() {
        return annotationType;
    }
}
