package com.pspdfkit.ui.inspector.annotation;

import android.os.Bundle;

import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.SpecialModeListener;

/**
 * Inspector capable of reacting to annotation creation mode events.
 */
public interface CreationModeInspector extends SpecialModeListener {

    /**
     * Attach the inspector to a controller it should listen to.
     */
    void attachController(AnnotationCreationController controller);

    /**
     * Detach the inspector from the currently attached controller.
     */
    void detachController();

    /**
     * Writes this inspector's state to outState. onRestoreInstanceState is the matching read.
     */
    void onSaveInstanceState(Bundle outState);

    /**
     * Reads back what onSaveInstanceState wrote.
     */
    void onRestoreInstanceState(Bundle savedInstanceState);
}
