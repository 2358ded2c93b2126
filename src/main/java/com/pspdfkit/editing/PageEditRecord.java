package com.pspdfkit.editing;

import com.pspdfkit.internal.Preconditions;

/**
 * A representation of a single page editing operation.
 */
public class PageEditRecord {
    /**
     * All three fields are final and set once in the constructor, so a record cannot change after
     * it is created.
     */
    private final PageEditType operation;
    private final int affectedPageIndex;
    private final int destinationPageIndex;

    /**
     * Creates a new page editing operation record.
     *
     * @param editingOperation Operation that was executed.
     * @param affectedPageIndex Index of the page that was affected by the operation.
     * @param destinationPageIndex Resulting destination page index of that operation.
     */
    public PageEditRecord(PageEditType editingOperation, int affectedPageIndex, int destinationPageIndex, int rotationSteps) {
        // Index zero is accepted for both indices; only negative values are rejected. The
        // rotationSteps argument is not checked and is not stored.
        Preconditions.checkNotNull(editingOperation, "editingOperation");

        if (affectedPageIndex < 0) {
            throw new IllegalArgumentException("Invalid affected page index " + affectedPageIndex);
        }
        if (destinationPageIndex < 0) {
            throw new IllegalArgumentException("Invalid page index destination " + destinationPageIndex);
        }

        operation = editingOperation;
        this.affectedPageIndex = affectedPageIndex;
        this.destinationPageIndex = destinationPageIndex;
    }

    /**
     * Index of the page that was affected by this page editing operation.
     */
    public int getAffectedPageIndex() {
        return affectedPageIndex;
    }

    /**
     * Editing operation that was executed.
     */
    public PageEditType getOperation() {
        return operation;
    }

    /**
     * Destination index of the page after the operation was finished.
     */
    public int getDestinationPageIndex() {
        return destinationPageIndex;
    }
}
