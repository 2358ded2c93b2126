package com.pspdfkit.editing;

/**
 * Page editing operation types.
 */
public enum PageEditType {
    /**
     * The kinds of page editing operation a PageEditRecord can describe.
     */
    REMOVE,
    MOVE,
    INSERT,
    ROTATE,
    INSERTREFERENCE
}
