package com.pspdfkit.ui.toolbar.fitting.layouts;

import android.content.Context;
import android.util.Log;

import com.pspdfkit.R;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.internal.ResourceIdFormatter;

import java.util.Arrays;
import java.util.List;

/**
 * Model for a toolbar item group.
 */
public class MenuItemGroup {

    /**
     * Only consulted when a group is built with child ids. Single-item groups skip the check
     * entirely.
     */
    private static final List<Integer> validGroupIds;

    static {
        // This is a list of valid group ids.
        // It should include all group ids that a toolbar can return.
        validGroupIds = Arrays.asList(
                R.id.pspdf__annotation_creation_toolbar_group_markup,
                R.id.pspdf__annotation_creation_toolbar_group_drawing,
                R.id.pspdf__annotation_creation_toolbar_group_writing,
                R.id.pspdf__annotation_creation_toolbar_group_multimedia,
                R.id.pspdf__annotation_creation_toolbar_group_undo_redo,
                R.id.pspdf__annotation_editing_toolbar_group_undo_redo,
                R.id.pspdf__annotation_editing_toolbar_group_copy_cut,
                R.id.pspdf__annotation_editing_toolbar_group_inspector,
                R.id.pspdf__annotation_editing_toolbar_group_edit_share,
                R.id.pspdf__document_editing_toolbar_group_more
        );
    }

    /**
     * This is the group id that is used for the created toolbar menu item.
     */
    public final int groupId;

    /**
     * An ordered list of child ids, these are the ones that will be put into the group.
     * Menu item order in the current toolbar menu does not matter and you can even supply ids that are not in the original menu.
     */
    public final int[] childIds;

    /**
     * Constructs a group holding only the menu item with the given id.
     * @param groupId The id of the menu item.
     */
    public MenuItemGroup(int groupId) {
        this(groupId, null);
    }

    /**
     * @param groupId The group id for the created group menu item. If the child ids are null, this is the id of a single menu item.
     * @param childIds An array of child menu item ids that are to be placed into their own group.
     */
    public MenuItemGroup(int groupId, int[] childIds) {
        // An unlisted id with children is logged, not rejected. The group is still built, and one
        // of three known item ids is swapped for its group counterpart.
        if (!validGroupIds.contains(groupId) && childIds != null) {
            final Context context = FontManager.getApplicationContext();
            String groupEntryName;
            String validIds;
            // Without an application context no resource names can be resolved, so the message
            // falls back to a fixed description.
            if (context != null) {
                groupEntryName = context.getResources().getResourceEntryName(groupId);
                validIds = "are " + ResourceIdFormatter.formatEntryNames(validGroupIds, context);
            } else {
                groupEntryName = "unknown";
                validIds = "start with pspdf__annotation_creation_toolbar_group or pspdf__annotation_editing_toolbar_group";
            }
            String errorMessage = String.format("Illegal id (%s) was passed in for group MenuItem. Valid ids %s. This will throw an exception starting with PSPDFKit for Android 7.0",
                    groupEntryName, validIds);
            // The exception is only handed to the log for its stack trace; it is never thrown.
            Log.e("PSPDFKit", errorMessage, new IllegalArgumentException(errorMessage));

            // When inspecting the current group id and it's a non-group id we will replace it with a valid one.
            if (groupId == R.id.pspdf__annotation_creation_toolbar_item_undo_redo) {
                // Only these three item ids are mapped to group ids. Any other unlisted id is kept
                // as given.
                groupId = R.id.pspdf__annotation_creation_toolbar_group_undo_redo;
            } else if (groupId == R.id.pspdf__annotation_editing_toolbar_item_undo_redo) {
                groupId = R.id.pspdf__annotation_editing_toolbar_group_undo_redo;
            } else if (groupId == R.id.pspdf__document_editing_toolbar_item_more) {
                groupId = R.id.pspdf__document_editing_toolbar_group_more;
            }
        }


        // childIds is stored by reference, not copied. Null marks a single-item group.
        this.groupId = groupId;
        this.childIds = childIds;
    }
}
