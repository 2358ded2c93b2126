// Stand-in for the PDF SDK, doing the work through PDFBox: an open PDF document.
package com.pspdfkit.document;

import android.graphics.Bitmap;

import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.bookmarks.BookmarkProvider;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.utils.Size;

import java.util.EnumSet;

public interface PdfDocument {

    FormProvider getFormProvider();

    AnnotationProvider getAnnotationProvider();

    BookmarkProvider getBookmarkProvider();

    int getPageCount();

    /** Page size in PDF points. */
    Size getPageSize(int pageIndex);

    /** Renders the page, with its form fields and annotations, into a bitmap of the given size. */
    Bitmap renderPageToBitmap(int pageIndex, int width, int height);

    EnumSet<DocumentPermissions> getPermissions();
}
