// Plain stand-in for the PDF SDK: the text selection in the viewer.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.datastructures.TextSelection;

public interface TextSelectionController {

    TextSelection getTextSelection();

    boolean isTextExtractionEnabledByDocumentPermissions();

    boolean isTextSpeakEnabledByDocumentPermissions();

    boolean isTextHighlightingEnabledByConfiguration();

    boolean isTextSharingEnabledByConfiguration();

    boolean isLinkCreationEnabledByConfiguration();

    void exitActiveMode();

    void highlightSelectedText();

    void searchSelectedText();

    void createLinkAboveSelectedText();

    boolean isRedactionEnabledByConfiguration();

    void redactSelectedText();

    void strikeoutSelectedText();

    void underlineSelectedText();
}
