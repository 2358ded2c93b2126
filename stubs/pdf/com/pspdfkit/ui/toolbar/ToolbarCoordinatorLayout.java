// Plain stand-in for the PDF SDK: the container that shows a contextual (annotation editing) toolbar over the main one.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.EnumSet;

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
        addView(toolbar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showContextualToolbar() {
        if (contextualToolbar != null) contextualToolbar.setVisibility(VISIBLE);
    }

    public void hideContextualToolbar() {
        if (contextualToolbar != null) contextualToolbar.setVisibility(GONE);
    }

    /** Where a toolbar sits in the layout, and where it may be moved to. */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        public enum LayoutPosition {
            TOP, LEFT, RIGHT
        }

        public final LayoutPosition position;
        public final EnumSet<LayoutPosition> allowedPositions;

        /** A top toolbar spans the width; a side toolbar spans the height at its edge. */
        public LayoutParams(LayoutPosition position, EnumSet<LayoutPosition> allowedPositions) {
            super(position == LayoutPosition.TOP ? MATCH_PARENT : WRAP_CONTENT, position == LayoutPosition.TOP ? WRAP_CONTENT : MATCH_PARENT,
                    position == LayoutPosition.TOP ? Gravity.TOP : position == LayoutPosition.LEFT ? Gravity.START : Gravity.END);
            this.position = position;
            this.allowedPositions = allowedPositions;
        }
    }

    /** Takes the contextual toolbar away and gives the main toolbar back. */
    public void removeContextualToolbar(boolean animate) {
        if (contextualToolbar != null) removeView(contextualToolbar);
        contextualToolbar = null;
        setMainToolbarEnabled(true);
    }
}
