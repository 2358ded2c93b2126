// Stand-in for the capture SDK's camera options: which capture the camera screen runs.
package com.norrilin.acuantcamera.camera;

import java.io.Serializable;

public class CameraConfig implements Serializable {
    public static final int CAPTURE_DOCUMENT = 0;
    public static final int CAPTURE_MRZ = 1;

    private final int captureOption;

    private CameraConfig(int captureOption) {
        this.captureOption = captureOption;
    }

    public int getCaptureOption() {
        return captureOption;
    }

    public static class CameraConfigBuilder {
        private int captureOption = CAPTURE_DOCUMENT;

        public CameraConfigBuilder setCaptureOption(int captureOption) {
            this.captureOption = captureOption;
            return this;
        }

        public int getCaptureOption() {
            return captureOption;
        }

        public CameraConfig build() {
            return new CameraConfig(captureOption);
        }
    }
}
