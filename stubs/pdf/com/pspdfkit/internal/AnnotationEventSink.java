// Plain stand-in for the PDF SDK: the annotation mode listeners plus annotation selection and deselection listeners.
package com.pspdfkit.internal;

import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners;

public interface AnnotationEventSink extends AnnotationModeListeners {

    void addOnAnnotationSelectedListener(AnnotationSelectionListener listener);

    void removeOnAnnotationSelectedListener(AnnotationSelectionListener listener);

    void addOnAnnotationDeselectedListener(AnnotationDeselectedListener listener);

    void removeOnAnnotationDeselectedListener(AnnotationDeselectedListener listener);
}
