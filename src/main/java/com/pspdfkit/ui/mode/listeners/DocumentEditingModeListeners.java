package com.pspdfkit.ui.mode.listeners;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.special_mode.controller.DocumentEditingController;

/**
 * Interface that gathers Listeners related to the document editing mode.
 */
public interface DocumentEditingModeListeners {

    /**
     * Only enter and exit are reported. There is no change callback, unlike the annotation modes,
     * and no add or remove method for this listener is declared here.
     */
    interface DocumentEditingModeListener {
        /**
         * Called after the document editing mode has been entered.
         *
         * @param controller The active {@link DocumentEditingController}.
         */
        void onEnterDocumentEditingMode(@NonNull DocumentEditingController controller);

        /**
         * Called after the document editing mode has been exited.
         *
         * @param controller The active {@link DocumentEditingController}.
         */
        void onExitDocumentEditingMode(@NonNull DocumentEditingController controller);
    }

    /**
     * Called on each selection change. The current selection is read from the given controller and
     * is not passed as an argument.
     */
    interface PageSelectionListener {
        /**
         * Called when the page editor selection changes.
         *
         * @param controller The active {@link DocumentEditingController}.
         */
        void onDocumentEditingPageSelectionChanged(@NonNull DocumentEditingController controller);
    }

    /**
     * Add a listener that is notified when the page selection of the document editing mode changes.
     *
     * @param listener The listener to add.
     */
    void addOnDocumentEditingPageSelectionChangeListener(@NonNull PageSelectionListener listener);

    /**
     * Removes a previously registered {@link PageSelectionListener}.
     *
     * @param listener The listener to unregister.
     */
    void removeOnDocumentEditingPageSelectionChangeListener(@NonNull PageSelectionListener listener);

}
