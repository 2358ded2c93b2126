// Plain stand-in for the PDF SDK: the container that shows one property inspector at a time.
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PropertyInspectorCoordinatorLayout extends FrameLayout implements InspectorCoordinator {

    private PropertyInspector inspector;

    public PropertyInspectorCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub ignores animate and shows or hides at once, unlike the SDK, which can animate the
     * inspector.
     */
    @Override
    public boolean showInspector(PropertyInspector inspector, boolean animate) {
        if (this.inspector == inspector) return false;
        hideInspector(false);
        this.inspector = inspector;
        if (inspector.getParent() instanceof ViewGroup) ((ViewGroup) inspector.getParent()).removeView(inspector);
        addView(inspector, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return true;
    }

    @Override
    public boolean hideInspector(boolean animate) {
        if (inspector == null) return false;
        removeView(inspector);
        inspector = null;
        return true;
    }

    @Override
    public PropertyInspector getInspector() {
        return inspector;
    }
}
