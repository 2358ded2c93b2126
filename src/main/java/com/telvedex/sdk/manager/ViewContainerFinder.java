/*
 * Finds an ancestor ViewGroup by walking up from a view through its parents, starting with the
 * view itself. The first CoordinatorLayout, or the FrameLayout with the content id, is returned at
 * once. Failing both, the result is the outermost other FrameLayout passed on the way, or null.
 */
package com.telvedex.sdk.manager;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ViewContainerFinder {

    /**
     * Passing null returns null, because the walk ends on its first pass with no fallback set.
     */
    public static final ViewGroup findContainer(View start) {
        return findContainerFrom(start);
    }

    // Walks up the hierarchy looking for a CoordinatorLayout or the content frame,
    // falling back to the outermost FrameLayout seen on the way.
    private static final ViewGroup findContainerFrom(View view) {
        ViewGroup fallbackContainer = null;
        while (true) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }

            if (view instanceof FrameLayout) {
                if (((FrameLayout) view).getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    fallbackContainer = (ViewGroup) view;
                }
            }

            // A parent that is not a View, such as the view root, ends the walk. For example, a
            // Button inside FrameLayout A inside FrameLayout B, with neither one the content
            // frame, returns B.
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }

            if (view == null) {
                return fallbackContainer;
            }
        }
    }
}
