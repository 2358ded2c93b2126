// Plain stand-in for the PDF SDK.
package com.pspdfkit.utils;

public class Size {

    public final float width, height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
