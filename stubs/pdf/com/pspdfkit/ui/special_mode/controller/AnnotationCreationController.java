// Plain stand-in for the PDF SDK.
package com.pspdfkit.ui.special_mode.controller;

public interface AnnotationCreationController {
}
