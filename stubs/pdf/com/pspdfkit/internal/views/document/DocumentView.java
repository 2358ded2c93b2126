// Plain stand-in for the PDF SDK: the view that holds the document's pages.
package com.pspdfkit.internal.views.document;

import android.content.Context;
import android.widget.FrameLayout;

public class DocumentView extends FrameLayout {

    public DocumentView(Context context) {
        super(context);
    }
}
