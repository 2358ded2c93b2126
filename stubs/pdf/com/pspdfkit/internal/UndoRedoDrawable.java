// Plain stand-in for the PDF SDK: the undo icon of the undo/redo group, dimmed while undo is not possible.
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class UndoRedoDrawable extends Drawable {

    private final Drawable undoIcon;
    private boolean undoEnabled;
    private boolean redoEnabled;

    public UndoRedoDrawable(Context context, boolean undoEnabled, boolean redoEnabled, int undoIconRes, int redoIconRes) {
        this.undoIcon = AppCompatResources.getDrawable(context, undoIconRes).mutate();
        this.undoEnabled = undoEnabled;
        this.redoEnabled = redoEnabled;
    }

    public void setUndoEnabled(boolean undoEnabled) {
        this.undoEnabled = undoEnabled;
        invalidateSelf();
    }

    public void setRedoEnabled(boolean redoEnabled) {
        this.redoEnabled = redoEnabled;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        undoIcon.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        undoIcon.setAlpha(undoEnabled ? 255 : 96);
        undoIcon.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return undoIcon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return undoIcon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        undoIcon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
