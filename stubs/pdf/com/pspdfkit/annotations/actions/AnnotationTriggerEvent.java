// Plain stand-in for the PDF SDK.
package com.pspdfkit.annotations.actions;

public enum AnnotationTriggerEvent {
    MOUSE_UP, MOUSE_DOWN, CURSOR_ENTERS, CURSOR_EXITS, RECEIVE_FOCUS, LOOSE_FOCUS
}
