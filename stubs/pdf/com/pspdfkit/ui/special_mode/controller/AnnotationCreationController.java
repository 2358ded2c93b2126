// Plain stand-in for the PDF SDK: the annotation creation mode of the viewer.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.preferences.AnnotationPreferences;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.annotation.AnnotationCreationInspector;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners;

public interface AnnotationCreationController {

    AnnotationModeListeners getAnnotationManager();

    AnnotationCreationTool getActiveAnnotationTool();

    AnnotationToolVariant getActiveAnnotationToolVariant();

    PdfFragment getFragment();

    PdfConfiguration getConfiguration();

    AnnotationPreferences getAnnotationPreferences();

    void changeAnnotationCreationMode(AnnotationCreationTool tool, AnnotationToolVariant variant);

    void toggleAnnotationInspector();

    boolean shouldDisplayPicker();

    void exitActiveMode();

    float getThickness();

    int getColor();

    int getFillColor();

    float getAlpha();

    float getTextSize();

    Font getFont();

    String getOverlayText();

    boolean getRepeatOverlayText();

    void bindAnnotationInspectorController(AnnotationCreationInspector inspector);

    void unbindAnnotationInspectorController();
}
