// Stand-in for the capture SDK's frame detector: gets every preview frame of the camera screen.
package com.norrilin.acuantcamera.detector;

import android.graphics.Bitmap;

public interface FrameDetector {
    void detect(Bitmap frame);

    void release();
}
