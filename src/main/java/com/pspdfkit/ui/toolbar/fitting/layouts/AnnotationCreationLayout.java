/*
 * Chooses which fixed grouping of annotation creation items to return for a given item count, and
 * reports itself as flexible.
 */
package com.pspdfkit.ui.toolbar.fitting.layouts;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * This toolbar layout adapts toolbars to fit the annotation creation toolbar items.
 */
public class AnnotationCreationLayout extends GroupedMenuToolbar {

    public AnnotationCreationLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean isFlexible() {
        return true;
    }

    @NonNull
    @Override
    public List<MenuItemGroup> getItemGroups(int actualItemCount, int maxItemCount) {
        List<MenuItemGroup> itemGroups;
        // Count ranges: 4 gives minimal, 5 compact, 6 to 7 regular, 8 to 9 wide, and 10 up to
        // maxItemCount - 1 extended. Anything else, including counts below 4, gets allGroups.
        if (actualItemCount == 4) {
            itemGroups = AnnotationCreationGroups.minimalGroups;
        } else if (actualItemCount == 5) {
            itemGroups = AnnotationCreationGroups.compactGroups;
        } else if (actualItemCount >= 6 && actualItemCount < 8) {
            itemGroups = AnnotationCreationGroups.regularGroups;
        } else if (actualItemCount >= 8 && actualItemCount < 10) {
            itemGroups = AnnotationCreationGroups.wideGroups;
        } else if (actualItemCount >= 10 && actualItemCount < maxItemCount) {
            itemGroups = AnnotationCreationGroups.extendedGroups;
        } else {
            itemGroups = AnnotationCreationGroups.allGroups;
        }
        // Returns the shared static list itself, not a copy.
        return itemGroups;
    }
}
