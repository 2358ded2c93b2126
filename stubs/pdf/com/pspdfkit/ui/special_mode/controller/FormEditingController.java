// Plain stand-in for the PDF SDK: the form element being edited in the viewer.
package com.pspdfkit.ui.special_mode.controller;

public interface FormEditingController extends FormSpecialModeController {
}
