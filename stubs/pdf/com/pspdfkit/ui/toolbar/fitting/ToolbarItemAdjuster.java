// Plain stand-in for the PDF SDK: fits a toolbar's items into the slots it has.
package com.pspdfkit.ui.toolbar.fitting;

import com.pspdfkit.ui.toolbar.ToolbarItem;

import java.util.List;

public interface ToolbarItemAdjuster {

    List<ToolbarItem> fitItems(List<ToolbarItem> items, int desiredCount);

    /** Whether group items made while fitting are selectable. */
    default boolean getGroupItemStyle() {
        return false;
    }
}
