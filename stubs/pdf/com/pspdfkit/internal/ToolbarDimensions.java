// Plain stand-in for the PDF SDK: the size of a toolbar item.
package com.pspdfkit.internal;

import android.content.Context;

public class ToolbarDimensions {

    private final int itemSize;

    public ToolbarDimensions(Context context) {
        itemSize = Math.round(48 * context.getResources().getDisplayMetrics().density);
    }

    public int getItemWidth() {
        return itemSize;
    }

    public int getItemHeight() {
        return itemSize;
    }
}
