// Plain stand-in for the PDF SDK: text selected on a page, with the rectangles it covers.
package com.pspdfkit.datastructures;

import android.graphics.RectF;

import java.util.List;

public class TextSelection {

    public final String text;
    public final int pageIndex;
    public final List<RectF> textRects;

    public TextSelection(String text, int pageIndex, List<RectF> textRects) {
        this.text = text;
        this.pageIndex = pageIndex;
        this.textRects = textRects;
    }
}
