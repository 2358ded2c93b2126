// Plain stand-in for the PDF SDK: the annotation being edited in the viewer.
package com.pspdfkit.ui.special_mode.controller;

public interface EditingModeController {
}
