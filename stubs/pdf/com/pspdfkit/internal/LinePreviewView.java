// Stand-in for the PDF SDK: a square preview of a line with the given stroke width and line ends (any end but NONE drawn as a dot).
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.pspdfkit.annotations.LineEndType;

public class LinePreviewView extends View {

    private final int size;
    private final LineEndType lineStart;
    private final LineEndType lineEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePreviewView(Context context, int size, int strokeWidth, ItemPickerView.LineStylePreset preset,
            LineEndType lineStart, LineEndType lineEnd) {
        super(context);
        this.size = size;
        this.lineStart = lineStart;
        this.lineEnd = lineEnd;
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float y = getHeight() / 2f;
        final float radius = paint.getStrokeWidth() * 2;
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        if (lineStart != LineEndType.NONE) canvas.drawCircle(radius, y, radius, paint);
        if (lineEnd != LineEndType.NONE) canvas.drawCircle(getWidth() - radius, y, radius, paint);
    }
}
