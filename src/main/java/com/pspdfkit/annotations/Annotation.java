package com.pspdfkit.annotations;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.AdditionalActionType;
import com.pspdfkit.annotations.appearance.Appearance;
import com.pspdfkit.configuration.page.PageConfiguration;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.internal.AdditionalActions;
import com.pspdfkit.internal.AnnotationDelegate;
import com.pspdfkit.internal.AnnotationPropertyChangeListener;
import com.pspdfkit.internal.AnnotationProviderImpl;
import com.pspdfkit.internal.AnnotationRenderer;
import com.pspdfkit.internal.AnnotationResource;
import com.pspdfkit.internal.AnnotationUtils;
import com.pspdfkit.internal.DocumentInternal;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.internal.InternalAnnotationProvider;
import com.pspdfkit.internal.ListenerList;
import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.NativeAnnotationHolder;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.Quadrilateral;
import com.pspdfkit.internal.SoundAnnotationState;
import com.pspdfkit.internal.Utils;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.jni.NativeAnnotationManager;
import com.pspdfkit.internal.jni.NativeResourceManager;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.utils.EdgeInsets;
import com.pspdfkit.utils.PdfLog;
import com.pspdfkit.utils.Size;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Base class of all annotations. Keeps the annotation properties and a delegate that
 * synchronizes them with the bound native annotation.
 */
public abstract class Annotation {

    /**
     * Declared before properties on purpose: the handle's change callback iterates this list, and
     * field initializers run in declaration order.
     */
    private final ListenerList<AnnotationPropertyChangeListener> propertyChangeListeners = new ListenerList<>();
    private final ListenerList<AnnotationProvider.AnnotationProviderListener> updateListeners = new ListenerList<>();

    private Appearance appearance;

    /** Used to override the size when the document isn't attached yet. */
    private boolean contentSizePending;

    private Annotation replyTo;

    private AnnotationProvider.AnnotationProviderListener replyListener;

    /** Resource used by this annotation. */
    private AnnotationResource annotationResource;
    /**
     * Every property change on this handle is forwarded to notifyPropertyChanged.
     */
    final NativeAnnotationHandle properties = new NativeAnnotationHandle((propertyType, oldValue, newValue) -> notifyPropertyChanged(propertyType, oldValue, newValue));

    DocumentInternal document = null;

    private NativeAnnotationHolder nativeHolder = null;

    /**
     * This is used to look up annotations that aren't attached to a document.
     */
    @Nullable
    private Integer detachedLookupKey = null;

    /**
     * Set by setAppearance. It makes syncIfAttached notify the page even if no property changed,
     * and is cleared only by a sync while attached.
     */
    private boolean needsSync = false;


    @NonNull
    private final AnnotationDelegate delegate = new AnnotationDelegate() {

        private final io.reactivex.subjects.PublishSubject<Annotation> subject = io.reactivex.subjects.PublishSubject.create();
        // Created on the first throttled sync and reused. An unthrottled sync disposes it and sets
        // it back to null.
        private Disposable disposable;

        // The subject only ever emits this annotation, so Annotation.this is synced rather than
        // the emitted argument.
        private void syncAnnotation(Annotation annotation) throws Exception {
            final DocumentInternal document = Annotation.this.document;
            if (document == null) return;
            ((AnnotationProviderImpl) document.getAnnotationProvider()).syncAnnotation(Annotation.this);
        }

        private boolean hasPendingResourceChanges() {
            synchronized (Annotation.this) {
                // Returns whether the resource reported changes while pushing itself to native. It
                // is called under the annotation lock.
                return annotationResource != null && annotationResource.syncToNative();
            }
        }

        private boolean hasPendingSync() {
            synchronized (Annotation.this) {
                // Requires an attached document. The non-short-circuit | makes both the provider
                // and the resource prepare, even when the first already reports pending work.
                return document.getAnnotationProvider().prepareForSync(Annotation.this) | (annotationResource != null && annotationResource.prepareForSync());
            }
        }

        @Override
        public void setPageIndex(int pageIndex) {
            properties.setProperty(1, pageIndex);
        }

        @Override
        public void setIsSignature(boolean signature) {
            properties.setProperty(2000, signature);
        }

        public void setNativeId(int nativeId) {
            properties.setProperty(0, nativeId);
        }

        public void setUuid(String uuid) {
            properties.setProperty(20, uuid);
        }

        @NonNull
        @Override
        public NativeAnnotationHandle getProperties() {
            return properties;
        }

        @Nullable
        @Override
        public DocumentInternal getInternalDocument() {
            return document;
        }

        @Nullable
        @Override
        public NativeAnnotation getNativeAnnotation() {
            // The holder is read into a local once, so a concurrent detach between the null check
            // and the call cannot cause a NullPointerException.
            final NativeAnnotationHolder holder = nativeHolder;
            return holder == null ? null : holder.getNativeAnnotation();
        }

        @NonNull
        @Override
        public NativeAnnotation requireNativeAnnotation() {
            final NativeAnnotationHolder holder = nativeHolder;
            if (holder == null) throw new IllegalStateException("Can't retrieve native annotation since nativeAnnotationHolder was null.");
            return holder.getNativeAnnotation();
        }

        @Override
        public NativeAnnotationManager getNativeAnnotationManager() {
            if (isAttached()) {
                return ((AnnotationProviderImpl) document.getAnnotationProvider()).getAnnotationManager();
            } else {
                throw new IllegalStateException("Can't access NativeAnnotationManager when annotation is not attached!");
            }
        }

        @NonNull
        @Override
        public NativeResourceManager getNativeResourceManager() {
            if (isAttached()) {
                return ((AnnotationProviderImpl) document.getAnnotationProvider()).getResourceManager();
            } else {
                throw new IllegalStateException("Can't access NativeResourceManager when annotation is not attached!");
            }
        }

        @Override
        public void setAnnotationResource(AnnotationResource annotationResource) {
            // The previous resource is released before the new one is stored.
            if (Annotation.this.annotationResource != null) {
                Annotation.this.annotationResource.release();
            }
            Annotation.this.annotationResource = annotationResource;
        }

        @Override
        public AnnotationResource getAnnotationResource() {
            return annotationResource;
        }

        @Override
        public void ensureAnnotationCanBeAttachedToDocument(@NonNull DocumentInternal document) {
            // Only an already attached annotation is rejected here. A reply bound to another
            // document only logs a warning.
            if (isAttached()) {
                throw new IllegalStateException("Can't add an annotation that is already attached to a document.");
            }

            checkReplyDocument(document);
        }

        @Override
        public int getPageRotation() {
            // A detached annotation counts as unrotated, so needsFlippedContentSize is false until
            // it is attached.
            if (getInternalDocument() != null) {
                return getInternalDocument().getPageRotation(getPageIndex());
            }

            return 0;
        }

        @Nullable
        @Override
        public String getInReplyToUuid() {
            return properties.getString(21);
        }

        @Override
        public int getRotation() {
            // Inverse of setRotation. With nothing stored this yields 360, which the sine and
            // cosine in adjustBoundsForRotation treat like 0.
            return 360 - properties.getProperty(18, 0);
        }

        @Override
        public void setRotation(int rotation) {
            // Rotation is stored as negative degrees.
            rotation = 360 - rotation % 360;
            // Example: 90 is stored as 270 and read back as 90; 450 also stores 270. Java's %
            // keeps the sign, so -90 stores 450 and reads back as -90.
            properties.setProperty(18, rotation);
        }

        @Override
        public void setSoundAnnotationState(SoundAnnotationState soundAnnotationState) {
            this.soundAnnotationState = soundAnnotationState;
        }

        private SoundAnnotationState soundAnnotationState;

        @Override
        public SoundAnnotationState getSoundAnnotationState() {
            return soundAnnotationState;
        }

        @Nullable
        @Override
        public String getUuid() {
            // Locked on properties so two threads cannot each generate and store a different UUID
            // for the same annotation.
            synchronized (properties) {
                String uuid = properties.getString(20);
                if (uuid == null) {
                    uuid = FontManager.getUuidGenerator().generateUuid();
                    setUuid(uuid);
                }
                return uuid;
            }
        }

        @Override
        public RectF getContentSize(@Nullable RectF size) {
            // Returns null when no content size is stored; the passed rect is then left unchanged.
            // Otherwise the passed rect, or a new one, receives a copy.
            RectF contentSize = properties.getProperty(22, RectF.class);
            if (contentSize != null) {
                if (size == null) {
                    size = new RectF();
                }
                size.set(contentSize);
                return size;
            }
            return null;
        }

        @Override
        public AnnotationToolVariant getVariant() {
            String nativeVariant = properties.getString(26);
            return nativeVariant != null ? AnnotationToolVariant.fromName(nativeVariant) : AnnotationToolVariant.defaultVariant();
        }

        @Override
        public void setVariant(@Nullable AnnotationToolVariant variant) {
            if (variant == null) {
                properties.removeProperty(26);
            } else {
                properties.setProperty(26, variant.getName());
            }
        }

        @Override
        public void setContentSize(@NonNull RectF size, boolean isFromCore) {
            RectF normalizedSize = new RectF(size);
            Utils.normalizeSizeForHorizontalRotation(normalizedSize);

            // While attached, a size that did not come from the core is flipped immediately on 90
            // or 270 degree pages; core sizes are already in page orientation. The flip swaps the
            // extents: the width becomes the top edge and the height the right edge.
            if (isAttached()) {
                if (needsFlippedContentSize() && !isFromCore) {
                    properties.setProperty(22, new RectF(0, normalizedSize.width(), normalizedSize.height(), 0));
                } else {
                    properties.setProperty(22, normalizedSize);
                }
                contentSizePending = false;
            } else {
                properties.setProperty(22, normalizedSize);
                // If the content size doesn't come from the core it needs to be adjusted for
                // horizontal rotation when adding it to a document. This happens in onAttachToDocument(),
                // which checks the value of contentSizePending.
                if (!isFromCore) {
                    contentSizePending = true;
                }
            }
        }

        @Override
        public void setDetachedAnnotationLookupKey(Integer lookupKey, @Nullable NativeAnnotationManager annotationManager) {
            // Only the key is kept.
            detachedLookupKey = lookupKey;
            // The reference to the annotation manager is not kept.
            new WeakReference<>(annotationManager);
        }

        @Override
        public boolean needsSyncingWithCore() {
            final AnnotationResource resource = annotationResource;
            // The resource is read once into a local so a concurrent setAnnotationResource cannot
            // swap it between the null check and isModified.
            return properties.hasChanges() || (resource != null && resource.isModified());
        }

        @Override
        public void synchronizeFromNativeObjectIfAttached() {
            if (isAttached()) {
                properties.syncFromNative(getNativeAnnotationManager(), getNativeAnnotation());
            }
        }

        @Override
        public final boolean synchronizeToNativeObjectIfAttached() {
            return synchronizeToNativeObjectIfAttached(true, false);
        }

        @Override
        public final boolean synchronizeToNativeObjectIfAttached(boolean notifyPage) {
            return synchronizeToNativeObjectIfAttached(notifyPage, false);
        }

        @Override
        public boolean synchronizeToNativeObjectIfAttached(boolean notifyPage, boolean throttleSync) {
            boolean hasChanges = false;
            if (isAttached()) {
                // Evaluated first so the provider and resource are prepared before properties are
                // pushed. The | operators then make syncToNative and the resource sync both run
                // regardless of earlier results.
                final boolean pending = hasPendingSync();
                hasChanges = pending | properties.syncToNative(document.getAnnotationProvider(), requireNativeAnnotation()) | hasPendingResourceChanges();
                if (hasChanges && notifyPage) {
                    if (throttleSync) {
                        if (disposable == null) {
                            // throttleLatest syncs the first change at once and then the latest
                            // change at most once every 500 ms, delivered on the main thread.
                            disposable = subject.throttleLatest(500, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(annotation -> syncAnnotation(annotation)
                                    );
                        }
                        subject.onNext(Annotation.this);
                    } else {
                        // An immediate sync makes any pending throttled one redundant, so the
                        // throttled subscription is dropped. The next throttled call creates a new
                        // one.
                        Utils.dispose(disposable);
                        disposable = null;
                        ((AnnotationProviderImpl) document.getAnnotationProvider()).syncAnnotation(Annotation.this);
                    }
                }
            }
            return hasChanges;
        }

        @Override
        public void clearModified() {
            properties.clearModified();
            AnnotationResource resource = annotationResource;
            if (resource != null) {
                resource.clearModified();
            }
        }

        @Override
        public final void onAttachToDocument(@NonNull DocumentInternal document, @NonNull NativeAnnotationHolder annotationHolder, boolean fromConstructor) {
            // The document and holder must be set before requireNativeAnnotation, which throws
            // while the holder is null. The native annotation must already carry an id, otherwise
            // requireNotNull throws.
            synchronized (Annotation.this) {
                Annotation.this.document = document;
                nativeHolder = annotationHolder;
                NativeAnnotation nativeAnnotation = requireNativeAnnotation();

                // Synchronize bound annotation id.
                final int nativeAnnotationId = (int) Preconditions.requireNotNull(nativeAnnotation.getAnnotationId(), "The bound native annotation was not attached to a document.").longValue();
                // Only written when the id differs, so reattaching with the same id leaves the
                // property untouched.
                if (properties.getProperty(0, Integer.MIN_VALUE) != nativeAnnotationId) {
                    properties.setProperty(0, nativeAnnotationId);
                }

                // Completes the deferred flip from setContentSize for sizes set while detached. It
                // applies only when the page is rotated 90 or 270 degrees.
                if (contentSizePending && needsFlippedContentSize()) {
                    RectF size = properties.getProperty(22, RectF.class);
                    if (size != null) {
                        properties.setProperty(22, new RectF(0, size.width(), size.height(), 0));
                    }
                }
                contentSizePending = false;

                // A custom appearance set while detached was not tracked yet. It is registered
                // under the provider lock now that a provider exists.
                if (appearance != null) {
                    final InternalAnnotationProvider annotationProvider = document.getAnnotationProvider();
                    synchronized (annotationProvider) {
                        ((AnnotationProviderImpl) annotationProvider).getChangeTracker().add(Annotation.this);
                    }
                }

                // Pushes everything set while detached to the new native annotation without
                // notifying the page.
                synchronizeToNativeObjectIfAttached(false);
            }
        }

        @Override
        public void onDetachedFromDocument() {
            document = null;

            // Integer.MIN_VALUE is the same "no id" default that getAnnotationId returns.
            properties.setProperty(0, Integer.MIN_VALUE);
            properties.removeProperty(17);
            // Must only be called while attached: a null holder throws here.
            nativeHolder.release();
            nativeHolder = null;
            if (annotationResource != null) {
                annotationResource.release();
            }
        }

        @Override
        public void notifyAnnotationCreated() {
            for (AnnotationProvider.AnnotationProviderListener listener : updateListeners) {
                listener.onAnnotationCreated(Annotation.this);
            }
        }

        @Override
        public void notifyAnnotationRemoved() {
            for (AnnotationProvider.AnnotationProviderListener listener : updateListeners) {
                listener.onAnnotationRemoved(Annotation.this);
            }
        }

        @Override
        public void notifyAnnotationUpdated() {
            for (AnnotationProvider.AnnotationProviderListener listener : updateListeners) {
                listener.onAnnotationUpdated(Annotation.this);
            }
        }

        @Override
        public void prepareForCopy() {
            // Integer.MIN_VALUE matches the unset defaults of getPageIndex and getAnnotationId, so
            // the copy belongs to no page or native object until added.
            setPageIndex(Integer.MIN_VALUE);
            setNativeId(Integer.MIN_VALUE);
            // The UUID is replaced before setName so the copy's name matches its new UUID rather
            // than the source's.
            setUuid(FontManager.getUuidGenerator().generateUuid());
            Annotation.this.setName(getUuid());

            // When copying annotations, the reply-to reference and property 17 are reset.
            properties.removeProperty(21);
            properties.removeProperty(17);
        }

        @Override
        public void addOnAnnotationUpdatedListener(@NonNull AnnotationProvider.AnnotationProviderListener listener) {
            updateListeners.add(listener);
        }

        @Override
        public void removeOnAnnotationUpdatedListener(@NonNull AnnotationProvider.AnnotationProviderListener listener) {
            updateListeners.remove(listener);
        }

        @Override
        public void addOnAnnotationPropertyChangeListener(@NonNull AnnotationPropertyChangeListener listener) {
            propertyChangeListeners.add(listener);
        }

        @Override
        public void removeOnAnnotationPropertyChangeListener(@NonNull AnnotationPropertyChangeListener listener) {
            propertyChangeListeners.remove(listener);
        }

        @Override
        public Annotation getCopy() {
            return Annotation.this.copy();
        }

        @Nullable
        @Override
        public Integer getDetachedAnnotationLookupKey() {
            return detachedLookupKey;
        }

        @NonNull
        @Override
        public List<Quadrilateral> getQuadrilaterals() {
            // When nothing is stored, a new empty list is returned and is not stored. Adding to it
            // does not change the annotation.
            List<Quadrilateral> textQuadPoints = properties.getProperty(5001, List.class);
            if (textQuadPoints == null) {
                textQuadPoints = new ArrayList<>();
            }
            return textQuadPoints;
        }

        @Override
        public void setQuadrilaterals(@NonNull List<Quadrilateral> lines) {
            Preconditions.checkNotNull(lines, "Annotation quadrilaterals");
            Preconditions.checkNoNullElements(lines, "Annotation quadrilaterals may not contain null elements.");

            // Stores a copy so later changes to the caller's list do not reach the stored
            // property. The change is pushed to native right away.
            ArrayList<Quadrilateral> quadsToBeSet = new ArrayList<>(lines);
            properties.setProperty(5001, quadsToBeSet);
            getDelegate().synchronizeToNativeObjectIfAttached();
        }

        @Override
        public boolean needsFlippedContentSize() {
            int rotation = getPageRotation();
            // If is rotated 90 or 270 degrees, we need to flip the size
            if (rotation == 90 || rotation == 270) {
                return true;
            }
            return false;
        }

        @Override
        public String getAdditionalData(@NonNull final String key) {
            // All additional-data accessors need the native annotation and throw while detached.
            // The exception is getTextShouldFit, which reports false.
            final NativeAnnotation nativeAnnotation = getNativeAnnotation();
            if (nativeAnnotation == null) {
                throw new IllegalStateException("Can't get additional data on an annotation that is not attached to a document.");
            }
            return nativeAnnotation.getAdditionalDataString(key);
        }

        @Override
        public void setAdditionalData(@NonNull final String key, final String value, final boolean isKeyed) {
            final NativeAnnotation nativeAnnotation = getNativeAnnotation();
            if (nativeAnnotation == null) {
                throw new IllegalStateException("Can't set additional data on an annotation that is not attached to a document.");
            }
            nativeAnnotation.setAdditionalDataString(key, value, isKeyed);
        }

        @Override
        public boolean getTextShouldFit() {
            final NativeAnnotation nativeAnnotation = getNativeAnnotation();
            if (nativeAnnotation == null) {
                return false;
            }
            final Boolean isFitting = nativeAnnotation.getAdditionalDataBoolean("web/freetext/isFitting");
            // A missing flag counts as false.
            return isFitting != null && isFitting;
        }

        @Override
        public void setTextShouldFit(boolean shouldFit) {
            final NativeAnnotation nativeAnnotation = getNativeAnnotation();
            if (nativeAnnotation == null) {
                throw new IllegalStateException("Can't set shouldFit flag on an annotation that is not attached to a document.");
            }
            if(getType() != AnnotationType.FREETEXT) {
                throw new IllegalStateException("shouldFit flag can be set only on free-text annotations.");
            }

            nativeAnnotation.setAdditionalDataBoolean("web/freetext/isFitting", shouldFit, false);
        }

        @Override
        public void clearTextShouldFit() {
            final NativeAnnotation nativeAnnotation = getNativeAnnotation();
            if (nativeAnnotation == null) {
                throw new IllegalStateException("Can't clear shouldFit flag on an annotation that is not attached to a document.");
            }
            // Passing null clears the flag instead of storing false.
            nativeAnnotation.setAdditionalDataBoolean("web/freetext/isFitting", null, false);
        }

        @Override
        public void setInReplyToUuid(@Nullable String uuid) {
            properties.setProperty(21, uuid);
        }

        @Override
        public void setProperties(@NonNull NativeAnnotationHandle properties) {
            Annotation.this.properties.assignFrom(new NativeAnnotationHandle(properties));
        }

        @Override
        public void setPointsWithoutCoreSync(List<PointF> points) {
            if (Annotation.this instanceof LineBasedAnnotation) {
                if (Annotation.this instanceof LineAnnotation) {
                    // Line annotations use only the first two points, so fewer than two points
                    // throws IndexOutOfBoundsException. Other line-based annotations store the
                    // whole list.
                    Annotation.this.properties.setProperty(100, LineAnnotation.createLines(points.get(0), points.get(1)));
                } else {
                    Annotation.this.properties.setProperty(103, points);
                }

                // We don't need a bounding box recalculation if the line ends are set.
                LineBasedAnnotation lineBasedAnnotation = (LineBasedAnnotation) Annotation.this;
                androidx.core.util.Pair<LineEndType, LineEndType> lineEnds = lineBasedAnnotation.getLineEnds();
                // When both line ends are LineEndType.NONE, the box is the points' extent grown by
                // half the border padding. Example: points (10,20) and (50,80) with padding 4 give
                // (8,18,52,82). This path only sets the property and does not sync to native.
                if (lineEnds.first == LineEndType.NONE && lineEnds.second == LineEndType.NONE) {
                    RectF rect = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
                    List<PointF> pointList = lineBasedAnnotation.getPoints();

                    for (PointF point : pointList) {
                        rect.left = Math.min(point.x, rect.left);
                        rect.right = Math.max(point.x, rect.right);
                        rect.top = Math.min(point.y, rect.top);
                        rect.bottom = Math.max(point.y, rect.bottom);
                    }

                    rect.sort();

                    // A negative inset grows the rectangle on every side.
                    final float inset = -(AnnotationUtils.getBorderPadding(Annotation.this) / 2.0f);
                    rect.inset(inset, inset);

                    Annotation.this.setBoundingBox(rect);

                } else {
                    // Sync will notify page about change, not needed to do it ourselves.
                    synchronizeToNativeObjectIfAttached();
                }
            }
        }

        @Override
        public void setEdgeInsets(EdgeInsets edgeInsets) {
            Preconditions.checkNotNull(edgeInsets, "edgeInsets");
            properties.setProperty(1007, edgeInsets);
        }

        @Override
        public EdgeInsets getEdgeInsets() {
            return properties.getProperty(1007, EdgeInsets.class, new EdgeInsets());
        }

        @Override
        public void adjustBoundsForRotation(float scale) {
            // No content size stored means the bounding box is left as is.
            RectF rect = getDelegate().getContentSize(null);
            if (rect != null) {
                if (getDelegate().needsFlippedContentSize()) {
                    // On 90 or 270 degree pages the content extents are swapped. sort() then makes
                    // width and height positive, since PDF rects may have top above bottom.
                    rect =  new RectF(0, 0, -rect.height(), rect.width());
                }
                rect.sort();

                RectF boundingBox = getBoundingBox();
                boundingBox.sort();

                final double angle = Math.toRadians(getRotation());
                // These are the extents of the content rotated by the annotation rotation.
                // Example: 100x40 at 30 degrees gives 100*0.866+40*0.5 = 106.6 wide and
                // 100*0.5+40*0.866 = 84.6 high; at 90 degrees it gives 40x100.
                final float rotatedWidth = (float) (Math.abs(rect.width() * Math.cos(angle)) + Math.abs(rect.height() * Math.sin(angle)));
                final float rotatedHeight = (float) (Math.abs(rect.width() * Math.sin(angle)) + Math.abs(rect.height() * Math.cos(angle)));

                // Centred on the old box, scaled by scale, with top above bottom as in PDF
                // coordinates.
                setBoundingBox(new RectF(
                        boundingBox.centerX() - rotatedWidth * scale / 2,
                        boundingBox.centerY() + rotatedHeight * scale / 2,
                        boundingBox.centerX() + rotatedWidth * scale / 2,
                        boundingBox.centerY() - rotatedHeight * scale / 2
                ));
            }
        }

        @Override
        public Action getAction() {
            return delegate.getProperties().getProperty(3000, Action.class);
        }

        @Override
        public void setAction(Action action) {
            delegate.getProperties().setProperty(3000, action);
            delegate.synchronizeToNativeObjectIfAttached();
        }

        @Override
        public AdditionalActions getAdditionalActions() {
            return delegate.getProperties().getProperty(3001, AdditionalActions.class);
        }

        @Override
        public Action getAdditionalAction(AdditionalActionType additionalActionType) {
            AdditionalActions actions = getAdditionalActions();
            return actions != null ? actions.getAction(additionalActionType) : null;
        }

        @Override
        public void setAdditionalAction(AdditionalActionType additionalActionType, Action action) {
            AdditionalActions additionalActions = getAdditionalActions();

            // Removing an action when none exist changes nothing, so no property is created.
            if (additionalActions == null && action == null) {
                return;
            }

            if (additionalActions == null) {
                additionalActions = new AdditionalActions(0, 1);
                delegate.getProperties().setProperty(3001, additionalActions);
            }
            additionalActions.setAction(additionalActionType, action);

            // An emptied set is stored as null so no empty additional-actions entry remains.
            if (additionalActions.isEmpty()) {
                delegate.getProperties().setProperty(3001, (Object) null);
            } else {
                delegate.getProperties().resetProperty(3001);
            }

            delegate.synchronizeToNativeObjectIfAttached();
        }
    };

    protected static final Size defaultSize = new Size(16, 16);

    /**
     * Defaults are applied first so the page index set here is not overwritten.
     */
    Annotation(int pageIndex) {
        // Initialize some default values
        initDefaults();
        properties.setProperty(1, pageIndex);
    }

    /**
     * When isNewFromPSPDFkit is false, the loaded values are marked unmodified afterwards so they
     * are not reported as local changes.
     */
    Annotation(@NonNull NativeAnnotationHandle nativeAnnotation, boolean isNewFromPSPDFkit) {
        initDefaults();
        if (isNewFromPSPDFkit) {
            properties.mergeFrom(nativeAnnotation);
        } else {
            properties.assignFrom(nativeAnnotation);
            properties.clearModified();
        }
    }


    private void notifyPropertyChanged(int id, Object oldValue, Object newValue) {
        for (AnnotationPropertyChangeListener listener : propertyChangeListeners) {
            listener.onAnnotationPropertyChange(this, id, oldValue, newValue);
        }
    }

    /**
     * Only logs a warning. The check is skipped while this annotation or its target is detached.
     */
    private void checkReplyDocument(@Nullable DocumentInternal document) {
        if (replyTo == null || document == null || !replyTo.isAttached()) {
            return;
        }
        if (replyTo.document != document) {
            PdfLog.w("PSPDFKit.Annotations", "Annotation and its reply are attached to different documents. "
                    + "This can produce unexpected results. Annotation: %s Reply: %s",
                    replyTo, this);
        }
    }

    private void applyCloudyEffect() {
        float intensity = getBorderWidth();

        // Only a cloudy effect with a positive border width changes the geometry.
        if (!(getBorderEffect() == BorderEffect.CLOUDY && intensity > 0)) {
            return;
        }

        // Adjust bounding box by setting an edge insets equal to the cloud
        // depth of 4.25 times the border width.
        RectF boundingBox = getBoundingBox();
        // The insets applied by a previous cloudy pass are removed first. Otherwise each border
        // width or effect change would grow the box again.
        EdgeInsets edgeInsets = getDelegate().getEdgeInsets();
        boundingBox.left += edgeInsets.left;
        boundingBox.top -= edgeInsets.top;
        boundingBox.right -= edgeInsets.right;
        boundingBox.bottom += edgeInsets.bottom;

        final float inset = intensity * 4.25f;
        // In PDF coordinates top is above bottom, so a positive dy grows the box vertically just
        // as a negative dx grows it horizontally. Example: border width 2 gives 8.5, turning
        // (0,100,50,0) into (-8.5,108.5,58.5,-8.5).
        boundingBox.inset(-inset, inset);
        setBoundingBox(boundingBox);

        // Adjust edge insets.
        edgeInsets = new EdgeInsets(inset, inset, inset, inset);
        getDelegate().setEdgeInsets(edgeInsets);
        getDelegate().synchronizeToNativeObjectIfAttached();
    }

    private void initDefaults() {
        properties.setProperty(12, 1f);

        // The UUID is generated here, so a new annotation's name defaults to its UUID.
        properties.setProperty(2, getDelegate().getUuid());
    }

    private void syncIfAttached() {
        if (isAttached()) {
            boolean hasChanges = getDelegate().synchronizeToNativeObjectIfAttached(true);
            final NativeAnnotation nativeAnnotation = getDelegate().getNativeAnnotation();

            if (nativeAnnotation != null) {
                // If properties changed, the sync above has already notified the page. The backend
                // sync only notifies it for an appearance-only change.
                boolean notifyPage = needsSync && !hasChanges;
                getDelegate().getNativeAnnotationManager().synchronizeAnnotationToBackend(nativeAnnotation, notifyPage);
            }

            needsSync = false;
        }
    }

    /**
     * The annotation type.
     *
     * @return the type of the annotation
     */
    @NonNull
    public abstract AnnotationType getType();

    /**
     * Stroke width of the border or line when drawing the annotation.
     */
    public float getLineWidth() {
        return properties.getProperty(101, 1f);
    }

    /**
     * The bounding box of the annotation in PDF coordinates.
     *
     * @return - a {@link RectF} object containing the bounding box
     */
    @NonNull
    public RectF getBoundingBox() {
        return getBoundingBox(null);
    }

    /**
     * The bounding box of the annotation in PDF coordinates.
     *
     * @param boundingBox an existing RectF object that gets populated with the
     *                    bounding box of this annotation (optional)
     * @return the bounding box of the annotation
     */
    @NonNull
    public RectF getBoundingBox(@Nullable RectF boundingBox) {
        RectF bbox = properties.getProperty(9, RectF.class);
        // With no stored box, a new rect is all zeros, but a passed rect is returned unchanged.
        if (boundingBox == null) {
            boundingBox = new RectF();
        }
        if (bbox != null) {
            boundingBox.set(bbox);
        }
        return boundingBox;
    }

    /**
     * Get the z-order index of the annotation.
     *
     * @return the z-order index of this annotation
     */
    public int getZIndex() {
        return properties.getProperty(10, 0);
    }

    /**
     * Content of this annotation.
     */
    @Nullable
    public String getContents() {
        return properties.getString(3);
    }

    /**
     * Date and time at which the annotation was created or <code>null</code> if it cannot be determined.
     */
    @Nullable
    public Date getCreationDate() {
        return properties.getDate(7);
    }

    /** The name or title of the user that created the annotation. */
    @Nullable
    public String getAuthor() {
        return properties.getString(6);
    }

    /** The render order of the annotation. */
    public int getRenderOrder() {
        return properties.getProperty(11, 0);
    }

    /** Returns the flags for this annotation for details see {@link AnnotationFlag}. */
    @NonNull
    public EnumSet<AnnotationFlag> getFlags() {
        EnumSet<AnnotationFlag> flags = properties.getProperty(16, EnumSet.class);
        if (flags == null) {
            // The initial state has no flags set.
            flags = EnumSet.noneOf(AnnotationFlag.class);
        } else {
            // Do a deep copy so we can modify the result without affecting the internal state.
            flags = EnumSet.copyOf(flags);
        }
        return flags;
    }

    @NonNull
    public AnnotationDelegate getDelegate() {
        return delegate;
    }

    /**
     * @return never null.
     */
    @NonNull
    public Size getDefaultSize() {
        return defaultSize;
    }

    /** Date and time the annotation was last modified or <code>null</code> if it cannot be determined. */
    @Nullable
    public Date getModifiedDate() {
        return properties.getDate(8);
    }

    /** The annotations name or title. */
    @Nullable
    public String getName() {
        return properties.getString(2);
    }

    /** Returns the native id of this annotation. */
    public int getAnnotationId() {
        return properties.getProperty(0, Integer.MIN_VALUE);
    }

    /** The page index that this annotation is on. */
    public int getPageIndex() {
        return properties.getProperty(1, Integer.MIN_VALUE);
    }

    /** The subject of the annotation. */
    public String getSubject() {
        return properties.getString(4);
    }

    /** Returns the UUID of this annotation. */
    @NonNull
    public String getUuid() {
        return getDelegate().getUuid();
    }

    /**
     * @param flag the flag to check
     * @return <code>true</code> if the specified flag is set on the annotation.
     */
    public boolean hasFlag(@NonNull AnnotationFlag flag) {
        Preconditions.checkNotNull(flag, "flag");
        EnumSet<AnnotationFlag> flags = properties.getProperty(16, EnumSet.class);
        return flags != null && flags.contains(flag);
    }

    /**
     * Returns whether the annotations content is locked.
     *
     * @see AnnotationFlag#LOCKEDCONTENTS
     */
    public boolean isLockedContents() {
        return hasFlag(AnnotationFlag.LOCKEDCONTENTS);
    }

    /**
     * Returns whether this annotation is attached to a document or not.
     *
     * @return true if the annotation is attached to a document, false otherwise.
     */
    public boolean isAttached() {
        final NativeAnnotation nativeAnnotation = getDelegate().getNativeAnnotation();
        // All three must hold. The native annotation must also carry an id, not just exist.
        return document != null && nativeAnnotation != null && nativeAnnotation.getAnnotationId() != null;
    }

    /** Returns whether this annotation is locked. */
    public boolean isLocked() {
        return hasFlag(AnnotationFlag.LOCKED);
    }

    /**
     * Has component for pending changes either through changed properties or annotation resources.
     *
     * @return true if the annotation has pending changes
     */
    public boolean hasPendingChanges() {
        final AnnotationResource resource = annotationResource;
        // True if properties, pending property changes or the resource report work.
        return properties.hasChanges() || properties.hasPendingChanges() || (resource != null && resource.hasPendingChanges());
    }

    /**
     * Returns whether this annotation is a reply to another annotation.
     */
    public boolean isReply() {
        // Also true when only the stored reply-to UUID is present and no live reference is set.
        return replyTo != null || delegate.getInReplyToUuid() != null;
    }

    /**
     * Returns whether this annotation can be replied to.
     *
     * @return always <code>true</code> for the base class.
     */
    public boolean isReplyable() {
        return true;
    }

    /**
     * Render this annotation into a {@link Bitmap}.
     * <p>
     * This method requires annotation to be attached to a document, otherwise, the following exception will be thrown:
     * <code>IllegalStateException: Can't render annotations that aren't attached to a document page!</code>
     *
     * @param targetBitmap  {@link Bitmap} into which the annotation is rendered.
     * @param configuration Page configuration to use while rendering.
     * @return A {@link Single} which will rendered with the rendered annotation as a {@link Bitmap} on subscription. The {@link Bitmap} will be the same as passed to {@code targetBitmap}.
     */
    @NonNull
    public Single<Bitmap> renderToBitmap(@NonNull Bitmap targetBitmap, @NonNull PageConfiguration configuration) {
        Preconditions.checkNotNull(targetBitmap, "bitmap");
        Preconditions.checkNotNull(configuration, "configuration");
        if (!isAttached()) {
            throw new IllegalStateException("Can't render annotations that aren't attached to a document page!");
        }
        assert document != null;
        return AnnotationRenderer.render(document, this, targetBitmap, configuration);
    }

    /**
     * Set the opacity of this annotation (0.f-1.f).
     *
     * @param opacity value between 0.f and 1.f.
     */
    public void setOpacity(float opacity) {
        properties.setProperty(12, opacity);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Annotation)) return false;

        // Ignore the UUID, the reply-to UUID and the modification date when comparing.
        // For example, the UUID is random so it should never be the same.
        final HashSet<Integer> ignoreProperties = new HashSet<>();
        ignoreProperties.add(20);
        ignoreProperties.add(21);
        ignoreProperties.add(8);

        final Annotation annotation = (Annotation) o;
        return properties.equalsIgnoring(annotation.properties, ignoreProperties);
    }

    /**
     * Set the appearance for the annotation.
     * The appearance defines how the annotation looks.
     *
     * @param appearance The new appearance for the annotation or null to remove the custom
     *                   one and revert to the default.
     */
    public void setAppearance(@Nullable Appearance appearance) {
        // Setting an equal appearance is a no-op and does not mark the annotation for syncing.
        if (Objects.equals(appearance, this.appearance)) return;
        this.appearance = appearance;
        needsSync = true;
        if (this instanceof WidgetAnnotation) {
            // Widget annotations with a custom appearance also get a default marker appearance.
            if (appearance != null) {
                properties.setProperty(4000, WidgetAnnotation.Defaults.getDefaultMarkerAppearance());
            } else {
                properties.removeProperty(4000);
            }
        }
        // Only tracked while attached; onAttachToDocument registers appearances set while
        // detached.
        if (document != null) {
            if (appearance != null) {
                ((AnnotationProviderImpl) document.getAnnotationProvider()).getChangeTracker().add(this);
            } else {
                ((AnnotationProviderImpl) document.getAnnotationProvider()).getChangeTracker().remove(this);
            }
        }
    }

    /**
     * Set the z-order index of the annotation.
     *
     * @param index the z-index to set.
     */
    public void setZIndex(int index) {
        applyZIndex(index);
    }

    /**
     * Set the group IDs of the annotation.
     *
     * @param groupIds the list of group Ids to set.
     */
    public void setGroupIds(@Nullable List<Integer> groupIds) {
        properties.setProperty(15, groupIds);
    }

    /**
     * Returns a list of IDs for the group annotation this annotation belongs to.
     */
    @Nullable
    public List<Integer> getGroupIds() {
        return properties.getProperty(15, List.class);
    }

    @Override
    public int hashCode() {
        // Uses only a property that equals compares, so equal annotations share a hash.
        return Objects.hash(getPageIndex());
    }

    /**
     * Set the borderEffect style to be either no effect, or cloud
     *
     * @param borderEffect the border effect style to set.
     */
    public void setBorderEffect(@NonNull BorderEffect borderEffect) {
        Preconditions.checkNotNull(borderEffect, "borderEffect");
        // Changing the effect or width re-applies the cloudy geometry. Setting the current value
        // does nothing.
        if (getBorderEffect() != borderEffect) {
            properties.setProperty(24, borderEffect);
            applyCloudyEffect();
        }
    }

    /**
     * Sets the width of the border when drawing the annotation.
     *
     * @param borderWidth the border width to set.
     */
    public void setBorderWidth(float borderWidth) {
        if (getBorderWidth() == borderWidth) return;
        properties.setProperty(25, borderWidth);
        applyCloudyEffect();
    }

    /**
     * Sets the border style for the annotation.
     *
     * @param borderStyle the border style to set.
     */
    public void setBorderStyle(@NonNull BorderStyle borderStyle) {
        Preconditions.checkNotNull(borderStyle, "borderStyle");
        properties.setProperty(14, borderStyle);
    }

    /**
     * Stroke width of the border or line when drawing the annotation.
     *
     * @param lineWidth the line width to set.
     */
    public void setLineWidth(float lineWidth) {
        properties.setProperty(101, lineWidth);
    }

    /**
     * Set the bounding box of the annotation in PDF coordinates.
     *
     * @param boundingBox - a {@link RectF} object containing the bounding box. Must not be <code>null</code>.
     */
    public void setBoundingBox(@NonNull RectF boundingBox) {
        Preconditions.checkNotNull(boundingBox, "newBoundingBox");
        // A copy is stored, so later changes to the caller's rect have no effect.
        properties.setProperty(9, new RectF(boundingBox));
    }

    /**
     * Stores the z-order index of the annotation.
     *
     * @param index the z-index to be applied.
     */
    public void applyZIndex(int index) {
        properties.setProperty(10, Preconditions.checkNonNegative(index));
    }

    /**
     * The internal string representation of this annotation.
     *
     * @return a human readable string.
     */
    @NonNull
    @Override
    public String toString() {
        return "Annotation[" + getType() + "]{" + properties.toString() + "}";
    }

    /**
     * Sets the content text of this annotation.
     */
    public void setContents(@Nullable String contents) {
        properties.setProperty(3, contents);
    }

    /**
     * Sets the creation date and time for this annotation.
     */
    public void setCreationDate(@Nullable Date date) {
        properties.setProperty(7, date);
    }

    /** Sets the annotation authors name. */
    public void setAuthor(@NonNull String author) {
        properties.setProperty(6, author);
    }

    /**
     * Sets the render order of this annotation.
     */
    public void setRenderOrder(int order) {
        properties.setProperty(11, Preconditions.checkNonNegative(order));
    }

    /**
     * Returns the opacity of this annotation (0f-1f).
     */
    public float getOpacity() {
        return properties.getProperty(12, 1f);
    }

    /** Sets the annotations flags for details see {@link AnnotationFlag}. */
    public void setFlags(@NonNull EnumSet<AnnotationFlag> flags) {
        Preconditions.checkNotNull(flags, "flags");
        properties.setProperty(16, flags);
    }

    /**
     * Returns the custom appearance for the annotation.
     *
     * @return The custom appearance for the annotation or null if none has been set.
     */
    @Nullable
    public Appearance getAppearance() {
        return appearance;
    }

    /**
     * Set the annotation that this annotation is a reply to.
     * The other annotation must be on the same page as this annotation.
     *
     * <ul>
     * <li>This requires a license that allows annotation replies.</li>
     * </ul>
     *
     * @param annotation The annotation to reply to or <code>null</code>.
     */
    public void setReplyTo(@Nullable final Annotation annotation) {
        // The license is checked before anything else, even when clearing or re-setting the same
        // target.
        if (!FontManager.getLicenseManager().allowsAnnotationReplies()) {
            throw new InvalidPSPDFKitLicenseException("Your current license doesn't allow creating annotation replies.");
        }
        if (annotation == replyTo) return;
        if (annotation != null && annotation.getPageIndex() != getPageIndex()) {
            throw new IllegalArgumentException("The annotation that this annotation replies to must have the same page index.");
        }

        // Make sure we remove any old listeners to prevent unintended modifications.
        if (replyTo != null && replyListener != null) {
            replyTo.delegate.removeOnAnnotationUpdatedListener(replyListener);
            replyListener = null;
        }
        replyTo = annotation;
        if (replyTo != null) {
            checkReplyDocument(document);
            // Sync the reply-to UUID to make sure the bound native annotation is also updated when the reply-to uuid changes.
            replyListener = new AnnotationProvider.AnnotationProviderListener() {
                @Override
                public void onAnnotationCreated(@NonNull Annotation created) {
                    // Only reacts when the target itself is created. It then stores the target's
                    // UUID again and syncs.
                    if (created != annotation) {
                        return;
                    }
                    checkReplyDocument(document);
                    delegate.setInReplyToUuid(replyTo.getDelegate().getUuid());
                    syncIfAttached();
                }

                @Override
                public void onAnnotationRemoved(@NonNull Annotation removed) {
                }

                @Override
                public void onAnnotationUpdated(@NonNull Annotation updated) {
                }

                @Override
                public void onAnnotationZOrderChanged(int pageIndex, @NonNull List<Annotation> oldOrder, @NonNull List<Annotation> newOrder) {
                }
            };

            replyTo.getDelegate().addOnAnnotationUpdatedListener(replyListener);
            // The target's UUID is stored even while detached; syncIfAttached only pushes it when
            // attached.
            delegate.setInReplyToUuid(replyTo.getDelegate().getUuid());
            syncIfAttached();
        }
    }

    /**
     * Returns blend mode used to blend annotation with the content below it.
     */
    @NonNull
    public BlendMode getBlendMode() {
        return properties.getProperty(23, BlendMode.class, BlendMode.NORMAL);
    }

    /**
     * Date and time the annotation was last modified.
     */
    public void setModifiedDate(@Nullable Date date) {
        properties.setProperty(8, date);
    }

    /**
     * Returns the page order, which is the same as {@link #getZIndex()}.
     */
    public int getPageOrder() {
        return getZIndex();
    }

    /**
     * Used to identify this annotation within the PDF.
     *
     * @param name to be used for identification on the page/in the document.
     */
    public void setName(@Nullable String name) {
        properties.setProperty(2, name);
    }

    /**
     * Returns the border effect for the annotation.
     */
    @NonNull
    public BorderEffect getBorderEffect() {
        return properties.getProperty(24, BorderEffect.class, BorderEffect.NO_EFFECT);
    }

    /**
     * Returns the border width for the annotation.
     */
    public float getBorderWidth() {
        return properties.getProperty(25, Float.class, 0f);
    }

    /**
     * Returns the border style for the annotation.
     */
    @NonNull
    public BorderStyle getBorderStyle() {
        return properties.getProperty(14, BorderStyle.class, BorderStyle.NONE);
    }

    Annotation copy() {
        return null;
    }

    public abstract void onResize(RectF oldBoundingBox, RectF newBoundingBox);
}
