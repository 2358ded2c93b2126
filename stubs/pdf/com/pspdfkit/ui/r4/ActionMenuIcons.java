// Plain stand-in for the PDF SDK: the action menu's icon loading.
package com.pspdfkit.ui.r4;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class ActionMenuIcons {

    public static Drawable loadIcon(Context context, int iconId) {
        return AppCompatResources.getDrawable(context, iconId);
    }
}
