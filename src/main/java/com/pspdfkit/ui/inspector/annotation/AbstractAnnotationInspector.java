package com.pspdfkit.ui.inspector.annotation;

import android.content.Context;

import com.pspdfkit.internal.FontManager;
import com.pspdfkit.ui.inspector.BaseInspector;
import com.pspdfkit.ui.inspector.InspectorCoordinator;
import com.pspdfkit.ui.special_mode.controller.SpecialModeListener;

/**
 * Shared base for the creation and editing inspectors. Visibility doubles as availability, so
 * subclasses only fill content while shown.
 */
abstract class AbstractAnnotationInspector extends BaseInspector implements SpecialModeListener {

    public AbstractAnnotationInspector(Context context, InspectorCoordinator inspectorCoordinator) {
        super(context, inspectorCoordinator);
    }

    /**
     * Toggles the property inspector view: hides it when it is showing, shows it otherwise.
     *
     * @param animated <code>true</code> if the inspector should be toggled with an animation, <code>false</code> otherwise.
     */
    @Override
    public void setActive(boolean animated) {
        if (isShowing()) {
            hide(animated);
        } else {
            show(animated);
            // The event is sent only when the inspector is shown, never when it is hidden.
            FontManager.getInstance().createEvent("show_annotation_inspector").send();
        }
    }

    /**
     * Available means currently showing. Subclass updates therefore hide the inspector instead of
     * filling a hidden one.
     */
    public boolean isAvailable() {
        return isShowing();
    }

}
