package com.pspdfkit.ui.r4;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.pspdfkit.internal.Preconditions;

/**
 * An action menu entry with a icon resource.
 */
public class ResourceActionMenuItem extends ActionMenuItem {

    /**
     * Creates a new menu item with the given icon and text resources.
     *
     * @param context    The context used to resolve the resource values.
     * @param itemId     The item id used to identify this item. An id of -1 represents a share item.
     * @param iconId     The icon drawable resource id representing this item.
     * @param labelResId String resource id containing the label text for this item.
     */
    public ResourceActionMenuItem(@NonNull final Context context, final int itemId, @DrawableRes int iconId, @StringRes final int labelResId) {
        // The icon and label are resolved once, here, so later resource changes are not reflected.
        // An itemId of -1 would match the id of every ShareActionMenuItem.
        super(itemId, ItemType.FIXED, ActionMenuIcons.loadIcon(context, iconId), Preconditions.getString(context, labelResId));
    }
}
