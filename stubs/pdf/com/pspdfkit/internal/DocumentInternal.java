// Stand-in for the PDF SDK, doing the work through PDFBox: pages, rendering, annotations and forms.
package com.pspdfkit.internal;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.pspdfkit.bookmarks.BookmarkProvider;
import com.pspdfkit.datastructures.TextSegment;
import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.DocumentResult;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.utils.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public abstract class DocumentInternal implements PdfDocument, DocumentResult {

    private final PDDocument document;
    private final DocumentSource source;
    private final AnnotationProviderImpl annotationProvider;
    private final BookmarkProvider bookmarkProvider = new BookmarkProvider();
    private FormProvider formProvider;

    protected DocumentInternal(PDDocument document, DocumentSource source) {
        this.document = document;
        this.source = source;
        this.annotationProvider = new AnnotationProviderImpl(this);
    }

    public PDDocument getPdfBoxDocument() {
        return document;
    }

    public DocumentSource getDocumentSource() {
        return source;
    }

    @Override
    public AnnotationProviderImpl getAnnotationProvider() {
        return annotationProvider;
    }

    @Override
    public BookmarkProvider getBookmarkProvider() {
        return bookmarkProvider;
    }

    @Override
    public synchronized FormProvider getFormProvider() {
        if (formProvider == null) formProvider = new FormProvider(this);
        return formProvider;
    }

    /** What the document's encryption dictionary allows (everything when it is not encrypted). */
    @Override
    public EnumSet<DocumentPermissions> getPermissions() {
        final AccessPermission access = document.getCurrentAccessPermission();
        final EnumSet<DocumentPermissions> permissions = EnumSet.noneOf(DocumentPermissions.class);
        if (access.canPrint()) permissions.add(DocumentPermissions.PRINTING);
        if (access.canModify()) permissions.add(DocumentPermissions.MODIFICATION);
        if (access.canExtractContent()) permissions.add(DocumentPermissions.EXTRACT);
        if (access.canModifyAnnotations()) permissions.add(DocumentPermissions.ANNOTATIONS_AND_FORMS);
        if (access.canFillInForm()) permissions.add(DocumentPermissions.FILL_FORMS);
        if (access.canExtractForAccessibility()) permissions.add(DocumentPermissions.EXTRACT_ACCESSIBILITY);
        if (access.canAssembleDocument()) permissions.add(DocumentPermissions.ASSEMBLE);
        if (access.canPrintFaithful()) permissions.add(DocumentPermissions.PRINT_HIGH_QUALITY);
        return permissions;
    }

    @Override
    public int getPageCount() {
        return document.getNumberOfPages();
    }

    @Override
    public Size getPageSize(int pageIndex) {
        final PDRectangle box = document.getPage(pageIndex).getCropBox();
        return new Size(box.getWidth(), box.getHeight());
    }

    /**
     * Writes the document back to its file when its annotations changed; emits whether it was written.
     * It is written to a file beside it first, since the open document still reads from its own file.
     */
    public Single<Boolean> saveIfModifiedAsync() {
        return Single.fromCallable(() -> {
            if (!annotationProvider.hasUnsavedChanges() || source.getFileUri() == null || source.getFileUri().getPath() == null) return false;
            final File file = new File(source.getFileUri().getPath());
            final File written = new File(file.getPath() + ".saving");
            synchronized (this) {
                document.save(written);
            }
            if (!written.renameTo(file)) throw new IOException("Can't replace " + file);
            return true;
        });
    }

    /** Document work runs on the I/O threads, whatever its priority. */
    public Scheduler getScheduler(int priority) {
        return Schedulers.io();
    }

    public int getPageRotation(int pageIndex) {
        return document.getPage(pageIndex).getRotation();
    }

    @Override
    public synchronized Bitmap renderPageToBitmap(int pageIndex, int width, int height) {
        try {
            final Size size = getPageSize(pageIndex);
            final BufferedImage image = new PDFRenderer(document).renderImage(pageIndex, Math.min(width / size.width, height / size.height));
            final int w = image.getWidth(), h = image.getHeight();
            final int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (IOException e) {
            throw new IllegalStateException("Can't render page " + pageIndex, e);
        }
    }

    /**
     * This stub extracts no text: every page yields no segments, and getText gives an empty
     * string. The SDK, by contrast, reads the page's text.
     */
    public List<TextSegment> getTextSegments(int pageIndex, List<RectF> rects, boolean unused) {
        return Collections.emptyList();
    }

    public String getText(List<TextSegment> segments) {
        return "";
    }

    @Override
    public PdfDocument getDocument() {
        return this;
    }

    @Override
    public DocumentSource getImageDocumentSource() {
        return null;
    }
}
