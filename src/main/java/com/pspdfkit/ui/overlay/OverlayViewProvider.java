package com.pspdfkit.ui.overlay;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.Experimental;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.ui.OverlayProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This class provides overlay views that are displayed above the pages of a document.
 */
@Experimental
public abstract class OverlayViewProvider implements OverlayProvider {

    /**
     * Default value for getDefaultAnnotationTypes, which is null.
     */
    public static final Set<Integer> SUPPORTED_ANNOTATION_TYPES = null;

    /**
     * Final, so subclasses change the reported annotation types by overriding
     * getDefaultAnnotationTypes instead.
     */
    @Override
    @Nullable
    public final Set<Integer> getAnnotationTypes() {
        return getDefaultAnnotationTypes();
    }

    @Nullable
    public Set<Integer> getDefaultAnnotationTypes() {
        return SUPPORTED_ANNOTATION_TYPES;
    }

    /**
     * Creates the overlay views for a page.
     *
     * @param context     Context used to create the views.
     * @param pdfDocument The displayed document.
     * @param pageIndex   Index of the page that owns the overlay views.
     * @return The overlay views of the page.
     */
    @Nullable
    public abstract List<View> createOverlayViews(@NonNull Context context,
            @NonNull PdfDocument pdfDocument,
            int pageIndex);

    /**
     * Called when overlay views get attached into the view hierarchy.
     *
     * @param pageIndex Index of the page that owns the overlay views.
     * @param views     Views that were attached into the view hierarchy.
     */
    public void onOverlayViewsAttached(int pageIndex, @NonNull List<View> views) {

    }

    /**
     * Called when overlay views are being detached from the view hierarchy.
     *
     * @param pageIndex Index of the page that owns the overlay views.
     * @param views     Views that are going to be detached.
     */
    public void onOverlayViewsDetached(int pageIndex, @NonNull List<View> views) {

    }

    /**
     * Does nothing by default. Subclasses override it to react when a page's overlay views are
     * updated.
     */
    public void onOverlayViewsUpdated(int pageIndex, @NonNull List<View> views) {

    }

    /**
     * Declares no methods. Instances are only held in the observer list.
     */
    public interface OverlayViewProviderObserver {

    }

    /**
     * Guarded by synchronizing on the list itself in both add and remove.
     */
    private final List<OverlayViewProviderObserver> observers = new ArrayList<>();

    /**
     * Adds an observer to this {@link OverlayViewProvider}. An observer that was already added is not added again.
     *
     * @param overlayViewProviderObserver The observer to be added.
     */
    public void addOverlayViewProviderObserver(@NonNull OverlayViewProviderObserver overlayViewProviderObserver) {
        Preconditions.requireArgumentNotNull(overlayViewProviderObserver, "overlayViewProviderObserver");
        synchronized (observers) {
            // Observers are compared with contains, so an observer equal to one already held is
            // skipped.
            if (!observers.contains(overlayViewProviderObserver)) {
                observers.add(overlayViewProviderObserver);
            }
        }
    }

    /**
     * Removes a previously register observer for the overlay view provider.
     *
     * @param overlayViewProviderObserver The observer to be removed.
     */
    public void removeOverlayViewProviderObserver(
            @NonNull OverlayViewProviderObserver overlayViewProviderObserver) {
        Preconditions.requireArgumentNotNull(overlayViewProviderObserver, "overlayViewProviderObserver");
        synchronized (observers) {
            // Removing an observer that was never added leaves the list unchanged.
            observers.remove(overlayViewProviderObserver);
        }
    }

    /**
     * Fails at construction when the license lacks the annotations component, so no instance
     * exists without it.
     */
    public OverlayViewProvider() {
        if (!FontManager.getLicense().hasAnnotations()) {
            throw new InvalidPSPDFKitLicenseException("Using the OverlayViewProvider requires the annotations component.");
        }
    }

}
