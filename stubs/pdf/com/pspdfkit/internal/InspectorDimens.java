// Plain stand-in for the PDF SDK: the sizes of the property inspector's previews.
package com.pspdfkit.internal;

import android.content.Context;

public final class InspectorDimens {

    private final int previewSize;
    private final int horizontalPadding;
    private final int verticalPadding;
    private final int itemHeight;

    private InspectorDimens(Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        previewSize = Math.round(32 * density);
        horizontalPadding = Math.round(16 * density);
        verticalPadding = Math.round(8 * density);
        itemHeight = Math.round(48 * density);
    }

    public static InspectorDimens get(Context context) {
        return new InspectorDimens(context);
    }

    public int getPreviewSize() {
        return previewSize;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public int getItemHeight() {
        return itemHeight;
    }
}
