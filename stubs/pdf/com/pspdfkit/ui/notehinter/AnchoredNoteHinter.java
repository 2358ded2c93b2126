// Stand-in for the PDF SDK: a note icon centred on a point of the annotation's bounding box picked by the alignments.
package com.pspdfkit.ui.notehinter;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.TextSizeUtils;

public abstract class AnchoredNoteHinter extends NoteHinter {

    public enum HorizontalAlignment { CENTER, RIGHT }

    public enum VerticalAlignment { CENTER }

    private final HorizontalAlignment horizontalAlignment;

    protected AnchoredNoteHinter(Drawable icon, Annotation annotation, NoteHinterStyle style,
            HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment) {
        super(icon, annotation, style);
        this.horizontalAlignment = horizontalAlignment;
        updateAnchor();
    }

    @Override
    protected void updateAnchor() {
        annotation.getBoundingBox(annotationBounds);
        anchor.set(horizontalAlignment == HorizontalAlignment.RIGHT ? annotationBounds.right : annotationBounds.centerX(),
                (annotationBounds.top + annotationBounds.bottom) / 2f);
        super.updateAnchor();
    }

    @Override
    public void updateMatrix(Matrix matrix) {
        super.updateMatrix(matrix);
        TextSizeUtils.mapPoint(anchor, position, getMatrix());
        bounds.set(position.x - offsetX, position.y - offsetY, position.x + offsetX, position.y + offsetY);
        bounds.round(boundsRect);
    }
}
