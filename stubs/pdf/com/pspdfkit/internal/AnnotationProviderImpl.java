// Stand-in for the PDF SDK, doing the work through PDFBox: reads, adds and removes page annotations.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.GenericAnnotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.annotations.ZOrderOperation;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.jni.NativeAnnotationManager;
import com.pspdfkit.internal.jni.NativeAnnotationType;
import com.pspdfkit.internal.jni.NativeResourceManager;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public class AnnotationProviderImpl extends InternalAnnotationProvider {

    private final DocumentInternal document;
    private final Map<COSDictionary, Annotation> annotations = new IdentityHashMap<>();
    private final List<AnnotationProviderListener> listeners = new CopyOnWriteArrayList<>();
    private final NativeAnnotationManager annotationManager = new NativeAnnotationManager();
    private final NativeResourceManager resourceManager = new NativeResourceManager();
    private final Set<Annotation> changeTracker = new HashSet<>();
    private long nextId = 1;
    private boolean modified;

    AnnotationProviderImpl(DocumentInternal document) {
        this.document = document;
    }

    /** The annotation object for a PDFBox annotation of a page; the same object on every call. */
    public synchronized Annotation wrap(PDAnnotation pdAnnotation, int pageIndex) {
        Annotation annotation = annotations.get(pdAnnotation.getCOSObject());
        if (annotation != null) return annotation;
        final NativeAnnotation nativeAnnotation = new NativeAnnotation(pdf(), pdAnnotation, nextId++);
        final NativeAnnotationHandle handle = new NativeAnnotationHandle((key, oldValue, newValue) -> { });
        handle.setProperty(1, pageIndex);
        handle.syncFromNative(annotationManager, nativeAnnotation);
        final String subtype = String.valueOf(pdAnnotation.getSubtype());
        if (PDAnnotationMarkup.SUB_TYPE_INK.equals(subtype)) {
            annotation = new InkAnnotation(handle, false);
        } else if ("Widget".equals(subtype)) {
            annotation = new WidgetAnnotation(handle, false, null);
        } else if ("Link".equals(subtype)) {
            annotation = new LinkAnnotation(handle, false);
        } else {
            // Every subtype other than ink, widget and link becomes a generic annotation in this
            // stub, whereas the PDF SDK has its own classes for types such as free text or
            // highlights.
            annotation = new GenericAnnotation(new NativeAnnotationType(subtype), handle, false);
        }
        annotation.getDelegate().onAttachToDocument(document, new NativeAnnotationHolder(nativeAnnotation), true);
        annotation.getDelegate().clearModified();
        annotations.put(pdAnnotation.getCOSObject(), annotation);
        return annotation;
    }

    private PDDocument pdf() {
        return document.getPdfBoxDocument();
    }

    private List<PDAnnotation> pageAnnotations(int pageIndex) {
        try {
            return pdf().getPage(pageIndex).getAnnotations();
        } catch (IOException e) {
            throw new IllegalStateException("Can't read the annotations of page " + pageIndex, e);
        }
    }

    @Override
    public synchronized List<Annotation> getAnnotations(int pageIndex) {
        final List<Annotation> result = new ArrayList<>();
        for (PDAnnotation pdAnnotation : pageAnnotations(pageIndex)) result.add(wrap(pdAnnotation, pageIndex));
        return result;
    }

    private List<Annotation> allAnnotations() {
        final List<Annotation> result = new ArrayList<>();
        for (int i = 0; i < document.getPageCount(); i++) result.addAll(getAnnotations(i));
        return result;
    }

    @Override
    public synchronized void addAnnotationToPage(Annotation annotation) {
        // Only ink annotations can be added in this stub, and any other type throws; the PDF SDK's
        // provider also adds annotations of its other types.
        if (annotation.getType() != AnnotationType.INK) {
            throw new IllegalArgumentException("Only ink annotations can be added, not " + annotation.getType());
        }
        annotation.getDelegate().ensureAnnotationCanBeAttachedToDocument(document);
        final PDPage page = pdf().getPage(annotation.getPageIndex());
        final PDAnnotationMarkup ink = new PDAnnotationMarkup();
        ink.getCOSObject().setName(COSName.SUBTYPE, PDAnnotationMarkup.SUB_TYPE_INK);
        ink.setColor(new PDColor(new float[]{0, 0, 0}, PDDeviceRGB.INSTANCE));
        ink.setPrinted(true);
        ink.setPage(page);
        final List<PDAnnotation> pageAnnotations = pageAnnotations(annotation.getPageIndex());
        pageAnnotations.add(ink);
        page.setAnnotations(pageAnnotations);
        annotation.getDelegate().onAttachToDocument(document, new NativeAnnotationHolder(new NativeAnnotation(pdf(), ink, nextId++)), false);
        annotations.put(ink.getCOSObject(), annotation);
        modified = true;
        for (AnnotationProviderListener listener : listeners) listener.onAnnotationCreated(annotation);
        annotation.getDelegate().notifyAnnotationCreated();
    }

    @Override
    public synchronized void removeAnnotationFromPage(Annotation annotation) {
        final NativeAnnotation nativeAnnotation = annotation.getDelegate().getNativeAnnotation();
        if (nativeAnnotation == null) return;
        final PDAnnotation pdAnnotation = nativeAnnotation.getAnnotation();
        final PDPage page = pdf().getPage(annotation.getPageIndex());
        // A copy: removeIf on PDFBox's COSArrayList drops the item from its view but not from the page's array.
        final List<PDAnnotation> pageAnnotations = new ArrayList<>(pageAnnotations(annotation.getPageIndex()));
        pageAnnotations.removeIf(candidate -> candidate.getCOSObject() == pdAnnotation.getCOSObject());
        page.setAnnotations(pageAnnotations);
        annotations.remove(pdAnnotation.getCOSObject());
        annotation.getDelegate().onDetachedFromDocument();
        modified = true;
        for (AnnotationProviderListener listener : listeners) listener.onAnnotationRemoved(annotation);
        annotation.getDelegate().notifyAnnotationRemoved();
    }

    /** Called after an attached annotation pushed its changes into PDFBox. */
    public void syncAnnotation(Annotation annotation) {
        modified = true;
        for (AnnotationProviderListener listener : listeners) listener.onAnnotationUpdated(annotation);
        annotation.getDelegate().notifyAnnotationUpdated();
    }

    @Override
    public boolean prepareForSync(Annotation annotation) {
        return false;
    }

    public NativeAnnotationManager getAnnotationManager() {
        return annotationManager;
    }

    public NativeResourceManager getResourceManager() {
        return resourceManager;
    }

    public Set<Annotation> getChangeTracker() {
        return changeTracker;
    }

    @Override
    public Maybe<Annotation> getAnnotationAsync(int objectNumber, int pageIndex) {
        return Observable.fromIterable(getAnnotations(pageIndex)).filter(a -> a.getAnnotationId() == objectNumber).firstElement();
    }

    @Override
    public int getZIndex(Annotation annotation) {
        return getAnnotations(annotation.getPageIndex()).indexOf(annotation);
    }

    @Override
    public Single<Integer> getZIndexAsync(Annotation annotation) {
        return Single.fromCallable(() -> getZIndex(annotation));
    }

    @Override
    public void addOnAnnotationUpdatedListener(AnnotationProviderListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeOnAnnotationUpdatedListener(AnnotationProviderListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Completable addAnnotationToPageAsync(Annotation annotation) {
        return Completable.fromAction(() -> addAnnotationToPage(annotation));
    }

    @Override
    public Completable removeAnnotationFromPageAsync(Annotation annotation) {
        return Completable.fromAction(() -> removeAnnotationFromPage(annotation));
    }

    /**
     * Neither overload changes the stacking order in this stub: the returned Completable just
     * completes, unlike the PDF SDK, which moves the annotation within its page's z-order.
     */
    @Override
    public Completable moveAnnotationAsync(Annotation annotation, ZOrderOperation operation) {
        return Completable.complete();
    }

    @Override
    public Completable moveAnnotationAsync(Annotation annotation, int newZIndex) {
        return Completable.complete();
    }

    @Override
    public Observable<List<Annotation>> getAnnotationsAsync(int pageIndex) {
        return Observable.fromCallable(() -> getAnnotations(pageIndex));
    }

    @Override
    public boolean hasUnsavedChanges() {
        return modified;
    }

    @Override
    public List<Annotation> getAnnotations(Collection<Integer> objectNumbers) {
        final List<Annotation> result = new ArrayList<>();
        for (Annotation annotation : allAnnotations()) {
            if (objectNumbers.contains(annotation.getAnnotationId())) result.add(annotation);
        }
        return result;
    }

    @Override
    public Observable<List<Annotation>> getAnnotationsAsync(Collection<Integer> objectNumbers) {
        return Observable.fromCallable(() -> getAnnotations(objectNumbers));
    }

    @Override
    public Observable<Annotation> getAllAnnotationsOfTypeAsync(EnumSet<AnnotationType> types) {
        return getAllAnnotationsOfTypeAsync(types, 0, document.getPageCount() - 1);
    }

    @Override
    public Observable<Annotation> getAllAnnotationsOfTypeAsync(EnumSet<AnnotationType> types, int firstPage, int lastPage) {
        return Observable.range(firstPage, Math.max(0, lastPage - firstPage + 1))
                .concatMapIterable(this::getAnnotations)
                .filter(annotation -> types.contains(annotation.getType()));
    }
}
