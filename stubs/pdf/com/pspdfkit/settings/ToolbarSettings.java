// Plain stand-in for the PDF SDK: the toolbar positions kept in the app's preferences.
package com.pspdfkit.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout.LayoutParams.LayoutPosition;

public final class ToolbarSettings {

    private final SharedPreferences preferences;

    private ToolbarSettings(Context context) {
        preferences = context.getSharedPreferences("pspdfkit_toolbar_settings", Context.MODE_PRIVATE);
    }

    public static ToolbarSettings getInstance(Context context) {
        return new ToolbarSettings(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The position stored for the toolbar (by its id), or the default when none is stored. */
    public LayoutPosition getLayoutPosition(View toolbar, LayoutPosition defaultPosition) {
        final String stored = preferences.getString("layout_position_" + toolbar.getId(), null);
        for (LayoutPosition position : LayoutPosition.values()) {
            if (position.name().equals(stored)) return position;
        }
        return defaultPosition;
    }
}
