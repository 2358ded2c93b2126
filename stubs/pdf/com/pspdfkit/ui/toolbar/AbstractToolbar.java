// Plain stand-in for the PDF SDK: a row of toolbar items bound to a controller, with an exit button at the end.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.ui.toolbar.fitting.ToolbarItemAdjuster;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractToolbar<C> extends LinearLayout {

    protected final ToolbarItem exitButton;
    private final List<ToolbarItem> menuItems = new ArrayList<>();
    private List<ToolbarItem> shownItems = new ArrayList<>();
    private ToolbarItemAdjuster groupingRule;
    private int dragButtonColor;
    private boolean draggable;
    private boolean useBackButtonForCloseWhenHorizontal;

    public AbstractToolbar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        exitButton = ToolbarItem.createItem(context, generateViewId(),
                AppCompatResources.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel),
                context.getString(android.R.string.cancel), getDefaultIconsColor(), getDefaultIconsColorActivated(), ToolbarItem.Position.END, false);
        exitButton.setOnClickListener(v -> onItemClicked(exitButton));
    }

    public abstract boolean hasController();

    protected abstract void onItemClicked(ToolbarItem item);

    public int getDefaultIconsColor() {
        return Color.WHITE;
    }

    public int getDefaultIconsColorActivated() {
        return Color.LTGRAY;
    }

    /** The stand-in toolbar is not draggable; the colour is kept for a drag handle. */
    public void setDragButtonColor(int color) {
        dragButtonColor = color;
    }

    /** The stand-in toolbar stays where it is laid out; the flag is kept for a drag handle. */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /** When set, a horizontal toolbar shows its exit button first, as a back button. */
    public void setUseBackButtonForCloseWhenHorizontal(boolean useBackButtonForCloseWhenHorizontal) {
        this.useBackButtonForCloseWhenHorizontal = useBackButtonForCloseWhenHorizontal;
    }

    public void setMenuItemGroupingRule(ToolbarItemAdjuster groupingRule) {
        this.groupingRule = groupingRule;
    }

    public void setMenuItems(List<ToolbarItem> items) {
        menuItems.clear();
        menuItems.addAll(items);
        shownItems = new ArrayList<>(items);
    }

    /** Lets a toolbar adjust its items (for example the default item of each group) before they are fitted. */
    public List<ToolbarItem> prepareMenuItems(List<ToolbarItem> menuItems) {
        return menuItems;
    }

    /** The items as fitted and grouped for the toolbar's width. */
    public List<ToolbarItem> getGroupedMenuItems() {
        return shownItems;
    }

    /** Looks through the items and the items of their groups. */
    protected ToolbarItem findItemById(int id, List<ToolbarItem> items) {
        for (ToolbarItem item : items) {
            if (item.getId() == id) return item;
            if (item.getSubMenuItems() != null) {
                for (ToolbarItem subItem : item.getSubMenuItems()) {
                    if (subItem.getId() == id) return subItem;
                }
            }
        }
        return null;
    }

    /** Selects the item, and the group that holds it, in place of any selected before. */
    public void selectItem(ToolbarItem item) {
        clearSelection();
        item.setSelected(true);
        for (ToolbarItem shown : shownItems) {
            if (shown.getSubMenuItems() != null && shown.getSubMenuItems().contains(item)) shown.setSelected(true);
        }
    }

    public void clearSelection() {
        for (ToolbarItem item : shownItems) {
            item.setSelected(false);
            if (item.getSubMenuItems() != null) {
                for (ToolbarItem subItem : item.getSubMenuItems()) subItem.setSelected(false);
            }
        }
    }

    /** Looks through the shown items and the items of their groups. */
    public ToolbarItem findItemById(int id) {
        for (ToolbarItem item : shownItems) {
            if (item.getId() == id) return item;
            if (item.getSubMenuItems() != null) {
                for (ToolbarItem subItem : item.getSubMenuItems()) {
                    if (subItem.getId() == id) return subItem;
                }
            }
        }
        for (ToolbarItem item : menuItems) {
            if (item.getId() == id) return item;
        }
        return null;
    }

    public void setItemEnabled(int id, boolean enabled) {
        final ToolbarItem item = findItemById(id);
        if (item != null) item.setEnabled(enabled);
    }

    public void setItemVisibility(int id, int visibility) {
        final ToolbarItem item = findItemById(id);
        if (item != null) item.setVisibility(visibility);
    }

    /** Fits the items into the width there is and shows them, followed by the exit button (or after it, when it serves as a back button). */
    public void refreshLayout() {
        removeAllViews();
        final boolean exitFirst = useBackButtonForCloseWhenHorizontal && getOrientation() == HORIZONTAL;
        final int itemWidth = Math.round(48 * getResources().getDisplayMetrics().density);
        final int slots = getWidth() > 0 ? Math.max(1, getWidth() / itemWidth - 1) : menuItems.size();
        final List<ToolbarItem> prepared = prepareMenuItems(new ArrayList<>(menuItems));
        shownItems = groupingRule != null ? groupingRule.fitItems(prepared, slots) : prepared;
        if (exitFirst) addExitButton(itemWidth);
        for (ToolbarItem item : shownItems) {
            if (item.getParent() instanceof ViewGroup) ((ViewGroup) item.getParent()).removeView(item);
            item.setOnClickListener(v -> onItemTapped(item));
            addView(item, new LayoutParams(itemWidth, itemWidth));
        }
        if (!exitFirst) addExitButton(itemWidth);
    }

    private void addExitButton(int itemWidth) {
        if (exitButton.getParent() instanceof ViewGroup) ((ViewGroup) exitButton.getParent()).removeView(exitButton);
        addView(exitButton, new LayoutParams(itemWidth, itemWidth));
    }

    /** The items are fitted again once the toolbar knows its width. */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width != oldWidth) post(this::refreshLayout);
    }

    private void onItemTapped(ToolbarItem item) {
        if (item.getSubMenuItems() == null || !item.isOpenSubmenuOnClick()) {
            onItemClicked(item);
            return;
        }
        final PopupMenu popup = new PopupMenu(getContext(), item);
        final List<ToolbarItem> subItems = item.getSubMenuItems();
        for (int i = 0; i < subItems.size(); i++) {
            popup.getMenu().add(Menu.NONE, i, i, subItems.get(i).getContentDescription()).setEnabled(subItems.get(i).isEnabled());
        }
        popup.setOnMenuItemClickListener(menuItem -> {
            onItemClicked(subItems.get(menuItem.getItemId()));
            return true;
        });
        popup.show();
    }
}
