// Plain stand-in for the PDF SDK: listeners told about annotation tools.
package com.pspdfkit.ui.mode.listeners;

public interface AnnotationToolListeners {

    interface AnnotationCreationListener {
    }

    interface AnnotationEditingListener {
    }
}
