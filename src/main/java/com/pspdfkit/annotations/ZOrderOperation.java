package com.pspdfkit.annotations;

/**
 * Defines ways of changing the {@link Annotation} z-order.
 */
public enum ZOrderOperation {
    /**
     * Passed to AnnotationProvider.moveAnnotationAsync to shift an annotation within the page's
     * z-order.
     */
    MOVE_TO_FRONT, MOVE_FORWARD, MOVE_BACKWARD, MOVE_TO_BACK
}
