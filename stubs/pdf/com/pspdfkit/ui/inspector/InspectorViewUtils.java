// Plain stand-in for the PDF SDK: shared behaviour of inspector views.
package com.pspdfkit.ui.inspector;

import android.view.View;

public final class InspectorViewUtils {

    private InspectorViewUtils() {
    }

    /** A view's state is saved and restored only when it has an id. */
    public static boolean isViewStateRestorationEnabled(View view) {
        return view.getId() != View.NO_ID;
    }

    public static void onShown(View view) {
    }

    /** A hidden view gives up its focus. */
    public static void onHidden(View view) {
        view.clearFocus();
    }
}
