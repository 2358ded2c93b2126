package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.DocumentInternal;
import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.WidgetResource;

import io.reactivex.Maybe;

/**
 * Acro forms widget annotations.
 */
public class WidgetAnnotation extends LinkAnnotation {

    public WidgetAnnotation(@NonNull NativeAnnotationHandle handle, boolean canResize, @Nullable String uuid) {
        super(handle, canResize);
        // A widget resource is attached only when a uuid is given; without one the delegate keeps
        // no resource.
        if (uuid != null) {
            getDelegate().setAnnotationResource(new WidgetResource(this, uuid));
        }
    }

    /**
     * Creates a new widget annotation on the specified page.
     *
     * @param pageIndex   The page on which this annotation should be placed.
     * @param boundingBox The bounding box (in PDF coordinates) of the annotation.
     */
    public WidgetAnnotation(int pageIndex, @NonNull RectF boundingBox) {
        super(pageIndex);
        Preconditions.requireArgumentNotNull(boundingBox, "boundingBox");
        this.properties.set(9, boundingBox);
    }

    @Override
    @NonNull
    public AnnotationType getType() {
        return AnnotationType.WIDGET;
    }

    /**
     * Returns the additional action of this widget for the given trigger event.
     *
     * @param triggerEvent Trigger that shows when the action would be triggered.
     * @return {@link Action} The additional action of the Widget.
     */
    @NonNull
    public Action getAdditionalAction(@NonNull final AnnotationTriggerEvent triggerEvent) {
        // Null trigger events are rejected before reaching the delegate.
        Preconditions.requireArgumentNotNull(triggerEvent, "triggerEvent");
        return getDelegate().getAdditionalAction(triggerEvent);
    }

    /**
     * Returns the position of this annotation in the page's Z-order.
     *
     * @return The Z index.
     */
    @Override
    public int getPageOrder() {
        // Reads property 13, the same key setZIndex writes; 0 when unset.
        return this.properties.getInt(13, 0);
    }

    /**
     * Sets the position of this annotation in the page's Z-order.
     *
     * @param zindex The new z-index.
     */
    @Override
    public void setZIndex(int zindex) {
        // The value goes through Preconditions.checkIndex before it is stored, so it is validated
        // first.
        this.properties.set(13, Preconditions.checkIndex(zindex));
    }

    /**
     * Returns the {@link FormElement} associated with this widget annotation, if available.
     *
     * @return The {@link FormElement} for this widget.
     */
    @Nullable
    public FormElement getFormElement() {
        // The field is read once into a local so the null check and the lookup see the same
        // document. An unattached widget has no document and yields null.
        DocumentInternal document = this.document;
        if (document == null) {
            return null;
        }
        return document.getFormProvider().getFormElementForAnnotation(this);
    }

    /**
     * Returns the Maybe {@link FormElement} associated with this widget annotation, if available.
     *
     * @return The Maybe {@link FormElement} for this widget.
     */
    @NonNull
    public Maybe<FormElement> getFormElementAsync() {
        DocumentInternal document = this.document;
        if (document == null) {
            // Without a document the result completes empty instead of emitting an element.
            return Maybe.empty();
        }
        return document.getFormProvider().getFormElementForAnnotationAsync(this);
    }

    public float getFontSize() {
        // Returns 0 when no font size is stored.
        return this.properties.getFloat(1002, 0f);
    }

    /**
     * Get the highlight mode for this annotation.
     *
     * @return Returns the highlighting mode for this annotation.
     */
    @NonNull
    public VerticalAlignment getHighlightMode() {
        // The stored byte is used as an index into VerticalAlignment.values(). 0 is used when
        // unset, which maps to the first constant. Values outside the range, including negative
        // bytes, throw ArrayIndexOutOfBoundsException.
        return VerticalAlignment.values()[this.properties.get(1006, Byte.class, (byte) 0)];
    }

    static final class Defaults {
        static String getDefaultMarkerAppearance() {
            return "default";
        }
    }
}
