/*
 * Names a page's left or right edge, or UNKNOWN for neither.
 */
package com.pspdfkit.document;

public enum PageEdge {
    UNKNOWN,
    LEFT_EDGE,
    RIGHT_EDGE,
}
