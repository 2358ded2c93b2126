package com.pspdfkit.ui.inspector.annotation;

import android.os.Bundle;

import com.pspdfkit.ui.special_mode.controller.EditingModeController;
import com.pspdfkit.ui.special_mode.controller.SpecialModeListener;

/**
 * Inspector capable of reacting to annotation editing mode events.
 */
public interface EditingModeInspector extends SpecialModeListener {
    /**
     * Detach the inspector from the currently attached controller.
     */
    void detachController();

    /**
     * Attach the inspector to a controller it should listen to.
     */
    void attachController(EditingModeController controller);

    /**
     * Writes this inspector's state to outState. onRestoreInstanceState is the matching read.
     */
    void onSaveInstanceState(Bundle outState);

    /**
     * Reads back what onSaveInstanceState wrote.
     */
    void onRestoreInstanceState(Bundle savedInstanceState);
}
