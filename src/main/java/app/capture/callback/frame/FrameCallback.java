/*
 * Callback receiving a CaptureResult together with a long time value.
 */
package app.capture.callback.frame;

import app.capture.model.CaptureResult;

public interface FrameCallback {
    void onFrame(CaptureResult captureResult, long time);
}
