/*
 * Turns taps in an outline view into fragment actions: a tapped outline element runs its action,
 * and a tapped annotation moves the fragment to the annotation's page and selects it.
 */
package com.pspdfkit.ui.bookmark;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.document.OutlineElement;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.ui.PdfOutlineView;
import com.pspdfkit.ui.PdfFragment;

/**
 * Handles taps on outline elements and annotations shown in a {@link PdfOutlineView}.
 */
public class OutlineItemListener implements PdfOutlineView.OnOutlineElementTapListener, PdfOutlineView.OnAnnotationTapListener {

    @NonNull private final PdfFragment fragment;

    public OutlineItemListener(@NonNull PdfFragment fragment) {
        Preconditions.requireArgumentNotNull(fragment, "fragment");
        this.fragment = fragment;
    }

    @Override
    public void onOutlineElementTap(PdfOutlineView outlineView, OutlineElement outlineElement) {

        // Execute the element's action, if it has one.
        Action action = outlineElement.getAction();
        // Elements without an action are ignored.
        if (action != null) {
            fragment.executeAction(action);
        }

    }

    @Override
    public void onAnnotationTap(PdfOutlineView outlineView, Annotation annotation) {
        final int pageIndex = annotation.getPageIndex();

        // A negative page index leaves the view untouched.
        if (pageIndex < 0) {
            return;
        }

        // The page change is not animated and happens inside one navigation, with the selection
        // set before endNavigation.
        fragment.beginNavigation();
        fragment.setPageIndex(pageIndex, false);
        fragment.setSelectedAnnotation(annotation);
        fragment.endNavigation();
    }

}
