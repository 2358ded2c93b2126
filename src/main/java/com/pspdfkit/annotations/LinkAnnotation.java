package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.internal.NativeAnnotationHandle;

/**
 * A link contains a generic action that will get executed when the user interacts with the annotation on the screen.
 */
public class LinkAnnotation extends Annotation {

    /**
     * Wraps an existing native annotation.
     */
    public LinkAnnotation(@NonNull NativeAnnotationHandle handle, boolean canResize) {
        super(handle, canResize);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.LINK;
    }

    /**
     * Left empty, so resizing a link changes nothing but its bounds.
     */
    @Override
    public void onResize(@NonNull RectF oldBbox, @NonNull RectF newBbox) {
    }

    /**
     * Gets the action that will be run when the annotation is interacted with.
     *
     * @return The action associated with the annotation.
     */
    @Nullable
    public Action getAction2() {
        // The action lives in the delegate, not in the property map.
        return getDelegate().getAction();
    }

    /**
     * Sets the action to be run when the annotation is interacted with.
     *
     * @param action The action to be associated with the annotation.
     */
    public void setAction2(@Nullable Action action) {
        // Passing null is accepted and is handed to the delegate as is.
        getDelegate().setAction(action);
    }

    /**
     * Creates a new LinkAnnotation for a given page.
     *
     * @param pageIndex The page on which this annotation should be placed.
     */
    public LinkAnnotation(int pageIndex) {
        // Creates a link with no action; getAction2 returns whatever the delegate holds.
        super(pageIndex);
    }
}
