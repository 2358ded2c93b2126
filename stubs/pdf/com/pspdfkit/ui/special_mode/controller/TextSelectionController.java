// Plain stand-in for the PDF SDK: the text selection in the viewer.
package com.pspdfkit.ui.special_mode.controller;

public interface TextSelectionController {
}
