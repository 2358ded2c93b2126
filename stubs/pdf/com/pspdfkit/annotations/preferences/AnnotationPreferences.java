// Plain stand-in for the PDF SDK: the annotation author and each tool's colour and thickness, kept in shared preferences.
package com.pspdfkit.annotations.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.pspdfkit.ui.special_mode.controller.AnnotationCreationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class AnnotationPreferences {

    private final SharedPreferences preferences;

    private AnnotationPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("annotation_preferences", Context.MODE_PRIVATE);
    }

    public static AnnotationPreferences get(Context context) {
        return new AnnotationPreferences(context);
    }

    public void setAnnotationCreator(String creator) {
        preferences.edit().putString("creator", creator).apply();
    }

    public String getAnnotationCreator() {
        return preferences.getString("creator", null);
    }

    /** Black unless a colour is stored for the tool and variant. */
    public int getColor(AnnotationCreationTool tool, AnnotationToolVariant variant) {
        return preferences.getInt("color_" + tool.name() + "_" + variant.getName(), Color.BLACK);
    }

    /** Two points unless a thickness is stored for the tool and variant. */
    public float getThickness(AnnotationCreationTool tool, AnnotationToolVariant variant) {
        return preferences.getFloat("thickness_" + tool.name() + "_" + variant.getName(), 2f);
    }

    public boolean isAnnotationCreatorSet() {
        return getAnnotationCreator() != null;
    }
}
