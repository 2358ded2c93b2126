// Stand-in for the capture SDK's intent-extra keys (camera options in, captured image out, face options).
package com.norrilin.acuantcamera.constant;

public final class IntentKeys {
    public static final String EXTRA_IMAGE_URL = "com.norrilin.camera.IMAGE_URL";
    public static final String EXTRA_IMAGE_SOURCE = "com.norrilin.camera.IMAGE_SOURCE";
    public static final String EXTRA_MRZ_RESULT = "com.norrilin.camera.MRZ_RESULT";
    public static final String EXTRA_CAMERA_CONFIG = "com.norrilin.camera.CAMERA_CONFIG";
    public static final String EXTRA_FACE_CAPTURE_OPTIONS = "com.norrilin.facecapture.OPTIONS";

    private IntentKeys() {
    }
}
