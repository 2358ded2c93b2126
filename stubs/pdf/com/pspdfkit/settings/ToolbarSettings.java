// Plain stand-in for the PDF SDK: the toolbar positions kept in the app's preferences.
package com.pspdfkit.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;
import android.view.View;

import com.pspdfkit.ui.special_mode.controller.AnnotationCreationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout.LayoutParams.LayoutPosition;

import java.util.ArrayList;
import java.util.List;

public final class ToolbarSettings {

    private final SharedPreferences preferences;

    private ToolbarSettings(Context context) {
        preferences = context.getSharedPreferences("pspdfkit_toolbar_settings", Context.MODE_PRIVATE);
    }

    public static ToolbarSettings getInstance(Context context) {
        return new ToolbarSettings(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The annotation tools in their stored order (most recently used first), as "TOOL:variant" entries separated by commas. */
    public List<Pair<AnnotationCreationTool, AnnotationToolVariant>> getOrderedTools() {
        final List<Pair<AnnotationCreationTool, AnnotationToolVariant>> tools = new ArrayList<>();
        for (String entry : preferences.getString("ordered_tools", "").split(",")) {
            final int colon = entry.indexOf(':');
            final String name = colon < 0 ? entry : entry.substring(0, colon);
            for (AnnotationCreationTool tool : AnnotationCreationTool.values()) {
                if (tool.name().equals(name)) tools.add(new Pair<>(tool, AnnotationToolVariant.fromName(colon < 0 ? null : entry.substring(colon + 1))));
            }
        }
        return tools;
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
