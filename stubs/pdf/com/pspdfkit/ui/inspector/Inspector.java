// Plain stand-in for the PDF SDK: one view shown inside a property inspector.
package com.pspdfkit.ui.inspector;

import android.view.View;

public interface Inspector {

    View getView();

    void bindController(InspectorController controller);

    void unbindController();

    int getPropertyInspectorMinHeight();

    int getPropertyInspectorMaxHeight();

    int getSuggestedHeight();

    boolean isViewStateRestorationEnabled();

    void onShown();

    void onHidden();
}
