// Stand-in for the capture SDK's camera fragment: camera preview on a TextureView, preview frames to the detectors, still capture to a file.
package com.norrilin.acuantcamera.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrilin.acuantcamera.R;
import com.norrilin.acuantcamera.detector.FrameDetector;
import com.norrilin.acuantcamera.overlay.MrzRectangleView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class CameraFragmentBase extends Fragment {

    public enum CameraState {
        Align, MoveCloser, HoldSteady, Capturing, NotInFrame,
        MrzNone, MrzAlign, MrzMoveCloser, MrzTrying, MrzReposition, MrzCapturing
    }

    private List<? extends FrameDetector> detectors = new ArrayList<>();
    private CameraConfig cameraConfig;
    private Drawable capturingTextDrawable;
    private Drawable defaultTextDrawable;
    private TextView textView;
    private ImageView imageView;
    private MrzRectangleView overlay;
    private TextureView textureView;
    private Point[] points;
    private boolean capturing;
    private boolean processing;
    private Camera camera;
    private Size previewSize = new Size(1920, 1080);

    public void setDetectors(List<? extends FrameDetector> detectors) {
        this.detectors = detectors;
    }

    public void setCameraConfig(CameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    public CameraConfig getCameraConfig() {
        return cameraConfig;
    }

    public void setCapturingTextDrawable(Drawable drawable) {
        this.capturingTextDrawable = drawable;
    }

    public void setDefaultTextDrawable(Drawable drawable) {
        this.defaultTextDrawable = drawable;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setCapturing(Boolean capturing) {
        this.capturing = capturing;
        if (textView != null) {
            textView.setBackground(capturing ? capturingTextDrawable : defaultTextDrawable);
        }
    }

    public boolean isCapturing() {
        return capturing;
    }

    public void setProcessing(Boolean processing) {
        this.processing = processing;
    }

    public MrzRectangleView getOverlay() {
        return overlay;
    }

    public void setOverlay(MrzRectangleView overlay) {
        this.overlay = overlay;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public Point[] getPoints() {
        return points;
    }

    public void setPoints(Point[] points) {
        this.points = points;
    }

    public abstract void onCameraStarted();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.norrilin_camera_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (textureView == null) textureView = view.findViewById(R.id.texture);
        if (overlay == null) overlay = view.findViewById(R.id.acu_mrz_rectangle);
        textView = view.findViewById(R.id.acu_display_text);
        imageView = view.findViewById(R.id.acu_help_image);
        textView.setBackground(defaultTextDrawable);
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    public void onPause() {
        stopCamera();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        for (FrameDetector detector : detectors) {
            detector.release();
        }
        super.onDestroy();
    }

    /** Opens the back camera and previews into the texture; every preview frame goes to the detectors. */
    private void startCamera() {
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size != null) {
            previewSize = new Size(size.width, size.height);
        }
        camera.setPreviewCallback((data, cam) -> onPreviewFrame(data));
        SurfaceTexture texture = textureView != null ? textureView.getSurfaceTexture() : null;
        try {
            if (texture != null) camera.setPreviewTexture(texture);
        } catch (IOException ignored) {
        }
        camera.startPreview();
        onCameraStarted();
    }

    private void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Hands one NV21 preview frame to the detectors, unless one is still being processed. */
    protected void onPreviewFrame(byte[] nv21) {
        if (nv21 == null || processing || detectors.isEmpty()) return;
        processing = true;
        Bitmap frame = decodeNv21(nv21, previewSize.getWidth(), previewSize.getHeight());
        if (frame == null) {
            processing = false;
            return;
        }
        for (FrameDetector detector : detectors) {
            detector.detect(frame);
        }
        processing = false;
    }

    static Bitmap decodeNv21(byte[] nv21, int width, int height) {
        if (nv21.length < width * height * 3 / 2) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** Takes a still picture and hands its file to onPictureSaved (null when it could not be taken). */
    protected void takePicture() {
        if (camera == null) {
            onPictureSaved(null);
            return;
        }
        setCapturing(true);
        camera.takePicture(null, null, (data, cam) -> onPictureSaved(data != null ? saveJpeg(data) : null));
    }

    /** Writes JPEG bytes to a new file in the cache folder; returns its path or null. */
    protected String saveJpeg(byte[] jpeg) {
        File dir = requireContext().getExternalCacheDir();
        if (dir == null) dir = requireContext().getCacheDir();
        File file = new File(dir, UUID.randomUUID().toString() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    protected void onPictureSaved(String path) {
        if (getActivity() instanceof ICameraActivityFinish) {
            ((ICameraActivityFinish) getActivity()).onActivityFinish(path);
        }
    }
}
