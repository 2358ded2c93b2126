package com.pspdfkit.editing;

import com.pspdfkit.undo.exceptions.RedoEditFailedException;
import com.pspdfkit.undo.exceptions.UndoEditFailedException;

/**
 * Manages undo and redo of edits.
 */
public interface UndoManager {

    /**
     * Checks if undo operation can be performed.
     */
    boolean canUndo();

    /**
     * Checks if redo operation can be performed.
     */
    boolean canRedo();

    /**
     * Undos the most recent operation.
     *
     * @throws UndoEditFailedException If the most recent operation could not be undone.
     */
    void undo() throws UndoEditFailedException;

    /**
     * Performs redo of the most recent undone operation.
     *
     * @throws RedoEditFailedException If the most recent redo could not be executed.
     */
    void redo() throws RedoEditFailedException ;

    /**
     * Adds a listener that gets called whenever the undo history changes.
     *
     * @param listener A new listener to be added
     */
    void addOnUndoHistoryChangeListener(UndoHistoryChangeListener listener);

    /**
     * Removes an existing listener that is called whenever the undo history changes.
     *
     * @param listener The listener to be removed
     */
    void removeOnUndoHistoryChangeListener(UndoHistoryChangeListener listener);
}
