// Plain stand-in for the PDF SDK: shows and hides a property inspector through its coordinator.
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseInspector {

    private final PropertyInspector propertyInspector;
    private final InspectorCoordinator inspectorCoordinator;

    public BaseInspector(Context context, InspectorCoordinator inspectorCoordinator) {
        this.inspectorCoordinator = inspectorCoordinator;
        propertyInspector = new PropertyInspector(context);
        propertyInspector.setCoordinator(inspectorCoordinator);
    }

    public PropertyInspector getPropertyInspector() {
        return propertyInspector;
    }

    protected abstract boolean hasController();

    public boolean isShowing() {
        return inspectorCoordinator.getInspector() == propertyInspector;
    }

    public void show(boolean animated) {
        if (!hasController()) return;
        inspectorCoordinator.showInspector(propertyInspector, animated);
        onPreparePropertyInspector(propertyInspector);
    }

    public void hide(boolean animated) {
        if (isShowing()) inspectorCoordinator.hideInspector(animated);
    }

    public void showInspector() {
        show(true);
    }

    public void hideInspector() {
        hide(true);
    }

    public void onPreparePropertyInspector(PropertyInspector propertyInspector) {
    }

    /** Keeps whether the inspector was showing, keyed by the property inspector's id. */
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(stateKey(), isShowing());
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getBoolean(stateKey(), false)) showInspector();
    }

    private String stateKey() {
        return "com.pspdfkit.ui.inspector.BaseInspector.showing." + propertyInspector.getId();
    }
}
