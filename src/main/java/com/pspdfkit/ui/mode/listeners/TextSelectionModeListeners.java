package com.pspdfkit.ui.mode.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.ui.special_mode.controller.TextSelectionController;

/**
 * Groups the listeners for entering and exiting text selection mode and for changes to the
 * selection.
 */
public interface TextSelectionModeListeners {

    /**
     * Both callbacks receive the active TextSelectionController.
     */
    interface TextSelectionModeListener {
        /**
         * Called after the text selection mode has been entered.
         *
         * @param controller The active {@link TextSelectionController}
         */
        void onEnterTextSelectionMode(@NonNull TextSelectionController controller);

        /**
         * Called after the text selection mode has been exited.
         *
         * @param controller The active {@link TextSelectionController}
         */
        void onExitTextSelectionMode(@NonNull TextSelectionController controller);
    }

    /**
     * The before callback can refuse a change by returning false. Its arguments are never null,
     * unlike those of the after callback.
     */
    interface TextSelectionChangeListener {

        /**
         * @param previousTextSelection The {@link TextSelection} before the change.
         * @param selection             The {@link TextSelection} that will be selected. (after a change occurs)
         * @return true if we want the selection, and false if do not.
         */
        boolean onBeforeTextSelectionChange(@NonNull TextSelection previousTextSelection, @NonNull TextSelection selection);

        /**
         * Either selection may be null here, so check for null before using them.
         */
        void onAfterTextSelectionChange(@Nullable TextSelection previousTextSelection, @Nullable TextSelection selection);
    }

}
