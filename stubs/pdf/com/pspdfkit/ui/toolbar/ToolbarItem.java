// Plain stand-in for the PDF SDK: one button of a toolbar, or a group of buttons shown as a sub-menu.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

public class ToolbarItem extends ImageButton {

    public enum Position {
        START, END
    }

    private final Position position;
    private final boolean selectableByDefault;
    private boolean selectable;
    private boolean tintingEnabled = true;
    private boolean openSubmenuOnClick = true;
    private boolean closeSubmenuOnItemClick = true;
    private boolean displayOutsideOfSubmenuIfPossible;
    private int iconColor;
    private int iconColorActivated;
    private List<ToolbarItem> subMenuItems;
    private ToolbarItem defaultSelectedMenuItem;

    private ToolbarItem(Context context, int id, Drawable icon, String title, Position position, boolean selectable) {
        super(context);
        setId(id);
        setImageDrawable(icon);
        setContentDescription(title);
        setBackground(null);
        this.position = position;
        this.selectableByDefault = selectable;
        this.selectable = selectable;
    }

    public static ToolbarItem createItem(Context context, int id, Drawable icon, String title, int iconColor, int iconColorActivated, Position position, boolean selectable) {
        final ToolbarItem item = new ToolbarItem(context, id, icon, title, position, selectable);
        item.iconColorActivated = iconColorActivated;
        item.setIconColor(iconColor);
        return item;
    }

    public static ToolbarItem createSingleItem(Context context, int id, Drawable icon, String title, int width, int height, Position position, boolean selectable) {
        final ToolbarItem item = new ToolbarItem(context, id, icon, title, position, selectable);
        item.setMinimumWidth(width);
        item.setMinimumHeight(height);
        return item;
    }

    /** A group shows the default selected item's icon; its sub-menu holds the sub items. */
    public static ToolbarItem createGroupItem(int id, Position position, boolean selectable, List<ToolbarItem> subMenuItems, ToolbarItem defaultSelectedMenuItem) {
        final ToolbarItem item = new ToolbarItem(defaultSelectedMenuItem.getContext(), id, defaultSelectedMenuItem.getDrawable(),
                String.valueOf(defaultSelectedMenuItem.getContentDescription()), position, selectable);
        item.iconColor = defaultSelectedMenuItem.iconColor;
        item.iconColorActivated = defaultSelectedMenuItem.iconColorActivated;
        item.tintingEnabled = defaultSelectedMenuItem.tintingEnabled;
        item.setSubMenuItems(subMenuItems, defaultSelectedMenuItem);
        return item;
    }

    public Position getPosition() {
        return position;
    }

    /** A selected item shows the activated colour. */
    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
        setImageTintList(tintingEnabled ? new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {iconColorActivated, iconColor}) : null);
    }

    /** Outlines the item in the tool's colour, as thick as the tool draws (at least one pixel). */
    public void applyToolStyle(int color, float thickness) {
        final GradientDrawable outline = new GradientDrawable();
        outline.setStroke(Math.max(1, Math.round(thickness)), color);
        setBackground(outline);
    }

    public void clearToolStyle() {
        setBackground(null);
    }

    public void setIcon(Drawable icon) {
        setImageDrawable(icon);
    }

    public void setTintingEnabled(boolean tintingEnabled) {
        this.tintingEnabled = tintingEnabled;
        setIconColor(iconColor);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isSelectableByDefault() {
        return selectableByDefault;
    }

    /** Only plain items may move out of a group. */
    public boolean isPromotable() {
        return subMenuItems == null;
    }

    public boolean isGroupItem() {
        return subMenuItems != null;
    }

    public void setOpenSubmenuOnClick(boolean openSubmenuOnClick) {
        this.openSubmenuOnClick = openSubmenuOnClick;
    }

    public boolean isOpenSubmenuOnClick() {
        return openSubmenuOnClick;
    }

    public void setCloseSubmenuOnItemClick(boolean closeSubmenuOnItemClick) {
        this.closeSubmenuOnItemClick = closeSubmenuOnItemClick;
    }

    public boolean isCloseSubmenuOnItemClick() {
        return closeSubmenuOnItemClick;
    }

    public void setDisplayOutsideOfSubmenuIfPossible(boolean displayOutsideOfSubmenuIfPossible) {
        this.displayOutsideOfSubmenuIfPossible = displayOutsideOfSubmenuIfPossible;
    }

    public boolean isDisplayOutsideOfSubmenuIfPossible() {
        return displayOutsideOfSubmenuIfPossible;
    }

    public List<ToolbarItem> getSubMenuItems() {
        return subMenuItems;
    }

    public ToolbarItem getDefaultSelectedMenuItem() {
        return defaultSelectedMenuItem;
    }

    public void setDefaultSelectedMenuItem(ToolbarItem defaultSelectedMenuItem) {
        this.defaultSelectedMenuItem = defaultSelectedMenuItem;
        if (defaultSelectedMenuItem != null) setImageDrawable(defaultSelectedMenuItem.getDrawable());
    }

    public void setSubMenuItems(List<ToolbarItem> subMenuItems, ToolbarItem defaultSelectedMenuItem) {
        this.subMenuItems = new ArrayList<>(subMenuItems);
        this.defaultSelectedMenuItem = defaultSelectedMenuItem != null ? defaultSelectedMenuItem : (subMenuItems.isEmpty() ? null : subMenuItems.get(0));
        if (this.defaultSelectedMenuItem != null) setImageDrawable(this.defaultSelectedMenuItem.getDrawable());
    }

    public void updateSubMenuItems(List<ToolbarItem> subMenuItems, ToolbarItem defaultSelectedMenuItem) {
        setSubMenuItems(subMenuItems, subMenuItems.contains(defaultSelectedMenuItem) ? defaultSelectedMenuItem : null);
    }
}
