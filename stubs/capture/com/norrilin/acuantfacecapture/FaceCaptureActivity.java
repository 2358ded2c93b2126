// Stand-in for the capture SDK's selfie screen: front-camera frames go to the FaceTracker; once the face holds still for the countdown the frame is saved and its path returned.
package com.norrilin.acuantfacecapture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.Frame;
import com.norrilin.acuantcamera.R;
import com.norrilin.acuantcamera.constant.IntentKeys;
import com.norrilin.acuantfacecapture.detector.FaceDetector;
import com.norrilin.acuantfacecapture.detector.FaceListener;
import com.norrilin.acuantfacecapture.detector.FaceTracker;
import com.norrilin.acuantfacecapture.model.FaceEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;

public class FaceCaptureActivity extends AppCompatActivity implements FaceListener {
    public static final String OUTPUT_URL = "outputUrl";
    public static final int RESULT_SUCCESS = 2;
    public static final int RESULT_ERROR = 3;
    public static final int RESULT_CANCEL = 4;

    private FaceDetector detector;
    private Camera camera;
    private TextView promptView;
    private int frameWidth;
    private int frameHeight;
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.norrilin_face_capture);
        promptView = findViewById(R.id.acu_display_text);
        promptView.setText(R.string.norrilin_face_camera_initial);
        FaceCaptureOptions options = (FaceCaptureOptions) getIntent().getSerializableExtra(IntentKeys.EXTRA_FACE_CAPTURE_OPTIONS);
        int seconds = options != null ? options.getTotalCaptureTime() : 2;
        detector = FaceTracker.Factory.create(this, this, seconds);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open(frontCameraId());
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            promptView.setText(R.string.norrilin_camera_error);
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        frameWidth = size != null ? size.width : 640;
        frameHeight = size != null ? size.height : 480;
        camera.setPreviewCallback((data, cam) -> onPreviewFrame(data));
        TextureView texture = findViewById(R.id.texture);
        SurfaceTexture surface = texture.getSurfaceTexture();
        try {
            if (surface != null) camera.setPreviewTexture(surface);
        } catch (IOException ignored) {
        }
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (detector != null) detector.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCEL);
        super.onBackPressed();
    }

    /** Hands one NV21 preview frame to the detector, which reports to the tracker. */
    public void onPreviewFrame(byte[] nv21) {
        if (detector == null || nv21 == null || finished) return;
        Frame frame = new Frame.Builder()
                .setImageData(ByteBuffer.wrap(nv21), frameWidth, frameHeight, ImageFormat.NV21)
                .build();
        detector.receiveFrame(frame);
    }

    @Override
    public void onFaceState(FaceEvent event) {
        runOnUiThread(() -> showState(event));
    }

    private void showState(FaceEvent event) {
        if (finished) return;
        switch (event.getState()) {
            case FACE_TOO_FAR: promptView.setText(R.string.norrilin_face_too_far); break;
            case FACE_TOO_CLOSE: promptView.setText(R.string.norrilin_face_camera_face_too_close); break;
            case FACE_NOT_IN_FRAME: promptView.setText(R.string.norrilin_face_camera_face_not_in_frame); break;
            case FACE_ANGLE_TOO_SKEWED: promptView.setText(R.string.norrilin_face_camera_face_has_angle); break;
            case FACE_MOVED: promptView.setText(R.string.norrilin_face_camera_face_moved); break;
            case FACE_GOOD_DISTANCE:
                if (event.getRemainingSeconds() <= 0 && event.getBitmap() != null) {
                    finishWithImage(event.getBitmap());
                } else {
                    promptView.setText(getString(R.string.norrilin_face_camera_capturing, event.getRemainingSeconds()));
                }
                break;
            default: promptView.setText(R.string.norrilin_face_camera_initial);
        }
    }

    /** Saves the selfie as a JPEG in the cache folder and returns its path under "outputUrl". */
    public void finishWithImage(Bitmap bitmap) {
        finished = true;
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, UUID.randomUUID().toString() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra(OUTPUT_URL, file.getAbsolutePath());
        setResult(RESULT_SUCCESS, data);
        finish();
    }

    private static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i;
        }
        return 0;
    }
}
