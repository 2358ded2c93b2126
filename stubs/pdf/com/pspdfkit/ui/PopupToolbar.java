// Plain stand-in for the PDF SDK: a row of text buttons shown in a popup above a point of a page.
package com.pspdfkit.ui;

import android.content.Context;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.pspdfkit.ui.toolbar.popup.TextSelectionItem;

import java.util.ArrayList;
import java.util.List;

public abstract class PopupToolbar {

    protected final PdfFragment pdfFragment;
    private final List<TextSelectionItem> menuItems = new ArrayList<>();
    private PopupWindow popupWindow;

    public PopupToolbar(PdfFragment pdfFragment) {
        this.pdfFragment = pdfFragment;
    }

    public abstract int getViewId();

    public void setMenuItems(List<TextSelectionItem> items) {
        menuItems.clear();
        menuItems.addAll(items);
    }

    /** Returns true when the click is handled; the base class handles none. */
    public boolean onItemClicked(TextSelectionItem item) {
        return false;
    }

    /** Shows the items centred above the PDF point of the page, in place of any popup shown before. */
    public void show(int pageIndex, float pdfX, float pdfY) {
        final Context context = pdfFragment.getContext();
        final View anchor = pdfFragment.getView();
        if (context == null || anchor == null) return;
        dismiss();
        final LinearLayout row = new LinearLayout(context);
        row.setId(getViewId());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(0xFF424242);
        for (TextSelectionItem item : menuItems) {
            final Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
            button.setId(item.getId());
            button.setText(item.getTitleRes());
            button.setEnabled(item.isEnabled());
            button.setOnClickListener(v -> onItemClicked(item));
            row.addView(button);
        }
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final PointF point = pdfFragment.toViewPoint(pageIndex, pdfX, pdfY);
        final int[] location = new int[2];
        anchor.getLocationInWindow(location);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + Math.round(point.x) - row.getMeasuredWidth() / 2,
                location[1] + Math.round(point.y) - row.getMeasuredHeight());
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
