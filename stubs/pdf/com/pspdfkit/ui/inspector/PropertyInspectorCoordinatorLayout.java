// Plain stand-in for the PDF SDK: the container of property inspectors (none are shown by the stand-in).
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PropertyInspectorCoordinatorLayout extends FrameLayout {

    public PropertyInspectorCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
