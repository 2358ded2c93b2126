// Plain stand-in for the PDF SDK: the place where a property inspector is shown.
package com.pspdfkit.ui.inspector;

public interface InspectorCoordinator {

    boolean showInspector(PropertyInspector inspector, boolean animate);

    boolean hideInspector(boolean animate);

    /** The inspector shown now, or null. */
    PropertyInspector getInspector();
}
