// Plain stand-in for the PDF SDK: the annotation author, kept in shared preferences.
package com.pspdfkit.annotations.preferences;

import android.content.Context;
import android.content.SharedPreferences;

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

    public boolean isAnnotationCreatorSet() {
        return getAnnotationCreator() != null;
    }
}
