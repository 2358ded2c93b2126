/*
 * Mutable result of one capture: status flags, corner points, confidence, info and image; verified
 * starts false.
 */
package app.capture.model;

import android.graphics.Bitmap;
import android.graphics.Point;

public class CaptureResult {
    public boolean success;
    public int status;
    public Point[] corners;
    public float confidence;
    public ResultInfo info;
    public Bitmap image;
    public boolean verified;

    public CaptureResult() {
        this.verified = false;
    }
}
