/*
 * Maps an item count to one of the document editing group lists, returning an empty list for
 * counts below four.
 */
package com.pspdfkit.ui.toolbar.fitting.layouts;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * This toolbar layout picks its item groups from {@link DocumentEditingGroups} by the available item count.
 */
public class DefaultLayout extends GroupedMenuToolbar {

    public DefaultLayout(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public List<MenuItemGroup> getItemGroups(int actualItemCount, int maxItemCount) {
        List<MenuItemGroup> groups;
        if (actualItemCount < 4) {
            // The new list is empty; actualItemCount only sets its capacity, so a negative count
            // makes the ArrayList constructor throw IllegalArgumentException.
            groups = new ArrayList<>(actualItemCount);
        } else if (actualItemCount == 4) {
            groups = DocumentEditingGroups.groupsOfFour;
        } else if (actualItemCount == 5) {
            groups = DocumentEditingGroups.groupsOfFive;
        } else if (actualItemCount >= 6 && actualItemCount < maxItemCount) {
            groups = DocumentEditingGroups.groupsOfSix;
        } else {
            groups = DocumentEditingGroups.groupsOfSeven;
        }
        return groups;
    }
}
