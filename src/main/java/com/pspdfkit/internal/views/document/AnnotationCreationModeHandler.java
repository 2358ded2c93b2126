/*
 * Declares the two calls for starting annotation creation with a given tool and variant, and for
 * leaving whichever mode is active.
 */
package com.pspdfkit.internal.views.document;

import com.pspdfkit.ui.special_mode.controller.AnnotationCreationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface AnnotationCreationModeHandler {
    void enterAnnotationCreationMode(final AnnotationCreationTool creationTool, final AnnotationToolVariant annotationToolVariant);
    void exitCurrentlyActiveMode();
}
