// Plain stand-in for the PDF SDK: the container that shows a contextual (annotation editing) toolbar over the main one.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ToolbarCoordinatorLayout extends FrameLayout {

    private View mainToolbar;
    private View contextualToolbar;

    public ToolbarCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The first child of the layout counts as its main toolbar. */
    public void setMainToolbarEnabled(boolean enabled) {
        mainToolbar = contextualToolbar == null && getChildCount() > 0 ? getChildAt(0) : mainToolbar;
        if (mainToolbar != null) mainToolbar.setEnabled(enabled);
    }

    /** Adds the toolbar at the top of the layout, in place of any contextual toolbar shown before. */
    public void displayContextualToolbar(View toolbar, boolean animate) {
        if (contextualToolbar == toolbar) return;
        removeContextualToolbar(false);
        contextualToolbar = toolbar;
        if (toolbar.getParent() instanceof ViewGroup) ((ViewGroup) toolbar.getParent()).removeView(toolbar);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showContextualToolbar() {
        if (contextualToolbar != null) contextualToolbar.setVisibility(VISIBLE);
    }

    public void hideContextualToolbar() {
        if (contextualToolbar != null) contextualToolbar.setVisibility(GONE);
    }

    /** Takes the contextual toolbar away and gives the main toolbar back. */
    public void removeContextualToolbar(boolean animate) {
        if (contextualToolbar != null) removeView(contextualToolbar);
        contextualToolbar = null;
        setMainToolbarEnabled(true);
    }
}
