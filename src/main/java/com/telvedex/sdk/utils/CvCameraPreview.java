/*
 * Shows a live camera preview on a SurfaceView through the legacy Camera API and captures photos,
 * either from the preview stream or as full-resolution stills. Surface callbacks drive
 * checkCurrentState, which moves between a stopped and a started state; starting opens the camera,
 * picks sizes, builds an FFmpeg filter that turns NV21 frames into rotated RGBA, and launches a
 * CameraWorker thread. onPreviewFrame copies each frame into one of two buffers and wakes the
 * worker, which filters it and hands the results to deliverAndDrawFrame for drawing, capture and
 * the listener. A single tap marks a point with a circle and triggers a capture, while a
 * two-finger pinch steps the zoom. Paints, the matrix, the marker bitmap and the measured size are
 * static, so all instances share them.
 */
package com.telvedex.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.GestureDetectorCompat;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.telvedex.sdk.DrawableIds;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.bytedeco.ffmpeg.global.avutil;
import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.FFmpegFrameFilter;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameFilter;

/**
 * This class implements an extension of SurfaceView, automatically
 * handling the basic operations of Camera viewing with the Camera framework.
 * <p/>
 */

public class CvCameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnTouchListener {

    /**
     * Static drawing state shared by every instance. The native-capture paints, matrix and decode
     * options are set in initialize only when native resolution is on, previewCircle is rebuilt by
     * each constructor, and screenWidth and screenHeight come from onMeasure.
     */
    private static Paint circlePaint;
    private static Paint timestampRectPaint;
    private static Paint textPaint;
    /**
     * Built lazily by addTimeStampToBitmap from the first stamped bitmap and reset to null by
     * initialize, so later stamps reuse the first size and position.
     */
    private static Rect timeStampRect;
    private static Matrix rotateMatrix;
    private static Bitmap previewCircle;
    private static int screenWidth;
    private static int screenHeight;
    private static BitmapFactory.Options bitmapOptions;

    /**
     * The latest preview frame converted to a bitmap; recycled and cleared when the started state
     * is left.
     */
    private Bitmap cacheBitmap;
    /**
     * Ratio from the on-screen canvas to the preview-sized capture bitmap; computed once, on the
     * first capture while scaleW is still 0.
     */
    private double scaleW;
    private double scaleH;

    /**
     * Callbacks into the host. onCameraViewStarted receives the preview size, onPhotoFrame may
     * transform a capture frame when timestamps are on, and onPhotoCaptured receives the photo and
     * whether a tap marker was drawn on it.
     */
    public interface CvCameraViewListener {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        Frame onCameraFrame(Frame inputFrame);

        /**
         * On the native still path the bitmap is recycled right after this call returns, so an
         * implementation must copy it if it needs it later.
         */
        void onPhotoCaptured(Bitmap bitmap, boolean touchedOnScreen);

        Frame onPhotoFrame(Frame inputFrame);

        void onCameraViewError(Throwable error);

        void onScreenTouch();
    }

    /**
     * Double buffer of NV21 preview frames: onPreviewFrame fills cameraFrame[chainIdx] while the
     * worker filters cameraFrame[1 - chainIdx].
     */
    protected Frame[] cameraFrame;
    /**
     * Upper width limits passed to getBestSize; the preview limit is overwritten by the
     * constructor.
     */
    private int previewMaxWidth = 960;
    private int pictureMaxWidth = 3840;
    private Thread thread;
    /**
     * Tells the worker loop to finish; disconnectCamera sets it before notifying so a waiting
     * worker wakes and exits.
     */
    private boolean stopThread;

    protected boolean enabled;
    private FFmpegFrameFilter filter;
    private int frameWidth;
    private int frameHeight;
    /**
     * Index of the buffer the camera writes next; it is flipped only while holding this object's
     * monitor.
     */
    private int chainIdx = 0;
    private CvCameraViewListener listener;
    private AndroidFrameConverter converterToBitmap;
    /**
     * 0 means stopped, 1 means started; only checkCurrentState changes it.
     */
    private int state;
    /**
     * Serializes surface callbacks so the state checks they trigger do not interleave.
     */
    private final Object syncObject = new Object();
    private int cameraId = CameraInfo.CAMERA_FACING_BACK;
    /**
     * Vertical offset subtracted from tap y; set by setDisplayScale.
     */
    private float toolbarOffset;
    private Camera.Size bestPreviewSize;
    /**
     * True while the preview is frozen after a capture; incoming frames are dropped until
     * startPreview clears it.
     */
    private boolean previewStopped = false;
    private Camera cameraDevice;
    /**
     * Requests that the next drawn preview frame be saved as a photo.
     */
    private boolean takePicture;
    private SurfaceTexture surfaceTexture;
    private SurfaceHolder surfaceHolder;
    private GestureDetectorCompat gestureDetectorCompat;
    /**
     * Last tap position in view coordinates, used to place the circle marker.
     */
    private PointF pointTouch;
    private float displayScale;
    private float fingerDistance;
    private boolean touchedOnScreen;
    /**
     * Set by onPreviewFrame and consumed by the worker, both under this object's monitor.
     */
    private boolean cameraFrameReady = false;
    private boolean surfaceExist;
    /**
     * Asks deliverAndDrawFrame to stop the camera preview after drawing the current frame,
     * freezing the display on it.
     */
    private boolean shouldStopPreview;
    private boolean isNativeResolution;
    private boolean isRecording;
    private boolean isTimestampEnabled;

    /**
     * displayScale and isNativeResolution are assigned before initialize because it uses both to
     * build the marker and the native-capture objects.
     */
    public CvCameraPreview(Context context, float displayScale, int previewMaxWidth, boolean isNativeResolution,boolean isTimestampEnabled) {
        super(context);
        enabled = true;
        converterToBitmap = new AndroidFrameConverter();
        state = 0;
        Timber.i("new CvCameraPreview Created");
        this.displayScale = displayScale;
        this.previewMaxWidth = previewMaxWidth;
        this.isNativeResolution = isNativeResolution;
        this.isTimestampEnabled = isTimestampEnabled;
        isRecording = false;
        initialize();
    }

    /**
     * Installs the gesture detector and this view as its own touch listener, then returns its
     * argument unchanged so the call can sit inside a boolean Rx chain.
     */
    private Boolean setupGestureDetection(Boolean initiateCsm) throws Exception {
        gestureDetectorCompat = getGestureDetector();
        setOnTouchListener(this);
        return initiateCsm;
    }

    /**
     * For example, a 720-pixel-wide capture bitmap over a 1080-pixel-wide canvas gives scaleW =
     * 0.667.
     */
    private void calculateScale(double width, double width1, double height, double height1) {
        this.scaleW = width / width1;
        this.scaleH = height / height1;
    }

    /**
     * Wants the started state only when enabled, the surface exists and the view is visible. On a
     * change it runs the old state's exit handler, then the new state's enter handler; for
     * example, destroying the surface while started disconnects the camera and then reports
     * onCameraViewStopped.
     */
    private void checkCurrentState() {
        int i = 0;
        if (enabled && surfaceExist && getVisibility() == VISIBLE) {
            i = 1;
        }
        if (i != state) {
            processExitState(state);
            state = i;
            processEnterState(state);
        }
    }

    /**
     * Runs on a new thread for native stills. The JPEG is decoded mutable so it can be drawn on,
     * then rotated with rotateMatrix. Tap coordinates arrive as fractions of the view and are
     * scaled to the rotated bitmap; for example, 0.5 on a 3000-pixel width becomes 1500.
     */
    private void processCapturedPhoto(byte[] bytes, boolean touchedOnScreen, float coordX, float coordY, ObservableEmitter<String> emitter) throws Exception {
        Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bitmapOptions);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), rotateMatrix, true);
        if (touchedOnScreen) {
            coordX = coordX * bmp.getWidth();
            coordY = coordY * bmp.getHeight();
            // The marker is drawn at 200 * displayScale here, larger than the 140 * displayScale
            // preview marker, to suit the larger still image.
            Bitmap scaledCircle = Bitmap.createScaledBitmap(previewCircle, (int) (200 * displayScale), (int) (200 * displayScale), true);
            Canvas canvas = new Canvas(bmp);
            // Offsets by half the marker size so the circle is centred on the tap.
            canvas.drawBitmap(scaledCircle, coordX - scaledCircle.getWidth() / 2, coordY - scaledCircle.getHeight() / 2, circlePaint);
            if (!scaledCircle.isRecycled())
                scaledCircle.recycle();
        }
        if(isTimestampEnabled){
            addTimeStampToBitmap(bmp,LocalizationUtils.getLocalizedDateTimeString(getContext(),null));
        }

        // The listener has to finish with bmp before returning, because the next lines recycle it.
        listener.onPhotoCaptured(bmp, touchedOnScreen);
        if (bmp != null && !bmp.isRecycled())
            bmp.recycle();
        emitter.onNext("Finished processing native capture");
    }

    /**
     * Loads the damage-circle marker. Vector drawables are rasterized at their intrinsic size and
     * bitmap drawables are returned directly; any other type throws, and that exception leaves the
     * constructor.
     */
    private Bitmap decodeFile() {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), DrawableIds.ic_damage_circle);
        if (drawable instanceof VectorDrawableCompat) {
            Bitmap bitmap = null;
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable
                    .getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        if (Build.VERSION.SDK_INT >= 21 && drawable instanceof VectorDrawable) {
            Bitmap bitmap = null;
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable
                    .getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        } else {
            throw new IllegalArgumentException("Drawable was of incorrect type");
        }

    }

    private void handleNativePictureWithTouch(float coordX, float coordY, boolean touched, byte[] data, Camera camera) {
        processNativeData(data, coordX, coordY, touched);
    }

    /**
     * Picks the widest size no wider than maxWidth, keeping the earlier one on equal widths. For
     * example, widths 1920, 1280, 960 and 640 with a limit of 960 give 960. If nothing fits, the
     * first listed size is used.
     */
    private Camera.Size getBestSize(List<Camera.Size> sizes, int maxWidth) {
        Camera.Size bestSize = null;
        Camera.Size size;
        int sizesCount = sizes.size();
        for (int i = 0; i < sizesCount; i++) {
            size = sizes.get(i);
            boolean isDesireRatio = bestSize == null || size.width > bestSize.width;
            boolean isGoodWidth = size.width <= maxWidth;
            if (isGoodWidth && isDesireRatio) {
                bestSize = size;
            }
        }
        if (bestSize == null) {
            bestSize = sizes.get(0);
            Timber.w("determineBestSize(): can't find a good size. Setting to the very first...");
        }
        Timber.i("determineBestSize(): bestSize is " + bestSize.width + "x" + bestSize.height);
        return bestSize;

    }

    /**
     * Euclidean distance between the first two pointers; only called when two pointers are down.
     */
    private float getFingerSpacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * A confirmed single tap acts only when no tap or capture is pending, the camera is open and
     * the preview is running. When not recording, native mode takes a still, while preview mode
     * captures the next frame and freezes the display; when recording, the next frame is captured
     * without freezing. The handler always reports the tap as consumed.
     */
    private GestureDetectorCompat getGestureDetector() {
        return new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!touchedOnScreen && !takePicture && cameraDevice != null && !previewStopped) {
                    listener.onScreenTouch();
                    pointTouch = new PointF(e.getX(), e.getY() - toolbarOffset);
                    View mainParent = CvCameraPreview.this;
                    View rootView = mainParent.getRootView();
                    // Adds the top of this view and of each ancestor whose parent is not the root
                    // view, moving the tap y toward window coordinates.
                    while (mainParent.getParent() instanceof View && mainParent.getParent() != rootView) {
                        pointTouch.y += mainParent.getTop();
                        mainParent = (View) mainParent.getParent();
                    }
                    touchedOnScreen = true;
                    if (!isRecording) {
                        if (isNativeResolution) {
                            takeNativePhoto();
                        } else {
                            takePicture = true;
                            shouldStopPreview = true;
                        }
                    } else {
                        takePicture = true;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Converts the display rotation to degrees and combines it with the sensor orientation. For
     * the back camera it uses (orientation - degrees + 360) % 360, so a sensor at 90 with the
     * display at 0 gives 90. For the front camera it applies (360 - (orientation + degrees) % 360)
     * % 360 to mirror; a sensor at 270 with the display at 0 gives 90. The context must be an
     * Activity because of the cast.
     */
    private int getRotationDegree() {
        WindowManager windowManager = ((Activity) getContext()).getWindowManager();
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        CameraInfo cameraInfo = new CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int result;
        if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Moves the zoom one step per move event, up when the fingers spread and down when they close,
     * within 0 and maxZoom. It then stores the new spacing so the next event compares against this
     * one.
     */
    private void handleZoom(MotionEvent motionEvent, Camera.Parameters parameters) {
        int maxZoom = parameters.getMaxZoom();
        int zoom = parameters.getZoom();
        float newDist = getFingerSpacing(motionEvent);
        if (newDist > fingerDistance) {
            if (zoom < maxZoom)
                zoom++;
        } else if (newDist < fingerDistance) {
            if (zoom > 0)
                zoom--;
        }
        fingerDistance = newDist;
        parameters.setZoom(zoom);
        cameraDevice.setParameters(parameters);
    }

    private void handleNativePictureWithoutTouch(boolean touched, byte[] data, Camera camera) {
        processNativeData(data, 0, 0, touched);
    }

    /**
     * Chooses ffmpeg transpose steps from the rotation degree and camera facing, then appends an
     * RGBA conversion, so NV21 frames at the preview size come out upright and drawable. If start
     * fails, the filter is released and nulled so the worker skips filtering, and the listener is
     * told.
     */
    private void initFilter(int imageWidth, int imageHeight) {
        int degree = getRotationDegree();
        CameraInfo cameraInfo = new CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        boolean isFrontFaceCamera = cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT;
        String filterFormat = "transpose=3,transpose=2";
        Timber.i("init filter with width = " + imageWidth + " and height = " + imageHeight + " and degree = " + degree + " and isFrontFaceCamera = " + isFrontFaceCamera);
        switch (degree) {
            case 0:
            default:
                filterFormat = !isFrontFaceCamera ? "transpose=1,transpose=2" : filterFormat;
                break;
            case 90:
                filterFormat = isFrontFaceCamera ? "transpose=3" : "transpose=1";
                break;
            case 180:
                filterFormat = isFrontFaceCamera ? "transpose=0,transpose=2" : "transpose=2,transpose=2";
                break;
            case 270:
                filterFormat = isFrontFaceCamera ? "transpose=0" : "transpose=2";
                break;
        }
        if (cameraFrame == null || cameraFrame[0].imageWidth != imageWidth || cameraFrame[0].imageHeight != imageHeight) {
            // The two buffers back the double buffering in CameraWorker. They are kept across
            // reconnects and allocated again whenever the preview size changes.
            cameraFrame = new Frame[2];
            cameraFrame[0] = new Frame(imageWidth, imageHeight, Frame.DEPTH_UBYTE, 2);
            cameraFrame[1] = new Frame(imageWidth, imageHeight, Frame.DEPTH_UBYTE, 2);
        }
        filterFormat += ",format=pix_fmts=rgba";
        filter = new FFmpegFrameFilter(filterFormat, imageWidth, imageHeight);
        filter.setPixelFormat(avutil.AV_PIX_FMT_NV21);
        try {
            filter.start();
        } catch (FrameFilter.Exception e) {
            Timber.e(e, "Error starting frame filter");
            try {
                filter.release();
            } catch (FrameFilter.Exception releaseError) {
                Timber.e(releaseError, "Error releasing frame filter");
            }
            filter = null;
            if (listener != null) {
                listener.onCameraViewError(e);
            }
        }
    }

    /**
     * Registers the surface callbacks, prepares native-capture helpers only in native mode, and
     * scales the marker to 140 * displayScale.
     */
    private void initialize() {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        if (isNativeResolution) {

            bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inMutable = true;

            rotateMatrix = new Matrix();
            rotateMatrix.postRotate(getRotationDegree());
            circlePaint = new Paint();
            circlePaint.setAlpha(200);

            timestampRectPaint = new Paint();
            timestampRectPaint.setAlpha(126);
            timeStampRect=null;
            textPaint=null;

        }
        Bitmap bmp = decodeFile();
        previewCircle = Bitmap.createScaledBitmap(bmp, (int) (140 * displayScale), (int) (140 * displayScale), true);
        // Touch handling is enabled one second after creation, on the main thread
        Observable.just(true).delay(1000, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new PreviewBooleanFunction(this)).subscribe();
    }

    /**
     * Holds this object's monitor, the same one the worker and onPreviewFrame use. It returns true
     * at once if a camera is already open and false if opening fails.
     */
    private boolean initializeCamera() {
        synchronized (this) {

            if (cameraDevice != null) {
                Timber.i("initializeCamera(): camera is already set, nothing to do");
                return true;
            }

            try {
                cameraDevice = Camera.open(cameraId);
            } catch (RuntimeException e) {
                Timber.e(e, "initializeCamera(): trying to open camera #" + cameraId + " but it's locked");
                return false;
            }

            // Setup only continues once the camera is open. The following calls guard on a null
            // camera or catch their exceptions.
            Timber.i("initializeCamera(): successfully set camera #%s", cameraId);
            // setupCamera must run before initFilter, because it sets frameWidth and frameHeight,
            // which size the filter and buffers.
            setupCamera();
            updateCameraDisplayOrientation();
            initFilter(frameWidth, frameHeight);
            startCameraPreview();
            return true;
        }
    }

    /**
     * When the camera cannot be connected, shows a non-cancelable dialog whose OK button only
     * dismisses it.
     */
    private void onEnterStartedState() {
        boolean connected = connectCamera();
        if (!connected) {
            AlertDialog alertDialog = (new AlertDialog.Builder(getContext())).create();
            alertDialog.setCancelable(false);
            alertDialog.setMessage("It seems that you device does not support camera (or it is locked). Application will be closed.");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialoInterface, dialog) -> dialoInterface.dismiss());
            alertDialog.show();
        }
    }

    private void onEnterStoppedState() {

    }

    /**
     * The camera and worker are stopped first, so the thread has been joined before the filter it
     * uses is stopped and released. A fresh converter is created with the recycled bitmap so later
     * conversions do not reuse it.
     */
    private void onExitStartedState() {
        disconnectCamera();
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
            converterToBitmap = new AndroidFrameConverter();
        }
        if (filter != null) {
            try {
                filter.stop();
                filter.release();
            } catch (FrameFilter.Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onExitStoppedState() {

    }

    /**
     * The listener hears about a state only after its enter handler has run; onCameraViewStarted
     * receives the size set by setupCamera.
     */
    private void processEnterState(int newState) {
        switch (newState) {
            case 0:
                onEnterStoppedState();
                if (listener != null) {
                    listener.onCameraViewStopped();
                }
                break;
            case 1:
                onEnterStartedState();
                if (listener != null) {
                    listener.onCameraViewStarted(frameWidth, frameHeight);
                }
        }
    }

    private void processExitState(int oldState) {
        switch (oldState) {
            case 0:
                onExitStoppedState();
                break;
            case 1:
                onExitStartedState();
                break;
            default:
        }
    }

    /**
     * takePicture stops the preview. Without a tap the preview is restarted at once; with a tap it
     * stays frozen, since takeNativePhoto set previewStopped, until startPreview is called.
     * Decoding and drawing happen on a new thread.
     */
    private void processNativeData(byte[] data, float coordX, float coordY, boolean touchedOnScreen) {
        if (!touchedOnScreen) {
            try {
                cameraDevice.setParameters(getCameraParameters());
                cameraDevice.startPreview();
            } catch (Exception e) {
                Timber.e(e, "Runtime Exception");
            }
        }
        Observable.<String>create(emitter -> processCapturedPhoto(data, touchedOnScreen, coordX, coordY, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(s -> Timber.i(s));
    }

    private void setCameraCallback() throws IOException {
        cameraDevice.setPreviewCallback(this);
    }

    /**
     * This thread controls the frequency of camera "updates" and can be controlled by
     * notify() (to proceed with delivering the next camera frame) and stopThread flag
     * (to terminate).
     */
    private class CameraWorker implements Runnable {
        public void run() {
            do {
                boolean hasFrame = false;
                synchronized (CvCameraPreview.this) {
                    try {
                        while (!cameraFrameReady && !stopThread) {
                            CvCameraPreview.this.wait();
                        }
                    } catch (InterruptedException e) {
                        Timber.e(e, "CameraWorker interrupted");
                    }
                    if (cameraFrameReady) {
                        chainIdx = 1 - chainIdx;
                        cameraFrameReady = false;
                        hasFrame = true;
                    }
                }
                boolean filterDeliver = !stopThread && hasFrame && filter != null && cameraFrame[1 - chainIdx] != null;
                if (filterDeliver) {
                    try {
                        CvCameraPreview.this.filter.push(cameraFrame[1 - chainIdx]);
                        Frame frame;
                        // One pushed frame may yield several outputs, so pull runs until it
                        // returns null.
                        while ((frame = CvCameraPreview.this.filter.pull()) != null) {
                            deliverAndDrawFrame(frame);
                        }
                    } catch (FrameFilter.Exception e) {
                        e.printStackTrace();
                    }
                }
            } while (!stopThread);
            Timber.i("Finish processing thread");
        }
    }

    /**
     * Scales the current text size linearly to the target width; for example, size 32 measuring
     * 400 pixels with a target of 200 becomes 16.
     */
    private static Paint setTextSizeToFitWidth(Paint paint, float desiredWidth, String text, Rect bounds) {
        paint.getTextBounds(text, 0, text.length(), bounds);
        float desiredTextSize = paint.getTextSize() * desiredWidth / bounds.width();
        paint.setTextSize(desiredTextSize);
        return paint;
    }

    /**
     * Applies the best picture and preview sizes, NV21 preview format, continuous-video focus when
     * supported, and the recording hint except on one specific device model, then registers the
     * preview callback. Returns true only when preview sizes were available and applying them did
     * not throw.
     */
    private boolean setupCamera() {
        Camera.Size previewSize;
        Camera.Size pictureSize;
        if (cameraDevice == null) {
            Timber.w("setupCamera(): warning, camera is null");
            return false;
        } else {
            try {
                Camera.Parameters params = cameraDevice.getParameters();
                List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
                List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();

                if (pictureSizes != null) {
                    pictureSize = getBestSize(pictureSizes, pictureMaxWidth);
                    params.setPictureSize(pictureSize.width, pictureSize.height);
                }

                if (previewSizes != null) {
                    previewSize = getBestSize(previewSizes, previewMaxWidth);
                    bestPreviewSize = previewSize;
                    params.setPreviewSize(previewSize.width, previewSize.height);
                    frameWidth = previewSize.width;
                    frameHeight = previewSize.height;

                    int previewFormat = ImageFormat.NV21;
                    params.setPreviewFormat(previewFormat);
                    List<String> focusModes = params.getSupportedFocusModes();
                    if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    }
                    boolean shouldFixFrameRecorder = Objects.equals(Build.MANUFACTURER, "samsung") && Objects.equals(Build.MODEL, "SM-T280");
                    if (shouldFixFrameRecorder) {
                        Timber.i("Did not enable frame recorder tuning: Samsung SM-T280");
                    } else {
                        params.setRecordingHint(true);
                    }
                    cameraDevice.setParameters(params);

                    Timber.i("setupCamera(): settings applied:" + "\n\tpreview size: " + cameraDevice.getParameters().getPreviewSize().width
                            + "x" + cameraDevice.getParameters().getPreviewSize().height + "\n\tpicture size: "
                            + cameraDevice.getParameters().getPictureSize().width
                            + "x" + cameraDevice.getParameters().getPictureSize().height);

                    try {
                        setCameraCallback();
                    } catch (IOException e) {
                        Timber.e(e, "setupCamera(): error setting camera callback.");
                    }
                    return true;
                }
                return false;
            } catch (Exception e) {
                Timber.e(e, "setupCamera failed");
            }

            return false;
        }
    }

    /**
     * Any exception, such as a preview that never started or a missing texture, is logged and
     * swallowed.
     */
    private synchronized void stopCameraPreview() {
        try {
            cameraDevice.stopPreview();
            cameraDevice.setPreviewCallback((Camera.PreviewCallback) null);
            surfaceTexture.release();
        } catch (final Exception e) {
            Timber.i("stopCameraPreview(): tried to stop a non-running preview, this is not an error");
        }
    }

    /**
     * For a tap, divides its position by the measured view size to get fractions; for example, x
     * 540 on a 1080-wide view gives 0.5, which processCapturedPhoto later scales to the JPEG size.
     * Only the tap path freezes the preview. A takePicture call made while a capture is still
     * running throws and is skipped.
     */
    private void takeNativePhoto() {
        if (cameraDevice != null) {
            final boolean touched = touchedOnScreen;
            if (touched) {
                float coordX = pointTouch.x / (float) screenWidth;
                float coordY = pointTouch.y / (float) screenHeight;
                try {
                    cameraDevice.takePicture(null, null, (data, camera) -> handleNativePictureWithTouch(coordX, coordY, touched, data, camera));
                    previewStopped = true;
                } catch (Exception e) {
                    Timber.i("Skipping native capture still processing previous capture");
                }

            } else {
                try {
                    cameraDevice.takePicture(null, null, (data, camera) -> handleNativePictureWithoutTouch(touched, data, camera));
                } catch (Exception e) {
                    Timber.i("Skipping native capture still processing previous capture");
                }
            }
        }
    }

    private void updateCameraDisplayOrientation() {
        if (cameraDevice == null) {
            Timber.w("updateCameraDisplayOrientation(): warning, camera is null");
        } else {
            int degree = getRotationDegree();
            cameraDevice.setDisplayOrientation(degree);
        }

    }

    /**
     * Draws a translucent box and white text at the top centre of the bitmap. Portrait uses
     * eighths, starting at 3/8 of the width with the box ending at 5/8, while landscape uses
     * sixteenths, 7/16 to 9/16. For example, at width 1080 in portrait the box spans 395 to 685
     * and the text starts at 405. An empty stamp draws nothing.
     */
    public void addTimeStampToBitmap(Bitmap bmp,String stamp){
        if(stamp.isEmpty()){
            return;
        }
        int xPercent =8;
        int widthPercent =3;
        if(bmp.getWidth()>bmp.getHeight()){
            xPercent =16;
            widthPercent=7;
        }
        Canvas canvas = new Canvas(bmp);
        final int startX = (canvas.getWidth() / xPercent) * widthPercent;
        final int margin =10;

        Rect textRect = new Rect();

        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(32);
            // The text is sized to fill the box width, which is 2/xPercent of the canvas width.
            final float desiredTextSize = (float) canvas.getWidth() / xPercent * 2;
            textPaint = setTextSizeToFitWidth(textPaint, desiredTextSize, stamp, textRect);
        }

        textPaint.getTextBounds(stamp, 0, stamp.length(), textRect);

        if (timeStampRect == null) {
            timeStampRect = new Rect(startX - margin, 0, ((canvas.getWidth() / xPercent) * (widthPercent + 2)) + margin, textRect.height() + margin + margin);
        }
        canvas.drawRect(timeStampRect, timestampRectPaint);
        canvas.drawText(stamp, startX, textRect.height() + margin, textPaint);
    }

    /**
     * Captures without a tap. It requires the gesture detector to be installed by the delayed
     * setup, takes a native still only when not recording, and otherwise flags the next preview
     * frame.
     */
    public void capturePhoto() {
        if (!takePicture && cameraDevice != null && gestureDetectorCompat != null) {
            if (isNativeResolution && !isRecording) {
                takeNativePhoto();
            } else {
                takePicture = true;
            }
        }
    }

    /**
     * The worker thread starts only after the camera, filter and preview are set up.
     */
    public boolean connectCamera() {
        Timber.d("Connecting to camera");
        boolean success;
        if (!initializeCamera()) {
            success = false;
        } else {
            stopThread = false;
            thread = new Thread(new CameraWorker());
            thread.start();
            success = true;
        }

        return success;
    }

    /**
     * Runs on the worker thread. It draws the filtered RGBA frame stretched over the whole
     * surface, overlays the tap marker, and saves a capture when one is requested. onCameraFrame
     * is called for every frame not skipped, even when conversion failed.
     */
    protected void deliverAndDrawFrame(Frame frame) {
        if (previewStopped) {
            Timber.i("Skipping frame since preview is already stopped");
            return;
        }
        // This frame is the last one drawn, so the display freezes on it.
        if (shouldStopPreview) {
            shouldStopPreview = false;
            previewStopped = true;
            cameraDevice.stopPreview();
        }
        try {
            cacheBitmap = converterToBitmap.convert(frame);
        } catch (IllegalStateException e) {
            Timber.e(e, "error converting frame to bitmap");
            cacheBitmap = null;
            listener.onCameraViewError(e);
        }

        if (cacheBitmap != null) {
            Canvas canvas = getHolder().lockCanvas();
            int canvasWidth;
            int canvasHeight;
            if (canvas != null) {
                canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
                canvasWidth = canvas.getWidth();
                canvasHeight = canvas.getHeight();
                canvas.drawBitmap(cacheBitmap, new Rect(0, 0, cacheBitmap.getWidth(), cacheBitmap.getHeight()), new Rect(0, 0, canvasWidth, canvasHeight), null);
                if (touchedOnScreen || (previewStopped && !isRecording)) {
                    canvas.drawBitmap(previewCircle, new Rect(0, 0, previewCircle.getWidth(), previewCircle.getHeight()),
                            new Rect((int) (pointTouch.x - previewCircle.getWidth() / 2), (int) (pointTouch.y - previewCircle.getHeight() / 2),
                                    (int) (pointTouch.x - previewCircle.getWidth() / 2) + previewCircle.getWidth(),
                                    (int) (pointTouch.y - previewCircle.getHeight() / 2) + previewCircle.getHeight()), null);
                    // In native mode the still capture draws its own marker, so the preview marker
                    // is shown only once.
                    if (isNativeResolution && !isRecording) {
                        touchedOnScreen = false;
                    }
                }
                // The capture bitmap has the preview size, with width and height swapped at 90 and
                // 270 degrees so it matches the rotated frame.
                if (takePicture) {
                    Bitmap resultBitmap;
                    int degree = getRotationDegree();
                    if (degree == 0 || degree == 180) {
                        resultBitmap = Bitmap.createBitmap(bestPreviewSize.width, bestPreviewSize.height, Bitmap.Config.ARGB_8888);
                    } else {
                        resultBitmap = Bitmap.createBitmap(bestPreviewSize.height, bestPreviewSize.width, Bitmap.Config.ARGB_8888);
                    }
                    Canvas newCanvas = new Canvas(resultBitmap);
                    if (scaleW == 0) {
                        calculateScale(newCanvas.getWidth(), canvasWidth, newCanvas.getHeight(), canvasHeight);
                    }
                    newCanvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
                    newCanvas.drawBitmap(cacheBitmap, new Rect(0, 0, cacheBitmap.getWidth(), cacheBitmap.getHeight()), new Rect(0, 0, newCanvas.getWidth(), newCanvas.getHeight()), null);
                    final boolean touched = touchedOnScreen;
                    if (touched) {
                        touchedOnScreen = false;
                        // scaleW sizes both marker dimensions so the circle stays round, while the
                        // tap centre uses scaleW and scaleH separately.
                        int circleWidth = (int) (previewCircle.getWidth() * scaleW);
                        int circleHeight = (int) (previewCircle.getHeight() * scaleW);
                        double pointX = pointTouch.x * scaleW;
                        double pointY = pointTouch.y * scaleH;
                        newCanvas.drawBitmap(previewCircle, new Rect(0, 0, previewCircle.getWidth(), previewCircle.getHeight()),
                                new Rect((int) (pointX - circleWidth / 2), (int) (pointY - circleHeight / 2),
                                        (int) (pointX - circleWidth / 2 + circleWidth), (int) (pointY - circleHeight / 2 + circleHeight)), null);
                    }
                    takePicture = false;
                    // With timestamps on, the listener edits the photo as a Frame, which is then
                    // converted back to a bitmap.
                    if (isTimestampEnabled) {
                        Frame frame2 = listener.onPhotoFrame(converterToBitmap.convert(resultBitmap));
                        Bitmap bitmap = converterToBitmap.convert(frame2);
                        listener.onPhotoCaptured(bitmap, touched);
                    } else {
                        listener.onPhotoCaptured(resultBitmap, touched);
                    }

                }
                getHolder().unlockCanvasAndPost(canvas);
            }
        }

        if (listener != null) {
            listener.onCameraFrame(frame);
        }
    }

    /**
     * Sets the stop flag, wakes the worker under the monitor, and joins it, so no frame is
     * processed after the camera is released. The ready flag is then cleared so a leftover frame
     * is not filtered after reconnecting.
     */
    public void disconnectCamera() {
        try {
            stopThread = true;
            synchronized (this) {
                this.notify();
            }

            if (thread != null) {
                thread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            thread = null;
        }
        stopCameraPreview();
        releaseCamera();
        cameraFrameReady = false;
    }

    public Camera getCameraDevice() {
        return cameraDevice;
    }

    public int getCameraId() {
        return cameraId;
    }

    /**
     * Returns null when no camera is open or reading the parameters throws.
     */
    public Camera.Parameters getCameraParameters() {
        if (cameraDevice != null) {
            try {
                return cameraDevice.getParameters();
            } catch (RuntimeException e) {
                Timber.e(e, "Could not get camera parameters");
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        screenHeight = MeasureSpec.getSize(heightMeasureSpec);
        screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mFrameHeight = screenHeight;
        int mFrameWidth = screenWidth;
        setMeasuredDimension(mFrameWidth, mFrameHeight);
        Timber.i("onMeasure(): set surface dimension to " + mFrameWidth + "x" + mFrameHeight);
    }

    @Override
    public void onPreviewFrame(byte[] frame, Camera arg1) {
        if (this.cameraFrame != null) {
            synchronized (this) {
                ((ByteBuffer) cameraFrame[chainIdx].image[0].position(0)).put(frame);
                cameraFrameReady = true;
                this.notify();
            }
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Camera.Parameters params = getCameraParameters();
        if (params != null) {
            int action = event.getAction();
            if (event.getPointerCount() == 2) {
                getParent().requestDisallowInterceptTouchEvent(true);
                if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    fingerDistance = getFingerSpacing(event);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    handleZoom(event, params);
                }
            } else if (event.getPointerCount() == 1) {
                gestureDetectorCompat.onTouchEvent(event);
            }
        }
        return true;
    }

    protected void releaseCamera() {
        synchronized (this) {
            if (cameraDevice != null) {
                cameraDevice.release();
            }

            cameraDevice = null;
        }
    }

    public void setCvCameraViewListener(CvCameraViewListener listener) {
        this.listener = listener;
    }

    /**
     * When the flag is true, the offset is a 56-unit bar scaled plus one pixel; for example, scale
     * 3 gives 169 pixels.
     */
    public void setDisplayScale(float scale, boolean orientation) {
        displayScale = scale;
        if (orientation) {
            toolbarOffset = 56 * scale + 1;
        } else {
            toolbarOffset = 0;
        }
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    /**
     * The camera renders into an offscreen SurfaceTexture; the on-screen image comes from
     * deliverAndDrawFrame drawing the callback frames.
     */
    public synchronized void startCameraPreview() {
        try {
            surfaceTexture = new SurfaceTexture(10);

            cameraDevice.setPreviewTexture(surfaceTexture);
            cameraDevice.startPreview();
        } catch (Exception e) {
            Timber.e(e, "startCameraPreview(): error starting camera preview");
        }

    }

    /**
     * Resumes after a frozen capture and clears both freeze flags so frames are drawn again. It
     * needs an open camera.
     */
    public synchronized void startPreview() {
        shouldStopPreview = false;
        previewStopped = false;
        cameraDevice.setParameters(getCameraParameters());
        cameraDevice.startPreview();

    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int width,
                               int height) {
        if (surfaceHolder.getSurface() == null) {
            Timber.w("surfaceChanged(): surfaceHolder is null, nothing to do.");
            return;
        }
        synchronized (syncObject) {
            if (!surfaceExist) {
                surfaceExist = true;
                checkCurrentState();
            } else {
                surfaceExist = false;
                checkCurrentState();
                surfaceExist = true;
                checkCurrentState();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (syncObject) {
            surfaceExist = false;
            checkCurrentState();
        }
    }

    /**
     * Only switches the id. The new camera opens the next time the view enters the started state.
     */
    public void toggleCamera() {
        if (cameraId == CameraInfo.CAMERA_FACING_BACK) {
            cameraId = CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraId = CameraInfo.CAMERA_FACING_BACK;
        }
    }

    /**
     * Any throwable from setup is rethrown unchecked through sneakyThrow.
     */
    public Boolean initGestureDetection(Boolean ready) {
        try {
            setupGestureDetection(ready);
            return ready;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does nothing at runtime and the original throwable is
        // thrown unchanged.
        throw (T) thrown;
    }

}
