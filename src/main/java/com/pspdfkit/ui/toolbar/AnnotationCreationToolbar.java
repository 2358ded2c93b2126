/*
 * Builds and runs a floating toolbar whose buttons pick annotation creation tools, undo or redo,
 * open the annotation inspector through a color item, or exit the mode. It shows nothing until
 * bind attaches a controller. bind registers this toolbar as a listener on the controller's
 * annotation manager and, when undo is enabled, on the fragment's undo manager, then builds the
 * items and refreshes the menu. Item IDs are turned into tool and variant pairs by an optional
 * mapper first and by the built-in toolsByItemId table second. That lookup runs both ways: from a
 * clicked item to its tool, and from the active tool back to its item for highlighting. Callbacks
 * from the manager and the undo history keep selection, item styles, the color item and undo/redo
 * enabled states in step with the controller.
 */
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.preferences.AnnotationPreferences;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.editing.UndoHistoryChangeListener;
import com.pspdfkit.editing.UndoManager;
import com.pspdfkit.settings.ToolbarSettings;
import com.pspdfkit.internal.ColorIcons;
import com.pspdfkit.internal.DeviceUtils;
import com.pspdfkit.internal.FeatureChecker;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.UndoRedoDrawable;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout.LayoutParams.LayoutPosition;
import com.pspdfkit.ui.toolbar.fitting.layouts.AnnotationCreationLayout;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A toolbar for creating annotations. It must be bound to an {@link AnnotationCreationController} by a call to
 * {@link #bind(AnnotationCreationController)}.
 */
public class AnnotationCreationToolbar extends AbstractToolbar<AnnotationCreationController> implements
        AnnotationModeListeners.AnnotationCreationSettingsListener,
        AnnotationModeListeners.AnnotationCreationModeListener,
        UndoHistoryChangeListener {

    /**
     * The styleable and the theme attribute are read twice: once in initialize for colors and
     * undo/redo icons, and again in createMenuItems for the per-tool icon resources.
     */
    private static final int[] iconsStyleable = R.styleable.pspdf__AnnotationCreationToolbarIcons;
    private static final int iconsStyleAttr = R.attr.pspdf__annotationCreationToolbarIconsStyle;

    /**
     * Built-in table from item ID to tool and variant. createMenuItems fills it only for items
     * whose icon loaded. Each build adds or overwrites entries but never removes them, and lookups
     * check it after itemToolMapper.
     */
    SparseArray<Pair<AnnotationCreationTool, AnnotationToolVariant>> toolsByItemId = new SparseArray<>();

    /**
     * IDs of built-in items flagged activatedByDefault. isItemActivated treats these, plus any ID
     * the mapper maps, as items that carry a tool style.
     */
    Set<Integer> activatedItemIds = new HashSet<>();
    @ColorInt
    private int iconsColor;
    @ColorInt
    private int iconsColorActivated;
    @DrawableRes
    private int undoIconRes;
    @DrawableRes
    private int redoIconRes;
    /**
     * Public, and also set through setItemToAnnotationToolMapper. When it maps an ID, its entry
     * wins over toolsByItemId in both lookup directions.
     */
    @Nullable
    public ItemToolMapper itemToolMapper;

    /**
     * Null while unbound. Most refresh methods return early in that state, and onItemClicked fails
     * its state check.
     */
    @Nullable
    AnnotationCreationController controller;

    /**
     * Set only when the fragment's configuration enables undo, so every use checks it for null.
     */
    private UndoManager undoManager;
    /**
     * Combined undo/redo icon, created in addUndoRedoItems and kept current by
     * updateUndoRedoState.
     */
    private UndoRedoDrawable undoRedoIcon;

    /**
     * Utility interface to allow mapping toolbar items to custom tools and variants.
     */
    public interface ItemToolMapper {
        /**
         * Should return a sparse array mapping item IDs to tools and variants.
         */
        @NonNull
        SparseArray<Pair<AnnotationCreationTool, AnnotationToolVariant>> getItemToolMap();

        /**
         * Returns whether the given item ID is mapped by this mapper.
         */
        boolean isItemMapped(int itemId);
    }

    /**
     * Only reads theme attributes and sets up the layout. The menu items are built later, when
     * bind is called.
     */
    public AnnotationCreationToolbar(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    /**
     * The color item sits at END and is untinted because its drawable already carries the colors.
     * It starts INVISIBLE, which keeps its layout slot, until updatePickerItem sees
     * controller.shouldDisplayPicker() return true.
     */
    private void addColorPickerItem(@NonNull final Context context, @NonNull final List<ToolbarItem> menuItems) {
        final ToolbarItem colorPickerItem = ToolbarItem.createItem(
                context, R.id.pspdf__annotation_creation_toolbar_item_picker,
                ColorIcons.getColorIcon(context, iconsColor, iconsColorActivated),
                Preconditions.getString(context, R.string.pspdf__edit_menu_color, null),
                iconsColor,
                iconsColorActivated,
                ToolbarItem.Position.END,
                false);
        colorPickerItem.setTintingEnabled(false);
        colorPickerItem.setVisibility(View.INVISIBLE);
        menuItems.add(colorPickerItem);
    }

    /**
     * Adds the edit operations according to the current configuration.
     */
    private void addUndoRedoItems(@NonNull final Context context, @Nullable final PdfConfiguration configuration, @NonNull final List<ToolbarItem> menuItems) {
        // A null configuration, as when no controller is bound, counts as everything allowed, so
        // both buttons are added.
        if (configuration != null && !configuration.isUndoEnabled()) {
            return;
        }

        // Adds a standalone undo item, with redo after it only when redo is allowed. For example,
        // undo on and redo off gives the undo item and the group below, but no standalone redo
        // item.
        menuItems.add(
                ToolbarItem.createItem(
                        context, R.id.pspdf__annotation_creation_toolbar_item_undo,
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(context, undoIconRes), Preconditions.getString(context, R.string.pspdf__undo, null),
                        iconsColor, iconsColorActivated, ToolbarItem.Position.END, false));
        if (configuration == null || configuration.isRedoEnabled()) {
            menuItems.add(
                    ToolbarItem.createItem(
                            context, R.id.pspdf__annotation_creation_toolbar_item_redo,
                            androidx.appcompat.content.res.AppCompatResources.getDrawable(context, redoIconRes), Preconditions.getString(context, R.string.pspdf__redo, null),
                            iconsColor, iconsColorActivated, ToolbarItem.Position.END, false));
        }

        // The group reuses the undo item's ID but draws the combined icon. updateUndoRedoState
        // drives the group's enabled state through the group ID.
        undoRedoIcon = new UndoRedoDrawable(context, configuration == null || configuration.isUndoEnabled(), configuration == null || configuration.isRedoEnabled(), undoIconRes, redoIconRes);
        final ToolbarItem undoItem = ToolbarItem.createItem(
                context, R.id.pspdf__annotation_creation_toolbar_item_undo,
                undoRedoIcon, Preconditions.getString(context, R.string.pspdf__undo, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.END, false);
        final ToolbarItem undoRedoItem = ToolbarItem.createGroupItem(
                R.id.pspdf__annotation_creation_toolbar_group_undo_redo, ToolbarItem.Position.END,
                false, new ArrayList<>(), undoItem);
        // Tapping the group opens no submenu; onItemClicked treats the group ID as an undo.
        undoRedoItem.setOpenSubmenuOnClick(false);
        undoRedoItem.setCloseSubmenuOnItemClick(false);
        menuItems.add(undoRedoItem);
        // Sets the starting enabled states at once. This does nothing if no undo manager has been
        // attached yet.
        updateUndoRedoState();
    }

    /**
     * For each top-level item that maps to a tool, directly or through any sub-item, picks the
     * sub-item the group shows. Applying styles is deferred to the next animation frame through
     * postOnAnimation, and the same list is returned.
     */
    @Override
    public List<ToolbarItem> prepareMenuItems(@NonNull List<ToolbarItem> menuItems) {
        // Pick the default sub-item of each item that has tools, following the stored tool order.
        final List<Pair<AnnotationCreationTool, AnnotationToolVariant>> orderedTools = ToolbarSettings.getInstance(getContext()).getOrderedTools();
        for (ToolbarItem item : menuItems) {
            if (!hasToolForItem(item.getId(), menuItems)) {
                continue;
            }
            selectDefaultSubItem(orderedTools, item);
        }


        postOnAnimation(this::refreshItemStates);
        return menuItems;
    }

    /**
     * Binds the given {@link AnnotationCreationController} to this toolbar.
     *
     * @param controller The controller to bind.
     */
    public void bind(@NonNull AnnotationCreationController controller) {
        // Unbinding first removes the listeners left by any earlier controller, so rebinding
        // leaves no stale or duplicate registrations.
        unbind();
        this.controller = controller;

        controller.getAnnotationManager().addOnAnnotationCreationModeSettingsChangeListener(this);
        this.controller.getAnnotationManager().addOnAnnotationCreationModeChangeListener(this);
        // The undo manager is attached before the items are built because addUndoRedoItems calls
        // updateUndoRedoState, which does nothing without one. The controller must also be set
        // first, since createMenuItems reads its configuration.
        attachUndoManager(this.controller);

        setMenuItems(createMenuItems());

        // true makes refreshMenu also call refreshLayout after updating states.
        refreshMenu(true);
    }

    /**
     * Called when the undo history has changed.
     */
    @Override
    public void onHistoryChanged(@NonNull UndoManager undoManager) {
        updateUndoRedoState();
    }

    /**
     * Unbinds this toolbar from a previously bound {@link AnnotationCreationController}.
     */
    public void unbind() {
        // Does nothing when nothing is bound. The undo listener is detached here too, so it lasts
        // exactly as long as the controller binding.
        if (controller != null) {
            controller.getAnnotationManager().removeOnAnnotationCreationModeSettingsChangeListener(this);
            controller.getAnnotationManager().removeOnAnnotationCreationModeChangeListener(this);

            controller = null;

            detachUndoManager();
        }
    }

    @Override
    protected void onItemClicked(@NonNull final ToolbarItem passedItem) {
        // A click before bind fails this state check rather than being ignored.
        Preconditions.checkState(controller != null, "Controller must be bind to the AnnotationCreationToolbar before menu clicks can be handled.");
        // Holds the negation of the item's selected flag at click time. It is read below only to
        // decide whether tapping the active tool turns it off.
        final boolean wasSelected = !passedItem.isSelected();
        ToolbarItem item = passedItem;
        // A group item stands for the sub-item it currently shows, so the click is handled as if
        // that sub-item were tapped, including its enabled check.
        if (item.getDefaultSelectedMenuItem() != null) {
            item = item.getDefaultSelectedMenuItem();
        }
        if (!item.isEnabled()) {
            // Ignore disabled item clicks.
            return;
        }

        if (item.getId() == R.id.pspdf__annotation_creation_toolbar_item_picker) {
            controller.toggleAnnotationInspector();
        } else if (item == exitButton) {
            controller.exitActiveMode();
        } else if (item.getId() == R.id.pspdf__annotation_creation_toolbar_item_undo || item.getId() == R.id.pspdf__annotation_creation_toolbar_group_undo_redo) {
            if (undoManager != null && undoManager.canUndo()) {
                undoManager.undo();
            }
        } else if (item.getId() == R.id.pspdf__annotation_creation_toolbar_item_redo) {
            if (undoManager != null && undoManager.canRedo()) {
                undoManager.redo();
            }
        } else {
            // Any other item is looked up as a tool; an unmapped ID does nothing.
            Pair<AnnotationCreationTool, AnnotationToolVariant> tool = getToolForItem(item.getId());
            if (tool != null) {
                AnnotationCreationTool newAnnotationCreationMode = tool.first;
                AnnotationToolVariant newAnnotationCreationVariant = tool.second;

                // If the requested mode is currently active, then switch back to "selection mode".
                boolean requestedModeIsCurrentMode = newAnnotationCreationMode != AnnotationCreationTool.NONE
                        || controller.getActiveAnnotationTool() != AnnotationCreationTool.NONE;
                // The change is skipped only when both the requested tool and the active tool are
                // NONE. In every other case the controller receives a mode change.
                if (requestedModeIsCurrentMode) {
                    boolean sameMode = newAnnotationCreationMode == controller.getActiveAnnotationTool() && newAnnotationCreationVariant.equals(controller.getActiveAnnotationToolVariant());
                    // Worked case: INK with variant V is active, and the user taps the INK/V item
                    // while its selected flag is true. Then wasSelected is false and sameMode is
                    // true, so the request becomes NONE with the default variant, which turns the
                    // tool off.
                    if (sameMode && !wasSelected) {
                        newAnnotationCreationMode = AnnotationCreationTool.NONE;
                    }

                    // NONE is always paired with the default variant, whatever variant the item
                    // carried.
                    AnnotationToolVariant defaultVariant = newAnnotationCreationMode == AnnotationCreationTool.NONE
                            ? AnnotationToolVariant.defaultVariant() : newAnnotationCreationVariant;

                    controller.changeAnnotationCreationMode(newAnnotationCreationMode, defaultVariant);
                }
            }
        }
    }

    @Override
    public void onAnnotationCreationModeSettingsChange(@NonNull AnnotationCreationController controller) {
        // A settings change only updates the color item and the active item's style; selection and
        // layout stay as they are.
        updatePickerItem();
        updateSelectedStyle();
    }

    @Override
    public void onChangeAnnotationCreationMode(@NonNull AnnotationCreationController controller) {
        // A mode change re-syncs selection and styles without rebuilding the layout.
        refreshMenu(false);
    }

    @Override
    public boolean hasController() {
        return controller != null;
    }

    /**
     * Entering and exiting need no work here; the state follows onChangeAnnotationCreationMode
     * instead.
     */
    @Override
    public void onEnterAnnotationCreationMode(@NonNull AnnotationCreationController controller) {
    }

    @Override
    public void onExitAnnotationCreationMode(@NonNull AnnotationCreationController controller) {
    }

    /**
     * Sets the mapping from toolbar item IDs to {@link AnnotationCreationTool}s and variants. Item IDs that the
     * mapper doesn't map use the built-in tools.
     */
    public void setItemToAnnotationToolMapper(@Nullable final ItemToolMapper itemToolMapper) {
        // Only stores the mapper, with no rebuild or restyle. The new mapping applies at the next
        // lookup, such as the next click or refresh.
        this.itemToolMapper = itemToolMapper;
    }

    /**
     * Returns the {@link AnnotationCreationTool} for the given menu item id.
     */
    @Nullable
    private Pair<AnnotationCreationTool, AnnotationToolVariant> getToolForItem(int itemId) {
        // Fetches the mapper's map on every call. An ID the map lacks, for which SparseArray.get
        // returns null, falls back to the built-in table, which may also return null.
        final Pair<AnnotationCreationTool, AnnotationToolVariant> toolVariant =
                itemToolMapper != null ? itemToolMapper.getItemToolMap().get(itemId) : null;
        return toolVariant != null ? toolVariant : toolsByItemId.get(itemId);
    }

    /**
     * Reverse lookup for the active tool. It scans the mapper's map and keeps the last matching
     * key, then scans toolsByItemId only if the mapper gave no match. SparseArray walks keys in
     * ascending order, so when several IDs map to the same pair the highest ID wins.
     */
    @Nullable
    private Integer getItemIdForTool(final Pair<AnnotationCreationTool, AnnotationToolVariant> toolVariant) {
        Integer toolForItem = null;
        if (itemToolMapper != null) {
            SparseArray<Pair<AnnotationCreationTool, AnnotationToolVariant>> customTools = itemToolMapper.getItemToolMap();
            for (int i = 0; i < customTools.size(); i++) {
                int key = customTools.keyAt(i);
                if (customTools.get(key).equals(toolVariant)) {
                    toolForItem = key;
                }
            }
        }
        if (toolForItem == null) {
            for (int i = 0; i < toolsByItemId.size(); i++) {
                int key = toolsByItemId.keyAt(i);
                if (toolsByItemId.get(key).equals(toolVariant)) {
                    toolForItem = key;
                }
            }
        }
        return toolForItem;
    }

    @NonNull
    private String getItemTitle(@NonNull final Context context, @NonNull final AnnotationToolItem item) {
        // Resolves the enum entry's title string resource.
        return Preconditions.getString(context, item.titleRes, null);
    }

    /**
     * Recursive: a group item styles its sub-items first, then itself. A plain item uses its own
     * tool and a group uses the tool of the sub-item it shows. Only activated IDs get a style from
     * the controller's annotation preferences; all others have their style cleared. Does nothing
     * before bind.
     */
    private void applyItemStyles(@NonNull final List<ToolbarItem> menuItems) {
        if (controller == null) {
            return;
        }
        for (ToolbarItem item : menuItems) {
            if (item.isGroupItem()) {
                // Style the sub-items as well.
                applyItemStyles(item.getSubMenuItems());
            }

            Pair<AnnotationCreationTool, AnnotationToolVariant> tool = null;
            if (!item.isGroupItem()) {
                if (isItemActivated(item.getId())) {
                    tool = getToolForItem(item.getId());
                }
            } else {
                ImageButton defaultItem = item.getDefaultSelectedMenuItem();
                if (defaultItem != null && isItemActivated(defaultItem.getId())) {
                    tool = getToolForItem(defaultItem.getId());
                }
            }
            if (tool != null) {
                // Uses the preferences stored per tool and variant, unlike updateSelectedStyle,
                // which applies the controller's current color and thickness.
                AnnotationPreferences preferences = controller.getAnnotationPreferences();
                item.applyToolStyle(
                        preferences.getColor(tool.first, tool.second),
                        preferences.getThickness(tool.first, tool.second));
            } else {
                item.clearToolStyle();
            }
        }
    }

    /**
     * Returns whether the item or, for a group, its sub-items are mapped to a tool.
     */
    private boolean hasToolForItem(int itemId, @NonNull final List<ToolbarItem> menuItems) {
        // A directly mapped ID counts at once. Otherwise a group counts if any sub-item counts,
        // searched recursively within the sub-item list. An ID not found in menuItems gives false.
        if (getToolForItem(itemId) != null) {
            return true;
        }
        boolean hasTool = false;
        final ToolbarItem item = findItemById(itemId, menuItems);
        if (item != null && item.isGroupItem() && item.getSubMenuItems() != null) {
            for (ToolbarItem subItem : item.getSubMenuItems()) {
                hasTool |= hasToolForItem(subItem.getId(), item.getSubMenuItems());
            }
        }
        return hasTool;
    }

    /**
     * The runnable posted by prepareMenuItems, styling the grouped item list.
     */
    private void refreshItemStates() {
        applyItemStyles(getGroupedMenuItems());
    }

    /**
     * An ID the mapper maps is always activated. Any other ID is activated only if it was flagged
     * by default when the built-in items were built.
     */
    private boolean isItemActivated(int itemId) {
        boolean isInMap = false;
        if (itemToolMapper != null) {
            isInMap = itemToolMapper.isItemMapped(itemId);
        }
        return !isInMap ? activatedItemIds.contains(itemId) : isInMap;
    }

    /**
     * Rank is the tool's index in the stored tool order, lower meaning earlier. For example, with
     * the order [A, B, C], sub-items mapped to C and B get ranks 2 and 1, so the B sub-item
     * becomes the default. If no sub-item has a rank, a default chosen earlier is kept; only a
     * group with no default gets its first sub-item.
     */
    private void selectDefaultSubItem(@NonNull final List<Pair<AnnotationCreationTool, AnnotationToolVariant>> tools,
                                      @NonNull final ToolbarItem item) {
        final List<ToolbarItem> subItems = item.getSubMenuItems();
        if (subItems == null || subItems.isEmpty()) {
            return;
        }

        int highestToolRank = Integer.MAX_VALUE;
        ToolbarItem highestRankedItem = null;
        for (ToolbarItem subItem : subItems) {
            final int toolRank = tools.indexOf(getToolForItem(subItem.getId()));
            // -1 means the tool is absent from the stored order, so it is skipped. The strict
            // comparison keeps the first sub-item when two share a rank.
            if (toolRank != -1 && toolRank < highestToolRank) {
                highestToolRank = toolRank;
                highestRankedItem = subItem;
            }
        }
        if (highestRankedItem != null) {
            item.setDefaultSelectedMenuItem(highestRankedItem);
        } else if (item.getDefaultSelectedMenuItem() == null) {
            // Fall back to the first sub-item.
            item.setDefaultSelectedMenuItem(subItems.get(0));
        }
    }

    /**
     * Reads the fragment's configuration, not the controller's. When undo is off there,
     * undoManager stays null and the undo/redo items get no enabled-state updates.
     */
    private void attachUndoManager(@NonNull final AnnotationCreationController controller) {
        final PdfFragment fragment = controller.getFragment();
        if (fragment.getConfiguration().isUndoEnabled()) {
            undoManager = fragment.getUndoManager();
            undoManager.addOnUndoHistoryChangeListener(this);
        }
    }

    @NonNull
    private List<ToolbarItem> createMenuItems() {
        final Context context = getContext();
        exitButton.setIconColor(iconsColor);
        final FeatureChecker featureChecker = FontManager.getFeatureChecker();
        final PdfConfiguration configuration = controller != null ? controller.getConfiguration() : null;

        // Build the menu items.
        final ArrayList<ToolbarItem> menuItems = new ArrayList<>(20);
        // Load icons.
        final TypedArray iconIds = context.getTheme().obtainStyledAttributes(null, iconsStyleable, iconsStyleAttr, 0);
        // Create menu items for each tool.
        for (AnnotationToolItem item : AnnotationToolItem.values()) {
            if (!isToolAvailable(configuration, featureChecker, item)) {
                continue;
            }

            // The theme may override each tool's icon; otherwise the enum's default icon resource
            // is used. An item whose drawable fails to load is skipped entirely and never enters
            // toolsByItemId.
            Drawable icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconIds.getResourceId(item.iconRes, item.defaultIconRes));
            if (icon != null) {
                ToolbarItem toolbarItem = ToolbarItem.createItem(context, item.id, icon, getItemTitle(context, item), iconsColor, iconsColorActivated, ToolbarItem.Position.START, true);
                menuItems.add(toolbarItem);

                // Remember the tool and variant of each item.
                toolsByItemId.put(item.id, new Pair<>(item.tool, item.variant));

                // Remember the items that are activated by default.
                if (item.activatedByDefault) {
                    activatedItemIds.add(item.id);
                }
            }
        }
        // The TypedArray is recycled only after every icon ID has been read.
        iconIds.recycle();

        addUndoRedoItems(context, configuration, menuItems);
        addColorPickerItem(context, menuItems);
        return menuItems;
    }

    /**
     * A null configuration makes every tool available. For example, with INK annotations disabled
     * the eraser is hidden even if the ERASER tool is enabled.
     */
    private boolean isToolAvailable(@Nullable PdfConfiguration configuration, @NonNull FeatureChecker featureChecker, AnnotationToolItem item) {
        if (item == AnnotationToolItem.ERASER_ITEM) {
            // The eraser is only shown when ink annotations and the eraser tool are enabled.
            return configuration == null || featureChecker.isAnnotationTypeEnabled(configuration, AnnotationType.INK) && featureChecker.isToolEnabled(configuration, AnnotationCreationTool.ERASER);
        }
        return configuration == null || featureChecker.isToolEnabled(configuration, item.tool);
    }

    /**
     * Repeated calls do nothing once the manager has been cleared.
     */
    private void detachUndoManager() {
        if (undoManager != null) {
            undoManager.removeOnUndoHistoryChangeListener(this);
            undoManager = null;
        }
    }

    /**
     * Updates the undo/redo state, the picker item, the active tool and the item styles.
     *
     * @param rebuild Whether the toolbar's menu should be rebuilt as well.
     */
    private void refreshMenu(boolean rebuild) {
        // Before bind there is nothing to sync.
        if (controller == null) {
            return;
        }

        updateUndoRedoState();
        updatePickerItem();
        // Undo/redo state, the color item and selection are updated first, then the optional
        // layout rebuild, and the tool styles are applied last over the grouped item list.
        updateActiveTool();

        if (rebuild) {
            refreshLayout();
        }

        // Reapply the tool styles to all items.
        applyItemStyles(getGroupedMenuItems());
    }

    /**
     * Selects the menu item of the active {@link AnnotationCreationTool}.
     */
    private void updateActiveTool() {
        if (controller == null) {
            return;
        }

        AnnotationCreationTool activeTool = controller.getActiveAnnotationTool();
        AnnotationToolVariant activeAnnotationVariant = controller.getActiveAnnotationToolVariant();
        // A missing tool or variant leaves the selection unchanged. NONE clears it. An active tool
        // with no matching item ID, or with no such item in the toolbar, also leaves it unchanged.
        if (activeTool == null || activeAnnotationVariant == null) {
            return;
        }

        if (activeTool == AnnotationCreationTool.NONE) {
            clearSelection();
        } else {
            Integer activeItemId = getItemIdForTool(new Pair<>(activeTool, activeAnnotationVariant));
            if (activeItemId != null) {
                final ToolbarItem activeItem = findItemById(activeItemId);
                if (activeItem != null) {
                    selectItem(activeItem);
                }
            }
        }
    }

    /**
     * Updates the color picker menu item.
     */
    private void updatePickerItem() {
        if (controller == null) {
            return;
        }

        // The icon is rebuilt from the controller's current color only while the item is shown.
        // When hidden, the item becomes INVISIBLE and keeps its slot.
        final boolean displayPicker = controller.shouldDisplayPicker();
        final int itemId = R.id.pspdf__annotation_creation_toolbar_item_picker;
        final ToolbarItem item = findItemById(itemId);
        if (item != null && displayPicker) {
            item.setIcon(ColorIcons.getColorIcon(getContext(), iconsColor, controller.getColor()));
        }

        setItemVisibility(itemId, displayPicker ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Updates the selected menu item style.
     */
    private void updateSelectedStyle() {
        if (controller == null) {
            return;
        }

        AnnotationCreationTool activeTool = controller.getActiveAnnotationTool();
        AnnotationToolVariant activeAnnotationVariant = controller.getActiveAnnotationToolVariant();
        if (activeTool == null || activeAnnotationVariant == null) {
            return;
        }

        // Looks up the item for the active tool, and any group showing that item as its default
        // sub-item; the last such group in list order wins. If the item is activated, both get the
        // controller's current color and thickness; otherwise both have their styles cleared.
        final Integer activeItemId = getItemIdForTool(new Pair<>(activeTool, activeAnnotationVariant));
        if (activeItemId == null) {
            return;
        }

        Integer groupId = null;
        for (ToolbarItem item : getGroupedMenuItems()) {
            if (item.getDefaultSelectedMenuItem() != null && item.getDefaultSelectedMenuItem().getId() == activeItemId) {
                groupId = item.getId();
            }
        }
        final ToolbarItem activeItem = findItemById(activeItemId);
        final ToolbarItem activeGroupItem = groupId != null ? findItemById(groupId) : null;

        if (!isItemActivated(activeItemId)) {
            if (activeItem != null) {
                activeItem.clearToolStyle();
            }
            if (activeGroupItem != null) {
                activeGroupItem.clearToolStyle();
            }
        } else {
            int color = controller.getColor();
            float thickness = controller.getThickness();
            if (activeItem != null) {
                activeItem.applyToolStyle(color, thickness);
            }
            if (activeGroupItem != null) {
                activeGroupItem.applyToolStyle(color, thickness);
            }
        }
    }

    /**
     * Updates undo redo menu items as well as overlapping undo / redo icon.
     */
    private void updateUndoRedoState() {
        // No undo manager means undo is off in the fragment configuration or nothing is bound. The
        // items then keep their current state.
        if (undoManager == null) {
            return;
        }

        final PdfConfiguration config = controller != null ? controller.getConfiguration() : null;

        final boolean undoAllowedByConfiguration = config == null || config.isUndoEnabled();
        final boolean redoAllowedByConfiguration = config == null || config.isRedoEnabled();

        final boolean canUndo = undoManager.canUndo();
        final boolean canRedo = undoManager.canRedo();

        // Enable or disable the group item.
        setItemEnabled(R.id.pspdf__annotation_creation_toolbar_group_undo_redo,
                (undoAllowedByConfiguration && canUndo) || (redoAllowedByConfiguration && canRedo));

        // Enable or disable the undo button.
        setItemEnabled(R.id.pspdf__annotation_creation_toolbar_item_undo, canUndo);
        // Enable or disable the redo button.
        setItemEnabled(R.id.pspdf__annotation_creation_toolbar_item_redo, canRedo);

        // The combined icon also follows the raw canUndo and canRedo values.
        undoRedoIcon.setUndoEnabled(canUndo);
        undoRedoIcon.setRedoEnabled(canRedo);
    }

    /**
     * Reads the icon colors and undo/redo icon resources from the theme, falling back to the
     * library defaults. It then sets up the exit and drag button colors, dragging, the layout
     * position and the item grouping rule.
     */
    private void initialize(@NonNull final Context context) {
        setId(R.id.pspdf__annotation_creation_toolbar);

        final TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(null, iconsStyleable, iconsStyleAttr, 0);
        iconsColor = themeAttributes.getColor(R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__iconsColor, getDefaultIconsColor());
        iconsColorActivated = themeAttributes.getColor(R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__iconsColorActivated, getDefaultIconsColorActivated());
        undoIconRes = themeAttributes.getResourceId(R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__undoIcon, R.drawable.pspdf__ic_undo);
        redoIconRes = themeAttributes.getResourceId(R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__redoIcon, R.drawable.pspdf__ic_redo);
        themeAttributes.recycle();

        exitButton.setIconColor(iconsColor);
        setDragButtonColor(iconsColor);
        setDraggable(true);
        // Place the toolbar at the top by default.
        LayoutPosition position = LayoutPosition.TOP;
        // On small screens, place it on the left.
        if (DeviceUtils.isSmallScreen(getContext(), 540)) {
            position = LayoutPosition.LEFT;
        }
        // A position stored in ToolbarSettings for this toolbar overrides the computed default.
        position = ToolbarSettings.getInstance(getContext()).getLayoutPosition(this, position);
        // Every LayoutPosition value is allowed, while the starting position is the one chosen
        // above.
        setLayoutParams(new ToolbarCoordinatorLayout.LayoutParams(position, EnumSet.allOf(LayoutPosition.class)));
        // AnnotationCreationLayout is set as the rule for grouping the menu items.
        setMenuItemGroupingRule(new AnnotationCreationLayout(getContext()));

        setUseBackButtonForCloseWhenHorizontal(false);
    }

}
