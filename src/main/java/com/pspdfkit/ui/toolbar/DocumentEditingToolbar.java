/*
 * Builds and maintains the toolbar shown while editing a document's pages, and turns item taps
 * into calls on a DocumentEditingController. The constructor reads themed icon colors and
 * drawables, picks the toolbar's position and builds the whole item list before any controller is
 * bound, so items that depend on the controller start disabled. setController registers the
 * toolbar as a page-selection listener and refreshes item states. Each selection change and each
 * handled click refreshes them again from the controller's selection, undo/redo, export and
 * empty-document state. clearController unregisters the listener and drops the reference, and
 * setController calls it first so an earlier controller never stays registered.
 */
package com.pspdfkit.ui.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.R;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.DeviceUtils;
import com.pspdfkit.ui.special_mode.controller.DocumentEditingController;
import com.pspdfkit.ui.toolbar.fitting.layouts.DefaultLayout;
import com.pspdfkit.ui.mode.listeners.DocumentEditingModeListeners;
import com.pspdfkit.settings.ToolbarSettings;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * A toolbar that is responsible for document editing. It is bound to
 * {@link DocumentEditingController}.
 */
public class DocumentEditingToolbar extends AbstractToolbar<DocumentEditingController>  implements DocumentEditingModeListeners.PageSelectionListener {

    /**
     * Theme attribute that points at the style holding this toolbar's icon colors and drawables;
     * initAttributes passes it as the default style attribute to obtainStyledAttributes.
     */
    @StyleRes private static final int iconsStyleAttr = R.attr.pspdf__documentEditingToolbarIconsStyle;
    /**
     * Attribute array read from that style; the indices passed to getColor and getResourceId in
     * initAttributes must come from this same styleable.
     */
    @SuppressWarnings("ConstantConditions")
    @SuppressLint("ResourceType")
    @StyleableRes private static final int[] iconsStyleable = R.styleable.pspdf__DocumentEditingToolbarIcons;

    // Applied to toolbar buttons.
    @ColorInt private int iconsColor;
    /**
     * Activated-state color from the theme, falling back to getDefaultIconsColorActivated; it is
     * passed, with iconsColor, to every item createMenuItems builds.
     */
    @ColorInt private int iconsColorActivated;

    /**
     * Drawable ids resolved from the theme style in initAttributes, each falling back to a bundled
     * drawable; createMenuItems reads them, so they must be assigned before it runs.
     */
    @DrawableRes private int undoIconRes;
    @DrawableRes private int redoIconRes;
    @DrawableRes private int rotateIconRes;
    @DrawableRes private int removeIconRes;
    @DrawableRes private int exportIconRes;
    @DrawableRes private int importIconRes;
    @DrawableRes private int duplicateIconRes;
    @DrawableRes private int moreIconRes;
    @DrawableRes private int doneIconRes;

    /**
     * Controller associated to this component.
     */
    /* Package */ DocumentEditingController controller;

    /**
     * Passes null attributes and 0 to initAttributes, so styling comes only from the theme
     * attribute above.
     */
    public DocumentEditingToolbar(@NonNull Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    /**
     * Syncs item enabled state and visibility with the controller, and does nothing while none is
     * bound. It runs after setController, after every click and on each page-selection change.
     */
    private void refreshMenuItems() {
        if (controller == null) return;
        // Page actions need at least one selected page: with zero pages selected, duplicate,
        // rotate, export and remove are all disabled.
        final boolean pagesSelected = !controller.getSelectedPages().isEmpty();
        // Set enabled on all items.
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_duplicate_pages, pagesSelected);
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_rotate_pages, pagesSelected);
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_export_pages, pagesSelected);
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_remove_pages, pagesSelected);

        // Export is hidden with GONE rather than disabled when the controller reports it off, so
        // it takes no room in the layout.
        setItemVisibility(R.id.pspdf__document_editing_toolbar_item_export_pages, controller.isExportEnabled() ? View.VISIBLE : View.GONE);
        // Undo and redo mirror the controller. The save item below is enabled only when undo is
        // available and the document is not empty, so after all pages are removed it stays
        // disabled even though undo is possible.
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_undo, controller.isUndoEnabled());
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_redo, controller.isRedoEnabled());
        // done button is only enabled when appropriate.
        setItemEnabled(R.id.pspdf__document_editing_toolbar_item_done, controller.isUndoEnabled() && !controller.isDocumentEmpty());
        // Re-lays out the toolbar so visibility changes, such as export becoming GONE, take
        // effect.
        refreshLayout();
    }

    /**
     * Builds the item list once, from initAttributes, when no controller is usually bound yet.
     * List order is insertion order; where an item actually appears follows from its Position and
     * the grouping rule set in initAttributes.
     */
    private List<ToolbarItem> createMenuItems() {
        Context context = getContext();
        List<ToolbarItem> items = new ArrayList<>();

        // Page actions sit at START; only the save item below uses END.
        items.add(ToolbarItem.createItem(context, R.id.pspdf__document_editing_toolbar_item_rotate_pages,
                AppCompatResources.getDrawable(context, rotateIconRes),
                Preconditions.getString(context, R.string.pspdf__rotate_pages, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.START, false));
        items.add(ToolbarItem.createItem(context, R.id.pspdf__document_editing_toolbar_item_duplicate_pages,
                AppCompatResources.getDrawable(context, duplicateIconRes),
                Preconditions.getString(context, R.string.pspdf__duplicate_pages, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.START, false));
        items.add(ToolbarItem.createItem(context, R.id.pspdf__document_editing_toolbar_item_remove_pages,
                AppCompatResources.getDrawable(context, removeIconRes),
                Preconditions.getString(context, R.string.pspdf__delete_pages, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.START, false));

        // done button
        items.add(ToolbarItem.createItem(context, R.id.pspdf__document_editing_toolbar_item_done,
                AppCompatResources.getDrawable(context, doneIconRes),
                Preconditions.getString(context, R.string.pspdf__save, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.END, false));

        // Undo and redo get their enabled state here because the list is built before
        // setController; with a null controller both start disabled.
        ToolbarItem undoItem = ToolbarItem.createItem(context, R.id.pspdf__document_editing_toolbar_item_undo,
                AppCompatResources.getDrawable(context, undoIconRes),
                Preconditions.getString(context, R.string.pspdf__undo, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.START, false);
        undoItem.setEnabled(controller != null && controller.isUndoEnabled());
        items.add(undoItem);

        ToolbarItem redoItem = ToolbarItem.createItem(context, R.id.pspdf__document_editing_toolbar_item_redo,
                AppCompatResources.getDrawable(context, redoIconRes),
                Preconditions.getString(context, R.string.pspdf__redo, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.START, false);
        redoItem.setEnabled(controller != null && controller.isRedoEnabled());
        items.add(redoItem);

        // The "more" item serves as the group's button and has the same id as the group, which
        // starts with no children.
        ToolbarItem moreItem = ToolbarItem.createItem(context, R.id.pspdf__document_editing_toolbar_group_more,
                AppCompatResources.getDrawable(context, moreIconRes),
                Preconditions.getString(context, R.string.pspdf__more_options, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.START, false);
        // The "more" group starts out empty.
        items.add(ToolbarItem.createGroupItem(R.id.pspdf__document_editing_toolbar_group_more, ToolbarItem.Position.START, false, new ArrayList<>(), moreItem));

        items.add(ToolbarItem.createItem(context, R.id.pspdf__document_editing_toolbar_item_export_pages,
                AppCompatResources.getDrawable(context, exportIconRes),
                Preconditions.getString(context, R.string.pspdf__export_pages, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.START, false));
        // Import is not touched by refreshMenuItems, so it stays enabled whatever the page
        // selection.
        items.add(ToolbarItem.createItem(context, R.id.pspdf__document_editing_toolbar_item_import_document,
                AppCompatResources.getDrawable(context, importIconRes),
                Preconditions.getString(context, R.string.pspdf__import_document, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.START, false));
        return items;
    }

    /**
     * The attrs and defStyleAttr parameters are not read; styling comes from the null attribute
     * set and iconsStyleAttr.
     */
    private void initAttributes(@NonNull Context context, AttributeSet attrs, @StyleRes int defStyleAttr) {
        setId(R.id.pspdf__document_editing_toolbar);

        // Every value is copied into a field before recycle is called at the end of the block,
        // since the TypedArray must not be used after recycling.
        TypedArray topIcons = context.getTheme().obtainStyledAttributes(null, iconsStyleable, iconsStyleAttr, 0);
        iconsColor = topIcons.getColor(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__iconsColor, getDefaultIconsColor());
        iconsColorActivated = topIcons.getColor(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__iconsColorActivated,
                getDefaultIconsColorActivated());

        undoIconRes = topIcons.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__undoIcon, R.drawable.pspdf__ic_undo);
        redoIconRes = topIcons.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__redoIcon, R.drawable.pspdf__ic_redo);
        rotateIconRes = topIcons.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__rotatePagesIcon, R.drawable.pspdf__ic_rotate_page);
        removeIconRes = topIcons.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__removePagesIcon, R.drawable.pspdf__ic_delete);
        exportIconRes = topIcons.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__exportPagesIcon, R.drawable.pspdf__ic_export_pages);
        importIconRes = topIcons.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__importDocumentIcon, R.drawable.pspdf__ic_import_document);
        duplicateIconRes = topIcons.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__duplicatePagesIcon, R.drawable.pspdf__ic_duplicate_page);
        moreIconRes = topIcons.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__moreIcon, R.drawable.pspdf__ic_more_horizontal);
        doneIconRes = topIcons.getResourceId(R.styleable.pspdf__DocumentEditingToolbarIcons_pspdf__doneIcon, R.drawable.pspdf__ic_done);
        topIcons.recycle();

        // The exit button gets a back-arrow icon in the same color as the other items.
        exitButton.setIconColor(iconsColor);
        exitButton.setIcon(AppCompatResources.getDrawable(context, R.drawable.pspdf__ic_arrow_back));
        setDragButtonColor(iconsColor);
        setDraggable(true);

        // The default is LEFT when DeviceUtils.isTablet(context, 540) returns true and TOP
        // otherwise.
        ToolbarCoordinatorLayout.LayoutParams.LayoutPosition defaultDocumentEditingLayoutPosition = DeviceUtils.isTablet(getContext(), 540) ?
                ToolbarCoordinatorLayout.LayoutParams.LayoutPosition.LEFT : ToolbarCoordinatorLayout.LayoutParams.LayoutPosition.TOP;

        // A position stored in ToolbarSettings for this toolbar takes precedence over that
        // default.
        ToolbarCoordinatorLayout.LayoutParams.LayoutPosition layoutPosition = ToolbarSettings.getInstance(getContext()).getLayoutPosition(this, defaultDocumentEditingLayoutPosition);

        // Every LayoutPosition value is passed as allowed, so the toolbar can be dragged to any
        // edge.
        setLayoutParams(new ToolbarCoordinatorLayout.LayoutParams(layoutPosition, EnumSet.allOf(ToolbarCoordinatorLayout.LayoutParams.LayoutPosition.class)));

        setUseBackButtonForCloseWhenHorizontal(false);
        setMenuItemGroupingRule(new DefaultLayout(context));

        // Items are created last, because createMenuItems reads the colors and icon ids set above.
        setMenuItems(createMenuItems());
    }


    /**
     * Binds the toolbar to the given controller and listens for page selection changes.
     *
     * @param controller Controller associated with this toolbar.
     */
    public void setController(@NonNull DocumentEditingController controller) {
        // Unregisters from any earlier controller before switching, so the old one stops calling
        // this toolbar.
        clearController();
        this.controller = controller;

        // Registers for selection changes, which arrive through
        // onDocumentEditingPageSelectionChanged.
        controller.getDocumentEditingManager().addOnDocumentEditingPageSelectionChangeListener(this);
        refreshMenuItems();

    }

    /**
     * Removes any references to the set {@link DocumentEditingController}
     */
    public void clearController() {
        // The null check makes repeated calls harmless.
        if (this.controller != null) {
            controller.getDocumentEditingManager().removeOnDocumentEditingPageSelectionChangeListener(this);
            controller = null;
        }
    }


    /**
     * Clicks are ignored while no controller is bound. The exit button is matched by identity, not
     * by id. Every click, including one on an unknown id, ends with refreshMenuItems, so after an
     * undo the redo item takes whatever state the controller now reports.
     */
    @Override
    protected void onItemClicked(@NonNull ToolbarItem item) {
        if (controller == null) return;
        final int itemId = item.getId();
        if (item == exitButton) {
            controller.exitActiveMode();
        } else if (itemId == R.id.pspdf__document_editing_toolbar_item_remove_pages) {
            controller.removeSelectedPages();
        } else if (itemId == R.id.pspdf__document_editing_toolbar_item_undo) {
            controller.undo();
        } else if (itemId == R.id.pspdf__document_editing_toolbar_item_redo) {
            controller.redo();
        } else if (itemId == R.id.pspdf__document_editing_toolbar_item_export_pages) {
            controller.exportSelectedPages(getContext());
        } else if (itemId == R.id.pspdf__document_editing_toolbar_item_import_document) {
            controller.importDocument(getContext());
        } else if (itemId == R.id.pspdf__document_editing_toolbar_item_done) {
            // The clicked save item is passed to performSaving along with the context.
            controller.performSaving(getContext(), item);
        } else if (itemId == R.id.pspdf__document_editing_toolbar_item_rotate_pages) {
            controller.rotateSelectedPages();
        } else if (itemId == R.id.pspdf__document_editing_toolbar_item_duplicate_pages) {
            controller.duplicateSelectedPages();
        }
        refreshMenuItems();
    }

    /**
     * The controller argument is not used; refreshMenuItems reads the stored controller.
     */
    @Override
    public void onDocumentEditingPageSelectionChanged(@NonNull DocumentEditingController documentEditingController) {
        refreshMenuItems();
    }

    @Override
    public boolean hasController() {
        return controller != null;
    }

}
