// Plain stand-in for the PDF SDK.
package com.pspdfkit.utils;

public class EdgeInsets {

    public final float left, top, right, bottom;

    public EdgeInsets() {
        this(0, 0, 0, 0);
    }

    public EdgeInsets(float top, float left, float bottom, float right) {
        this.top = top; this.left = left; this.bottom = bottom; this.right = right;
    }
}
