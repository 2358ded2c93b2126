/*
 * Base for annotations with an edge stroke. Resizing only checks that both boxes are non-null, and
 * the content size is kept large enough for the stroke.
 */
package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.AnnotationGeometry;
import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.utils.Size;

/**
 * For {@link Annotation} objects that can have a stroke line painted on their edges.
 *
 */
public abstract class StrokedAnnotation extends Annotation {

    StrokedAnnotation(int pageIndex) { super(pageIndex); }

    @Override
    public void onResize(@NonNull RectF newBoundingBox, @NonNull RectF oldBoundingBox) {
        Preconditions.requireNotNull(newBoundingBox, "newBoundingBox");
        Preconditions.requireNotNull(oldBoundingBox, "oldBoundingBox");
    }

    @NonNull
    public Size getContentSize2() {
        float strokeWidth = AnnotationGeometry.getStrokeWidth(this);
        // Each side is at least twice the stroke width, so a stroke of 80 gives 160 wherever that
        // exceeds the default size.
        return new Size(Math.max(Annotation.defaultSize.width, 2 * strokeWidth),
                Math.max(Annotation.defaultSize.height, 2 * strokeWidth));
    }

    StrokedAnnotation(NativeAnnotationHandle handle, boolean attached) {
        super(handle, attached);
    }
}
