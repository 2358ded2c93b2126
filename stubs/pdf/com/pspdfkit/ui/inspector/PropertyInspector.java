// Plain stand-in for the PDF SDK: a titled panel holding the views of inspectors.
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class PropertyInspector extends LinearLayout {

    private final TextView titleView;
    private final LinearLayout content;
    private InspectorCoordinator coordinator;
    private boolean cancelOnTouchOutside;

    public PropertyInspector(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void setCoordinator(InspectorCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    /** Removes the views of the inspectors shown before. */
    public void reset() {
        content.removeAllViews();
    }

    /** Draws its divider between the inspector views. */
    public void addItemDecoration(ItemDecoration decoration) {
        content.setDividerDrawable(decoration.getDivider());
        content.setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public abstract static class ItemDecoration {
        public abstract Drawable getDivider();
    }

    public void setInspectorViews(List<Inspector> inspectors, boolean animate) {
        reset();
        for (Inspector inspector : inspectors) {
            final View view = inspector.getView();
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            content.addView(view);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (cancelOnTouchOutside && event.getAction() == MotionEvent.ACTION_OUTSIDE && coordinator != null) {
            coordinator.hideInspector(true);
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
