// Plain stand-in for the PDF SDK: the sizes of the property inspector's previews.
package com.pspdfkit.internal;

import android.content.Context;

public final class InspectorDimens {

    private final int previewSize;

    private InspectorDimens(Context context) {
        previewSize = Math.round(32 * context.getResources().getDisplayMetrics().density);
    }

    public static InspectorDimens get(Context context) {
        return new InspectorDimens(context);
    }

    public int getPreviewSize() {
        return previewSize;
    }
}
