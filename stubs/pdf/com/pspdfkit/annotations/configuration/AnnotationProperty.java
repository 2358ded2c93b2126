// Plain stand-in for the PDF SDK.
package com.pspdfkit.annotations.configuration;

public enum AnnotationProperty {
    ANNOTATION_NOTE, COLOR, ANNOTATION_ALPHA, THICKNESS, FILL_COLOR
}
