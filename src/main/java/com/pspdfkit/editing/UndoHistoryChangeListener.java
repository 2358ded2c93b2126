package com.pspdfkit.editing;

/**
 * Listener that allows to receive notification about changes in the undo history.
 */
public interface UndoHistoryChangeListener {

    /**
     * Called when the current undo history changes.
     *
     * You can use it with {@link UndoManager#canRedo()}/{@link UndoManager#canUndo()} to check
     * if your undo/redo buttons should be enabled/disabled accordingly.
     */
    void onHistoryChanged(UndoManager undoManager);

}
