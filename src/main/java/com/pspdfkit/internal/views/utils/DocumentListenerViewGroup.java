/*
 * Unlike the FrameLayout variant, this class stays abstract. A concrete subclass must provide
 * onPageChanged and onPageUpdated, and also onLayout, which ViewGroup itself leaves abstract and
 * which this class does not implement. By default, save requests are agreed to and clicks are left
 * unconsumed.
 */
package com.pspdfkit.internal.views.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;

/**
 * A simple extension of a ViewGroup that implements DocumentListener with empty methods, except for the page changed and page updated callbacks which
 * stay abstract. Can be used as a drop-in replacement if you only need to override a part of these methods.
 */
public abstract class DocumentListenerViewGroup extends ViewGroup implements DocumentListener {

    public DocumentListenerViewGroup(Context context) {
        super(context);
    }

    public DocumentListenerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocumentListenerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ViewGroup's four-argument constructor needs API 21; callers on older platforms must use the
     * three-argument form.
     */
    @TargetApi(21)
    public DocumentListenerViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDocumentLoaded(@NonNull final PdfDocument document) {
    }

    @Override
    public void onDocumentLoadFailed(@NonNull final Throwable throwable) {
    }

    /**
     * Returns true for every save request, the same default as the FrameLayout counterpart.
     */
    @Override
    public boolean onDocumentSave(@NonNull final PdfDocument document, @NonNull final DocumentSaveOptions documentSaveOptions) {
        return true;
    }

    @Override
    public void onDocumentSaved(@NonNull final PdfDocument document) {
    }

    @Override
    public void onDocumentSaveFailed(@NonNull final PdfDocument document, @NonNull final Throwable throwable) {
    }

    @Override
    public void onDocumentSaveCancelled(@NonNull final PdfDocument document) {
    }

    /**
     * Redeclared abstract, so every concrete subclass has to implement it.
     */
    @Override
    public abstract void onPageUpdated(@NonNull PdfDocument document, int pageIndex);

    @Override
    public boolean onDocumentClick() {
        return false;
    }

    /**
     * Returns false for every page click, so neither the click nor the clicked annotation is
     * consumed here.
     */
    @Override
    public boolean onPageClick(@NonNull final PdfDocument document, final int pageIndex, @Nullable MotionEvent motionEvent, @Nullable PointF pointF, @Nullable final Annotation clickedAnnotation) {
        return false;
    }

    @Override
    public abstract void onPageChanged(@NonNull PdfDocument document, int pageIndex);

    @Override
    public void onDocumentZoomed(@NonNull final PdfDocument document, final int pageIndex, final float scaleFactor) {

    }


}
