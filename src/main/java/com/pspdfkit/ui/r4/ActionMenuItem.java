/*
 * Holds a menu entry's id, item type, icon and label, each checked non-null at construction and
 * fixed afterwards. Only the enabled flag can change, and it starts as true.
 */
package com.pspdfkit.ui.r4;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.Preconditions;

public abstract class ActionMenuItem {

    public enum ItemType {
        STANDARD,

        FIXED,
    }

    private final int itemId;
    @NonNull
    private final ItemType itemType;
    @NonNull
    private final Drawable icon;
    @NonNull
    private final String label;
    /**
     * The only mutable state; every new item starts enabled.
     */
    private boolean enabled = true;

    protected ActionMenuItem(final int itemId, @NonNull final ItemType itemType, @NonNull final Drawable icon, @NonNull final String label) {
        Preconditions.requireNotNull(itemType, "itemType");
        Preconditions.requireNotNull(icon, "icon");
        Preconditions.requireNotNull((Object) label, "label");

        this.itemId = itemId;
        this.itemType = itemType;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public Drawable getIcon() {
        return icon;
    }

    public int getId() {
        return itemId;
    }

    @NonNull
    public ItemType getItemType() {
        return this.itemType;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
