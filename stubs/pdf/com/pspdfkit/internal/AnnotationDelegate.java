// Plain stand-in for the PDF SDK: what an annotation offers to the engine.
package com.pspdfkit.internal;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.AdditionalActionType;
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.jni.NativeAnnotationManager;
import com.pspdfkit.internal.jni.NativeResourceManager;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.utils.EdgeInsets;

import java.util.List;

public interface AnnotationDelegate {
    void setPageIndex(int pageIndex);
    void setIsSignature(boolean signature);
    NativeAnnotationHandle getProperties();
    DocumentInternal getInternalDocument();
    NativeAnnotation getNativeAnnotation();
    NativeAnnotation requireNativeAnnotation();
    NativeAnnotationManager getNativeAnnotationManager();
    NativeResourceManager getNativeResourceManager();
    void setAnnotationResource(AnnotationResource annotationResource);
    AnnotationResource getAnnotationResource();
    void ensureAnnotationCanBeAttachedToDocument(DocumentInternal document);
    int getPageRotation();
    String getInReplyToUuid();
    int getRotation();
    void setRotation(int rotation);
    void setSoundAnnotationState(SoundAnnotationState state);
    SoundAnnotationState getSoundAnnotationState();
    String getUuid();
    RectF getContentSize(RectF size);
    AnnotationToolVariant getVariant();
    void setVariant(AnnotationToolVariant variant);
    void setContentSize(RectF size, boolean isFromCore);
    void setDetachedAnnotationLookupKey(Integer lookupKey, NativeAnnotationManager annotationManager);
    boolean needsSyncingWithCore();
    void synchronizeFromNativeObjectIfAttached();
    boolean synchronizeToNativeObjectIfAttached();
    boolean synchronizeToNativeObjectIfAttached(boolean notifyPage);
    boolean synchronizeToNativeObjectIfAttached(boolean notifyPage, boolean throttleSync);
    void clearModified();
    void onAttachToDocument(DocumentInternal document, NativeAnnotationHolder holder, boolean fromConstructor);
    void onDetachedFromDocument();
    void notifyAnnotationCreated();
    void notifyAnnotationRemoved();
    void notifyAnnotationUpdated();
    void prepareForCopy();
    void addOnAnnotationUpdatedListener(AnnotationProvider.AnnotationProviderListener listener);
    void removeOnAnnotationUpdatedListener(AnnotationProvider.AnnotationProviderListener listener);
    void addOnAnnotationPropertyChangeListener(AnnotationPropertyChangeListener listener);
    void removeOnAnnotationPropertyChangeListener(AnnotationPropertyChangeListener listener);
    Annotation getCopy();
    Integer getDetachedAnnotationLookupKey();
    List<Quadrilateral> getQuadrilaterals();
    void setQuadrilaterals(List<Quadrilateral> quadrilaterals);
    boolean needsFlippedContentSize();
    String getAdditionalData(String key);
    void setAdditionalData(String key, String value, boolean isKeyed);
    boolean getTextShouldFit();
    void setTextShouldFit(boolean shouldFit);
    void clearTextShouldFit();
    void setInReplyToUuid(String uuid);
    void setProperties(NativeAnnotationHandle properties);
    void setPointsWithoutCoreSync(List<PointF> points);
    void setEdgeInsets(EdgeInsets edgeInsets);
    EdgeInsets getEdgeInsets();
    void adjustBoundsForRotation(float scale);
    Action getAction();
    void setAction(Action action);
    AdditionalActions getAdditionalActions();
    Action getAdditionalAction(AdditionalActionType type);
    void setAdditionalAction(AdditionalActionType type, Action action);

    default Action getAdditionalAction(AnnotationTriggerEvent event) {
        return getAdditionalAction(AdditionalActionType.valueOf(event.name()));
    }
}
