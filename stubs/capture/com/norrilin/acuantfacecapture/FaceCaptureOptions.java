// Stand-in for the capture SDK's face-capture options.
package com.norrilin.acuantfacecapture;

import java.io.Serializable;

public class FaceCaptureOptions implements Serializable {
    private final int totalCaptureTime;

    public FaceCaptureOptions() {
        this(2);
    }

    public FaceCaptureOptions(int totalCaptureTime) {
        this.totalCaptureTime = totalCaptureTime;
    }

    /** Seconds the face must stay in position before the selfie is taken. */
    public int getTotalCaptureTime() {
        return totalCaptureTime;
    }
}
