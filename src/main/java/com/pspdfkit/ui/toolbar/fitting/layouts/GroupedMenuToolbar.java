package com.pspdfkit.ui.toolbar.fitting.layouts;

import android.content.Context;

import com.pspdfkit.ui.toolbar.ToolbarItem;
import com.pspdfkit.ui.toolbar.fitting.ToolbarItemFitter;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a base class for toolbars that use groups of items instead of plain strings of them.
 * The user needs to implement {@link #getItemGroups(int, int)} and provide the groups in proper order.
 * Check the {@link MenuItemGroup} docs to learn more about the grouping.
 */
public abstract class GroupedMenuToolbar extends ToolbarItemFitter {

    public GroupedMenuToolbar(Context context) {
        super(context);
    }

    /**
     * This should implement returning a list of {@link MenuItemGroup}s that is ordered.
     * @param availableWidth The available width.
     * @param originalItemCount The original item count in the flat menu item list.
     * @return An ordered list of {@link MenuItemGroup}s.
     */
    public abstract List<MenuItemGroup> getItemGroups(int availableWidth, int originalItemCount);

    /**
     * Searches top-level items and one level of their submenus, and returns the first match by id,
     * or null. Deeper submenus are not searched.
     */
    private ToolbarItem findItemById(List<ToolbarItem> originalItems, int id) {
        for (ToolbarItem item :  originalItems) {
            if (item.getId() == id) {
                return item;
            }

            if (item.getSubMenuItems() != null) {
                for (ToolbarItem subItem : item.getSubMenuItems()) {
                    if (subItem.getId() == id) {
                        return subItem;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public List<ToolbarItem> fitItems(List<ToolbarItem> originalItems, int maxWidth) {
        // The groups decide both which items appear and in what order. Original items that no
        // group refers to are dropped.
        final List<MenuItemGroup> groups = getItemGroups(maxWidth, originalItems.size());
        final ArrayList<ToolbarItem> items = new ArrayList<>(groups.size());
        for (MenuItemGroup group : groups) {
            if (group.childIds == null) {
                // Group child ids are set to null, this means we can just add the contained item into the result set.
                ToolbarItem item = findItemById(originalItems, group.groupId);
                // An id missing from the original items is skipped silently.
                if (item != null) {
                    items.add(item);
                }

                continue;
            }

            // Children are looked up wherever they sit, so an item already inside another submenu
            // can be pulled into this group.
            final ArrayList<ToolbarItem> groupItems = new ArrayList<>(group.childIds.length);
            for (int childId : group.childIds) {
                ToolbarItem item = findItemById(originalItems, childId);
                if (item != null) {
                    groupItems.add(item);
                }
            }

            // If we couldn't find any child items to put into this group, we just ignore it.
            if (groupItems.isEmpty()) {
                continue;
            }

            // If a group item with this id already exists just use that and insert the submenu children, otherwise create a new group item.
            ToolbarItem item = findItemById(originalItems, group.groupId);
            // Reusing an existing group item keeps its current default selection. A new one takes
            // the first found child as default and as its position.
            if (item == null) {
                // The position is set to the position of the first child item.
                // That way the group item will actually be inserted in a reasonable place in the menu, no matter what.
                item = ToolbarItem.createGroupItem(group.groupId, groupItems.get(0).getPosition(), getGroupItemStyle(), groupItems, groupItems.get(0));
                // Tapping the newly created group item does not open its submenu.
                item.setOpenSubmenuOnClick(false);
            } else {
                item.updateSubMenuItems(groupItems, item.getDefaultSelectedMenuItem());
            }

            items.add(item);
        }

        // The grouped list is then fitted to maxWidth by the base class.
        return super.fitItems(items, maxWidth);
    }
}
