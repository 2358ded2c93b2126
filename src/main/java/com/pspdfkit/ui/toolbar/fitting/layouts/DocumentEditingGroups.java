/*
 * Defines fixed layouts of the document editing toolbar, from tightest to widest, as lists of
 * MenuItemGroup. Each list keeps remove, duplicate and done as separate items, and anything that
 * does not fit goes into the group_more entry. Each wider layout pulls the next item out of that
 * group: rotate, then import, then everything. GroupedMenuToolbar.fitItems turns such a list into
 * toolbar items, skipping ids missing from the menu and any group none of whose children are
 * found.
 */
package com.pspdfkit.ui.toolbar.fitting.layouts;

import com.pspdfkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Predefined item groups for the document editing toolbar.
 */
public class DocumentEditingGroups {

    /**
     * Tightest layout: rotate, import, export, undo and redo all sit under the more group, in that
     * order, beside three plain items.
     */
    public static final List<MenuItemGroup> groupsOfFour;
    public static final List<MenuItemGroup> groupsOfFive;
    public static final List<MenuItemGroup> groupsOfSix;
    /**
     * The widest layout has no group at all: every item, undo and redo included, is a separate
     * entry, so it holds eight groups.
     */
    public static final List<MenuItemGroup> groupsOfSeven;
    static {
        groupsOfFour = new ArrayList<>(4);
        groupsOfFour.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        groupsOfFour.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));
        // group_more is one of MenuItemGroup's valid group ids, so this call logs no error and
        // keeps the id. If no toolbar item has that id, fitItems creates a group item at the
        // position of the first child it finds.
        groupsOfFour.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_group_more, new int[]{
                R.id.pspdf__document_editing_toolbar_item_rotate_pages,
                R.id.pspdf__document_editing_toolbar_item_import_document,
                R.id.pspdf__document_editing_toolbar_item_export_pages,
                R.id.pspdf__document_editing_toolbar_item_undo,
                R.id.pspdf__document_editing_toolbar_item_redo
        }));
        groupsOfFour.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_done));
        groupsOfFive = new ArrayList<>(5);
        groupsOfFive.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        groupsOfFive.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));
        groupsOfFive.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_rotate_pages));
        groupsOfFive.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_group_more, new int[]{
                R.id.pspdf__document_editing_toolbar_item_import_document,
                R.id.pspdf__document_editing_toolbar_item_export_pages,
                R.id.pspdf__document_editing_toolbar_item_undo,
                R.id.pspdf__document_editing_toolbar_item_redo
        }));
        groupsOfFive.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_done));
        groupsOfSix = new ArrayList<>(6);
        groupsOfSix.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        groupsOfSix.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));
        groupsOfSix.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_rotate_pages));
        groupsOfSix.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_import_document));
        groupsOfSix.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_group_more, new int[]{
                R.id.pspdf__document_editing_toolbar_item_export_pages,
                R.id.pspdf__document_editing_toolbar_item_undo,
                R.id.pspdf__document_editing_toolbar_item_redo
        }));
        groupsOfSix.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_done));
        groupsOfSeven = new ArrayList<>(7);
        groupsOfSeven.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_remove_pages));
        groupsOfSeven.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_duplicate_pages));
        groupsOfSeven.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_rotate_pages));
        groupsOfSeven.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_import_document));
        groupsOfSeven.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_export_pages));
        groupsOfSeven.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_undo));
        groupsOfSeven.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_redo));
        // Done is the last entry in every layout, after any group, so it stays at the end of the
        // list passed to the fitter.
        groupsOfSeven.add(new MenuItemGroup(R.id.pspdf__document_editing_toolbar_item_done));
    }
}
