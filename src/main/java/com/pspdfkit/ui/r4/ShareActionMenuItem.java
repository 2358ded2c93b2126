package com.pspdfkit.ui.r4;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.pspdfkit.document.sharing.ShareTarget;
import com.pspdfkit.internal.Preconditions;

/**
 * An action menu entry used for share targets.
 */
public class ShareActionMenuItem extends ActionMenuItem {

    @NonNull
    private final ShareTarget shareTarget;

    /**
     * Creates a new menu item with the given share target, icon, and label.
     *
     * @param shareTarget the {@link ShareTarget} this item represents.
     * @param shareIcon   the icon representing the menu item.
     * @param shareLabel  the label representing the menu item.
     */
    public ShareActionMenuItem(@NonNull final ShareTarget shareTarget, @NonNull final Drawable shareIcon, @NonNull final String shareLabel) {
        // Every share item gets id -1, so getId cannot tell share items apart; use getShareTarget.
        // The super call must come first, so a null icon or label fails before a null target is
        // reported.
        super(-1, ItemType.STANDARD, shareIcon, shareLabel);

        Preconditions.requireNotNull(shareTarget, "shareTarget");

        this.shareTarget = shareTarget;
    }

    /**
     * Gets the {@link ShareTarget} this item represents.
     *
     * @return the {@link ShareTarget} represented by this item.
     */
    @NonNull
    public ShareTarget getShareTarget() {
        return shareTarget;
    }
}
