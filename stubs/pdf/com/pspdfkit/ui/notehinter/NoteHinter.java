// Stand-in for the PDF SDK: a note icon drawn at an anchor point of an annotation, placed on screen through the page matrix.
package com.pspdfkit.ui.notehinter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.drawable.MatrixDrawable;

public abstract class NoteHinter extends MatrixDrawable {

    public final Annotation annotation;
    private final Drawable icon;
    private final NoteHinterStyle style;
    /** The anchor in page coordinates, and where it lands on screen. */
    protected PointF anchor = new PointF();
    protected final PointF position = new PointF();
    protected final RectF annotationBounds = new RectF();
    protected final RectF bounds = new RectF();
    protected final Rect boundsRect = new Rect();
    protected final int width;
    protected final int height;
    protected final float offsetX;
    protected final float offsetY;

    protected NoteHinter(Drawable icon, Annotation annotation, NoteHinterStyle style) {
        this.icon = icon;
        this.annotation = annotation;
        this.style = style;
        width = style.useIntrinsicSize ? icon.getIntrinsicWidth() : style.width;
        height = style.useIntrinsicSize ? icon.getIntrinsicHeight() : style.height;
        offsetX = width / 2f;
        offsetY = height / 2f;
    }

    /** Places the icon again for the anchor that the subclass has just set. */
    protected void updateAnchor() {
        updateMatrix(getMatrix());
        invalidateSelf();
    }

    public void release() {
    }

    @Override
    public void draw(Canvas canvas) {
        icon.setBounds(boundsRect);
        icon.setTint(style.color);
        icon.setAlpha(style.alpha);
        icon.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
