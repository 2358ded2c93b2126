// Plain stand-in for the PDF SDK: the view of one page and the editor of its annotations.
package com.pspdfkit.internal;

import android.content.Context;
import android.widget.ImageView;

public class PageView extends ImageView {

    private final PageEditor pageEditor = new PageEditor();

    public PageView(Context context) {
        super(context);
    }

    public PageEditor getPageEditor() {
        return pageEditor;
    }

    public class PageEditor {
        /** Annotations are drawn as part of the page image, so the page is drawn again. */
        public void refresh() {
            invalidate();
        }
    }
}
