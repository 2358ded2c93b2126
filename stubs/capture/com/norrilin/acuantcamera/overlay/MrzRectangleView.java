// Stand-in for the capture SDK's MRZ overlay: draws the found MRZ corners in a colour that follows the camera state.
package com.norrilin.acuantcamera.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.norrilin.acuantcamera.camera.CameraFragmentBase.CameraState;

import java.util.Arrays;

public class MrzRectangleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Point[] points;
    private int viewWidth;

    public MrzRectangleView(Context context) {
        this(context, null);
    }

    public MrzRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.WHITE);
    }

    /** Orders four corners clockwise from the top left (smallest x + y first). */
    public static void fixPoints(Point[] points) {
        if (points == null || points.length != 4) return;
        Point[] byX = points.clone();
        Arrays.sort(byX, (a, b) -> Integer.compare(a.x + a.y, b.x + b.y));
        Point topLeft = byX[0];
        Point bottomRight = byX[3];
        Point a = byX[1];
        Point b = byX[2];
        // Of the two remaining corners, the top right one has the larger x - y.
        Point topRight = (a.x - a.y) > (b.x - b.y) ? a : b;
        Point bottomLeft = topRight == a ? b : a;
        points[0] = topLeft;
        points[1] = topRight;
        points[2] = bottomRight;
        points[3] = bottomLeft;
    }

    public void setViewFromState(CameraState state) {
        switch (state) {
            case MrzCapturing:
                paint.setColor(Color.GREEN);
                break;
            case MrzTrying:
            case MrzReposition:
                paint.setColor(Color.YELLOW);
                break;
            case MrzMoveCloser:
                paint.setColor(Color.RED);
                break;
            default:
                paint.setColor(Color.WHITE);
        }
        invalidate();
    }

    public void setWidth(int width) {
        this.viewWidth = width;
    }

    public void setAndDrawPoints(Point[] points) {
        this.points = points;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points == null || points.length != 4) return;
        Path path = new Path();
        path.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < 4; i++) path.lineTo(points[i].x, points[i].y);
        path.close();
        canvas.drawPath(path, paint);
    }
}
