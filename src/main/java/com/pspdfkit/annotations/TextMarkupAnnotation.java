/*
 * Converts marked-up regions between RectF lists and the quadrilaterals held by the delegate.
 * setRects checks the rectangles and writes them as axis-aligned quads. getTextMarkupRects reads
 * each quad back as its bounding box, so a skewed quad comes back enlarged to a rectangle.
 */
package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.MathUtils;
import com.pspdfkit.internal.NativeAnnotationHandle;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.Quadrilateral;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract base-class for the various text markup annotations.
 */
public abstract class TextMarkupAnnotation extends Annotation {

    TextMarkupAnnotation(int pageIndex) {
        super(pageIndex);
    }

    /**
     * Returns a list of <code>RectF</code> with the marked-up regions of the text.
     */
    @NonNull
    public List<RectF> getTextMarkupRects() {
        final List<Quadrilateral> quads = getDelegate().getQuadrilaterals();
        // With no quadrilaterals stored, a new empty list is returned.
        if (quads == null) return new ArrayList<>();

        Preconditions.requireNotNull((Object) quads, "quads");
        List<RectF> rects = new ArrayList<>(quads.size());

        for (Quadrilateral current : quads) {
            Preconditions.requireNotNull(current, "quad");
            // Top takes the largest y and bottom the smallest, so top is never below bottom; a
            // quad with x 10, 50, 10, 50 and y 20, 20, 5, 5 gives left 10, top 20, right 50 and
            // bottom 5.
            rects.add(new RectF(MathUtils.min(current.x1, current.x2, current.x3, current.x4),
                    MathUtils.max(new float[]{current.y1, current.y2, current.y3, current.y4}),
                    MathUtils.max(new float[]{current.x1, current.x2, current.x3, current.x4}),
                    MathUtils.min(current.y1, current.y2, current.y3, current.y4)));
        }

        return rects;
    }

    /**
     * Sets the marked-up regions of the text.
     */
    public void setRects(@NonNull List<RectF> markupRects) {
        Preconditions.requireNotNull(markupRects, "rects", "Annotation rectangles may not be null.");
        // Every element is checked before any quad is built, so a null entry throws before the
        // delegate is changed.
        for (RectF rect: markupRects) {
            Preconditions.requireNotNull(rect, "rects", "Annotation rectangles may not contain a null element");
        }

        Preconditions.requireNotNull((Object) markupRects, "rects");
        final List<Quadrilateral> quads = new ArrayList<>(markupRects.size());
        for (RectF rect: markupRects) {
            Preconditions.requireNotNull(rect, "rect");
            // Corners go top-left, top-right, bottom-left, bottom-right; getTextMarkupRects takes
            // minima and maxima, so it does not depend on this order.
            quads.add(new Quadrilateral(rect.left, rect.top,
                    rect.right, rect.top,
                    rect.left, rect.bottom,
                    rect.right, rect.bottom));
        }
        getDelegate().setQuadrilaterals(quads);
    }

    TextMarkupAnnotation(@NonNull NativeAnnotationHandle nativeAnnotationHandle, boolean attached) { super(nativeAnnotationHandle, attached); }

    @Override
    public boolean isReplyable() {
        return false;
    }
}
