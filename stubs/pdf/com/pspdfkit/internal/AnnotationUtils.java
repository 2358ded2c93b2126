// Plain stand-in for the PDF SDK.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;

public final class AnnotationUtils {

    private AnnotationUtils() {
    }

    public static float getBorderPadding(Annotation annotation) {
        return annotation.getLineWidth();
    }
}
