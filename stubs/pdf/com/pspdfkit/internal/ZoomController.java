// Plain stand-in for the PDF SDK: what zooms and scrolls the document view.
package com.pspdfkit.internal;

public interface ZoomController {

    void beginZoom(float scale, float pivotX, float pivotY);

    void scaleBy(float factor, float pivotX, float pivotY);

    void endZoom(float scale);

    float getMinZoomScale();

    float getMaxZoomScale();

    void smoothScrollTo(int x, int y, int duration);
}
