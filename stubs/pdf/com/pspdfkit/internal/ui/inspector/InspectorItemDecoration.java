// Plain stand-in for the PDF SDK: a thin line between the views of a property inspector.
package com.pspdfkit.internal.ui.inspector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.pspdfkit.ui.inspector.PropertyInspector;

public class InspectorItemDecoration extends PropertyInspector.ItemDecoration {

    private final Drawable divider;

    /** A null divider draws a one-pixel grey line. */
    public InspectorItemDecoration(Context context, Drawable divider) {
        if (divider == null) {
            final GradientDrawable line = new GradientDrawable();
            line.setColor(Color.LTGRAY);
            line.setSize(0, 1);
            divider = line;
        }
        this.divider = divider;
    }

    @Override
    public Drawable getDivider() {
        return divider;
    }
}
