// Plain stand-in for the PDF SDK: the view a toolbar is drawn in.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.widget.LinearLayout;

public class ToolbarView extends LinearLayout {

    public ToolbarView(Context context) {
        super(context);
    }
}
