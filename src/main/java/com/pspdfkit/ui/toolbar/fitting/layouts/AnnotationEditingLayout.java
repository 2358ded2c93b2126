/*
 * Maps an item count to one of the fixed annotation editing layouts.
 */
package com.pspdfkit.ui.toolbar.fitting.layouts;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * This toolbar layout adapts toolbars to fit the annotation editing toolbar items.
 */
public class AnnotationEditingLayout extends GroupedMenuToolbar {

    public AnnotationEditingLayout(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public List<MenuItemGroup> getItemGroups(int actualItemCount, int maxItemCount) {
        List<MenuItemGroup> itemGroups;
        // 4 gives minimal, 5 compact, 6 regular, and 7 or 8 wide. Every other count, whether below
        // 4 or 9 and up, gets fullGroups, and maxItemCount is never consulted.
        if (actualItemCount == 4) {
            itemGroups = AnnotationEditingGroups.minimalGroups;
        } else if (actualItemCount == 5) {
            itemGroups = AnnotationEditingGroups.compactGroups;
        } else if (actualItemCount == 6) {
            itemGroups = AnnotationEditingGroups.regularGroups;
        } else if (actualItemCount >= 7 && actualItemCount < 9) {
            itemGroups = AnnotationEditingGroups.wideGroups;
        } else {
            // The returned list is the shared static one, not a copy.
            itemGroups = AnnotationEditingGroups.fullGroups;
        }
        return itemGroups;
    }
}
