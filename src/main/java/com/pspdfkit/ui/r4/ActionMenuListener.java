/*
 * Callbacks for an action menu's display, preparation, item clicks and long clicks, and removal,
 * each given the ActionMenuIcons involved.
 */
package com.pspdfkit.ui.r4;

import androidx.annotation.NonNull;

public interface ActionMenuListener {

    void onDisplayActionMenu(@NonNull final ActionMenuIcons icons);

    boolean onPrepareActionMenu(@NonNull final ActionMenuIcons icons);

    boolean onActionMenuItemClicked(@NonNull final ActionMenuIcons icons, @NonNull final ActionMenuItem actionMenuItem);

    boolean onActionMenuItemLongClicked(@NonNull final ActionMenuIcons icons, @NonNull final ActionMenuItem actionMenuItem);

    void onRemoveActionMenu(@NonNull final ActionMenuIcons icons);
}
