/*
 * Adjusts a list of toolbar items to a requested count. When there are too few items, it lifts
 * promotable entries out of group items. When there are too many, it folds the trailing items into
 * one group headed by a "more" entry. fitItems chooses between these two private steps, then
 * replaces any group holding exactly one sub-item with that sub-item. The item width and height
 * read in the constructor are used only to size the "more" entry, and the stored context is used
 * to load its icon and label.
 */
package com.pspdfkit.ui.toolbar.fitting;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.R;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.ToolbarDimensions;
import com.pspdfkit.ui.toolbar.ToolbarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Responsible for fitting of {@link ToolbarItem} to the list of {@link ToolbarItem} with the desired size.
 */
public class ToolbarItemFitter implements ToolbarItemAdjuster {

    /**
     * Size read from ToolbarDimensions once at construction; groupOverflowIntoMore passes both
     * values to the "more" entry it builds.
     */
    protected int itemWidth;
    protected int itemHeight;

    /**
     * Kept beyond the constructor because groupOverflowIntoMore needs it to load the "more" icon
     * and its label string.
     */
    protected Context context;

    /**
     * Preconditions.checkNotNull rejects a null context before any dimension lookup happens.
     */
    public ToolbarItemFitter(@NonNull Context context) {
        Preconditions.checkNotNull((Object) context, "context");
        this.context = context;

        ToolbarDimensions dimensions = new ToolbarDimensions(context);
        itemWidth = dimensions.getItemWidth();
        itemHeight = dimensions.getItemHeight();
    }

    public boolean isFlexible() {
        return false;
    }

    /**
     * Example: seven items with desiredCount 5 give a difference of 2, so the last three items
     * become one group, leaving four items plus that group. Three items with desiredCount 5 try to
     * promote two sub-items. When the counts already match, no new list is made, and the unwrap
     * loop writes into the caller's list with set.
     */
    @NonNull
    @Override
    public List<ToolbarItem> fitItems(@NonNull List<ToolbarItem> items, int desiredCount) {

        // Promote or group items to desired count.
        final int actualItemCount = items.size();
        final int itemCountDifference = actualItemCount - desiredCount;
        if (actualItemCount != desiredCount) {
            if (actualItemCount < desiredCount) {
                // Promotion stops early when too few sub-items are promotable, so the result can
                // still hold fewer than desiredCount items.
                items = promoteSubMenuItems(items, Math.abs(itemCountDifference));
            } else {
                items = groupOverflowIntoMore(items, itemCountDifference);
            }
        }

        // Unwrap groups that hold a single item.
        for (ToolbarItem item : items) {
            List<ToolbarItem> subItems = item.getSubMenuItems();
            // Runs after promotion, which can leave a group with one remaining sub-item; it also
            // catches groups that were passed in that way.
            if (subItems != null && subItems.size() == 1) {
                ToolbarItem replacementItem = subItems.get(0);
                // The sub-item that replaces its group gets back its default selectability before
                // it takes the group's place.
                replacementItem.setSelectable(replacementItem.isSelectableByDefault());
                // set keeps the list size unchanged while the enhanced for loop is still walking
                // it; indexOf finds the first element equal to the group.
                items.set(items.indexOf(item), replacementItem);
            }
        }

        return items;
    }

    /**
     * Walks the items in order and moves promotable sub-items to the top level until
     * promotionCount reaches zero; each promoted sub-item lands just before the group it came
     * from. Example: a group with sub-items A (promotable), B and C (promotable) and
     * promotionCount 1 yields A, followed by the group now holding B and C.
     */
    @NonNull
    private List<ToolbarItem> promoteSubMenuItems(@NonNull List<ToolbarItem> items, int promotionCount) {
        List<ToolbarItem> newList = new ArrayList<>(items.size());
        for (ToolbarItem item : items) {
            List<ToolbarItem> subItems = item.getSubMenuItems();
            // Plain items, and every item once the quota is spent, are copied through unchanged.
            if (subItems == null || promotionCount <= 0) {
                newList.add(item);
                continue;
            }

            List<ToolbarItem> remainingItems = new ArrayList<>(subItems.size());
            for (ToolbarItem subItem : subItems) {
                if (!subItem.isPromotable() || promotionCount <= 0) {
                    remainingItems.add(subItem);
                } else {
                    newList.add(subItem);
                    promotionCount--;
                }
            }
            // A group whose sub-items were all promoted is dropped entirely rather than kept
            // empty.
            if (!remainingItems.isEmpty()) {
                ToolbarItem currentItem = item.getDefaultSelectedMenuItem();
                // The previous default selection is kept only if it is still among the remaining
                // sub-items; otherwise the group gets null as its default.
                if (currentItem == null || remainingItems.contains(currentItem)) {
                    item.setSubMenuItems(remainingItems, currentItem);
                } else {
                    item.setSubMenuItems(remainingItems, null);
                }
                newList.add(item);
            }
        }
        return newList;
    }

    /**
     * Moves the last spaceNeeded + 1 items into a new group placed as the final entry, so the list
     * shrinks by exactly spaceNeeded; the extra item is taken because the group itself uses one
     * slot. Example: items A to E with spaceNeeded 2 give A, B and a group holding E, D, C in that
     * order, since the loop reads from the end backwards.
     */
    @NonNull
    private List<ToolbarItem> groupOverflowIntoMore(@NonNull List<ToolbarItem> items, int spaceNeeded) {
        // With an empty list or a need of zero or less there is nothing to fold, so the input list
        // is returned as is.
        if (items.isEmpty() || spaceNeeded <= 0) {
            return items;
        }

        List<ToolbarItem> newList = new ArrayList<>();
        List<ToolbarItem> overflowItems = new ArrayList<>(spaceNeeded);
        for (int i = 0; i < spaceNeeded + 1; i++) { // Take one more item from the list, to replace it with the more item.
            overflowItems.add(items.get(items.size() - i - 1));
        }

        if (!overflowItems.isEmpty()) {
            ToolbarItem moreItem;
            Drawable moreDrawable = AppCompatResources.getDrawable(context, R.drawable.pspdf__ic_more_horizontal);
            if (moreDrawable == null) {
                return newList;
            }
            // The group is placed at Position.END, with a single item as its visible entry built
            // from the loaded icon, the more-options string and the stored width and height.
            moreItem = ToolbarItem.createGroupItem(
                    R.id.pspdf__toolbar_more_items, ToolbarItem.Position.END, false, overflowItems,
                    ToolbarItem.createSingleItem(context, R.id.pspdf__document_editing_toolbar_group_more,
                            moreDrawable, Preconditions.getString(context, R.string.pspdf__more_options, null),
                            itemWidth, itemHeight, ToolbarItem.Position.END, false));

            for (ToolbarItem item : items) {
                // Every item not moved into the group is kept in its original order ahead of the
                // group.
                if (!overflowItems.contains(item)) {
                    newList.add(item);
                }
            }

            // Add more item as last entry.
            newList.add(moreItem);
        } else {
            newList.addAll(items);
        }

        return newList;
    }
}
