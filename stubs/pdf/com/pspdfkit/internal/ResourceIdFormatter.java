// Plain stand-in for the PDF SDK: resource ids written as their entry names.
package com.pspdfkit.internal;

import android.content.Context;

import java.util.List;

public final class ResourceIdFormatter {

    private ResourceIdFormatter() {
    }

    public static String formatEntryNames(List<Integer> ids, Context context) {
        final StringBuilder names = new StringBuilder();
        for (Integer id : ids) {
            if (names.length() > 0) names.append(", ");
            names.append(context.getResources().getResourceEntryName(id));
        }
        return names.toString();
    }
}
