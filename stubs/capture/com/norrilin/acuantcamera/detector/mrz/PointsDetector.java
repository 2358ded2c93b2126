// Stand-in for the capture SDK's MRZ locator: finds the MRZ band of a frame and reports its corners (no OCR engine here, so no text).
package com.norrilin.acuantcamera.detector.mrz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import app.capture.callback.points.PointsCallback;
import com.norrilin.acuantcamera.detector.FrameDetector;
import com.norrilin.acuantimagepreparation.ZMiniCard;

public class PointsDetector implements FrameDetector {
    private final PointsCallback callback;

    public PointsDetector(Context context, PointsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void detect(Bitmap frame) {
        ZMiniCard miniCard = new ZMiniCard();
        try {
            Point[] points = miniCard.detectMrz(frame) == 1 ? miniCard.getDocumentRegion() : null;
            callback.onPoints(points);
        } finally {
            miniCard.release();
        }
    }

    @Override
    public void release() {
    }
}
