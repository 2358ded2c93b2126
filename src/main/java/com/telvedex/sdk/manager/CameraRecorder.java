/*
 * Records camera preview frames into MP4 files through FFmpegFrameRecorder, optionally stamps a
 * localized date-time banner onto frames with OpenCV, and runs a microphone thread that feeds the
 * same recorder and a PocketSphinx keyword-spotting decoder. The expected order is createPreview
 * (chooses profile quality and text scale, registers cameraListener), then onCameraViewStarted
 * (fixes video size), then startRecording and later stopRecording. stopRecording joins the audio
 * thread, stops the recorder and registers the file with transactions unless an error flag was
 * set. recorderLock serializes recorder and Mat-converter use between camera callbacks and
 * start/stop. Speech decoding is armed by initSpeechRecognition and toggled per utterance by
 * startSpeechDecoding/stopSpeechDecoding.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.Surface;
import android.widget.Toast;

import com.telvedex.sdk.ResDimen;
import com.telvedex.sdk.utils.CvCameraPreview;
import com.telvedex.sdk.utils.LocalizationUtils;

import androidx.core.util.Pair;

import timber.log.Timber;

import edu.cmu.pocketsphinx.Config;
import edu.cmu.pocketsphinx.Decoder;
import edu.cmu.pocketsphinx.Hypothesis;
import edu.cmu.pocketsphinx.RecognitionListener;
import edu.cmu.pocketsphinx.Segment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.nio.ShortBuffer;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.global.opencv_core;
import org.bytedeco.opencv.opencv_core.AbstractScalar;
import org.bytedeco.opencv.opencv_core.IplImage;
import org.bytedeco.opencv.opencv_core.Mat;
import org.bytedeco.opencv.opencv_core.Point;
import org.bytedeco.opencv.opencv_core.Rect;
import org.bytedeco.opencv.opencv_core.Scalar;
import org.bytedeco.opencv.opencv_core.Size;
import org.bytedeco.opencv.global.opencv_imgproc;
import org.bytedeco.opencv.global.opencv_imgcodecs;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameRecorder;
import org.bytedeco.javacv.OpenCVFrameConverter;

public class CameraRecorder {

    static {
        // Core and imgproc natives are loaded once per class; the constructor loads imgcodecs and
        // avfilter on top of these.
        Loader.load(opencv_core.class);
        Loader.load(opencv_imgproc.class);
    }

    private Context context;
    private CameraEventListener eventListener;
    private SettingsManager settings;
    private StorageManager storage;
    public TransactionManager transactions;

    private File storageDir;
    private File outputFile;
    private int videoWidth;
    private int videoHeight;
    private CamcorderProfile camcorderProfile;
    /**
     * Wall-clock milliseconds at the moment recording began; onCameraFrame turns the elapsed time
     * into microsecond frame timestamps.
     */
    private long recordStartTime = 0;
    private boolean recording = false;
    private boolean recordingError;
    /**
     * One of the Surface.ROTATION_* constants, supplied through setDisplayRotation and read when
     * the recording profile is set up.
     */
    private int displayRotation;
    private boolean flipPreview;
    private boolean showDateTime;

    private boolean cameraError;
    /**
     * Set by initRecorder so the first camera frame after a new recorder is dropped; that frame
     * clears it again.
     */
    private boolean skipNextFrame;
    private String lastPhotoPath;

    // FFmpeg listeners and properties
    private AudioRecordThread audioThread;
    private Thread recordingThread;
    /**
     * Volatile because the audio thread polls it in its read loop while other threads set it
     * through setAudioEnabled and stopRecording.
     */
    private volatile boolean audioRunning = true;
    /**
     * Used when no speech config supplies a rate, both for the recorder and for the minimum
     * AudioRecord buffer size.
     */
    private int audioSampleRate = 44100;
    private FFmpegFrameRecorder frameRecorder;
    private int recordingQuality;
    private Point textOrigin;
    /**
     * Filled into the banner area of photos and then blended 50/50 with the original pixels,
     * giving a translucent dark band.
     */
    private Scalar overlayColor =  new Scalar(0,0,0,1);
    private Rect textRect;
    private Size textSize;
    private TypedValue textScale;

    private OpenCVFrameConverter.ToMat matConverter = new OpenCVFrameConverter.ToMat();
    /**
     * Guards frameRecorder and matConverter, which camera callbacks, startRecording and
     * stopRecording touch from different threads.
     */
    private final Object recorderLock = new Object();

    // openCV CvCameraPreview
    private CvCameraPreview cameraPreview;

    // PocketSphinx Voice Rec Decoder
    private Config pocketsphinxConfig;
    /**
     * Cleared while the decoder is being rebuilt and set back 3900 ms later by
     * restartSpeechDecoding.
     */
    private boolean speechReady;
    private int speechSampleRate;
    /**
     * Samples per read chunk when decoding speech: 0.4 s of audio, e.g. 6400 samples at 16000 Hz.
     */
    private int speechBufferSize;
    /**
     * True while an utterance is open on the decoder, between startUtt and endUtt.
     */
    private boolean speechDecodingActive;
    /**
     * Last in-speech state reported by the decoder; transitions trigger
     * onBeginningOfSpeech/onEndOfSpeech.
     */
    private boolean speechDetected;
    // set when a stop was requested while speech was still in progress
    private boolean stopPending;
    /**
     * Limits the speech listener to a single partial result per utterance; reset by
     * startSpeechDecoding.
     */
    private boolean partialResultSent;
    private File keywordFile;
    private Decoder speechDecoder;
    private RecognitionListener speechListener;

    /**
     * Stores the collaborators and picks external app storage when the platform offers it, falling
     * back to internal app storage.
     */
    public CameraRecorder(Context context, SettingsManager settings, StorageManager storage, TransactionManager transactions) {
        this.context = context;
        this.eventListener = null;
        this.settings = settings;
        this.storage = storage;
        this.transactions = transactions;
        // JavaCPP's loader finds the natives wherever the platform keeps them (the APK's lib folder,
        // or the natives jars on a desktop JVM) and loads each library's dependencies first.
        Loader.load(opencv_imgcodecs.class);
        Loader.load(org.bytedeco.ffmpeg.global.avfilter.class);

        if (context.getExternalFilesDir(null) != null) {
            storageDir = context.getExternalFilesDir(null);
        } else {
            storageDir = context.getFilesDir();
        }

        // Placeholder name only; initRecorder assigns a fresh UUID path before every recording.
        outputFile = new File(createOutputPath(true));
        this.textSize = new Size();
    }

    /**
     * Builds a random UUID file name inside storageDir, ending in ".mp4" for video and ".jpg"
     * otherwise, e.g. "<dir>/<uuid>.mp4".
     */
    private String createOutputPath(boolean isVideo) {
        String dir = storageDir.getAbsolutePath();
        String output = UUID.randomUUID().toString();

        if (isVideo) {
            output = dir+"/"+output+".mp4";
        } else {
            output = dir+"/"+output+".jpg";
        }

        return output;
    }

    /**
     * Turns the display rotation into degrees and combines it with the sensor orientation; a front
     * camera result is mirrored. Example: back sensor at 90 with ROTATION_0 gives (90-0+360)%360 =
     * 90; front sensor at 270 with ROTATION_90 gives (270+90)%360 = 0, then (360-0)%360 = 0. An
     * unknown rotation value counts as 0 degrees. cameraPreview must already exist.
     */
    private int calculateCameraOrientation(int rotation) {
        int degrees = 0;

        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraPreview.getCameraId(), info);

        int result;

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }

    /**
     * When the camera is turned 90 or 270 degrees the preview width and height are swapped to get
     * upright dimensions, and the profile frame size is oriented to match. Example: preview
     * 1280x720 at 90 degrees becomes 720x1280 (portrait), so a 1280x720 profile yields videoWidth
     * 720 and videoHeight 1280.
     */
    private void setupRecordingProfile(int width, int height) {
        int degree = calculateCameraOrientation(displayRotation);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraPreview.getCameraId(), info);
        boolean isFrontFaceCamera = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;

        if (degree == 90 || degree == 270) {
            int tmp = height;
            height = width;
            width = tmp;
        }

        // recordingQuality comes from selectCamcorderProfile, so createPreview has to run before
        // the camera starts.
        camcorderProfile = CamcorderProfile.get(cameraPreview.getCameraId(), recordingQuality);

        if (width > height) {
            videoWidth = camcorderProfile.videoFrameWidth;
            videoHeight = camcorderProfile.videoFrameHeight;
        } else {
            videoWidth = camcorderProfile.videoFrameHeight;
            videoHeight = camcorderProfile.videoFrameWidth;
        }

        Timber.e("init rec profile with width = "+videoWidth+" and height = "+videoHeight+
                " and degree = "+degree+" and isFrontFaceCamera = "+isFrontFaceCamera);
    }

    /**
     * Measures the current date-time text once and places a top-centred banner padded by 20*scale
     * overall, with the text baseline 10*scale above the banner's bottom. Example: scale 1, frame
     * width 1280, text 300x20: rect x = 640-150-10 = 480, width 320, height 40; origin x =
     * 640-160+10 = 490, y = 30. Needs textScale from loadTextScale. The layout is not remeasured
     * until onCameraViewStopped clears textRect.
     */
    private void computeTextLayout(int mWidth) {
        String mText = LocalizationUtils.getLocalizedDateTimeString(context, null);
        int pad = (int) (textScale.getFloat() * 20);
        int horizontalPad = (int) (textScale.getFloat() * 10);
        textSize = opencv_imgproc.getTextSize(mText, opencv_imgproc.CV_FONT_HERSHEY_DUPLEX, textScale.getFloat(), 1, new int[1]);
        textRect = new Rect((mWidth/2) - (textSize.width()/2) - horizontalPad, 0,
                textSize.width() + pad, textSize.height() + pad);
        textOrigin = new Point((mWidth/2) - (textRect.width()/2) + horizontalPad,
                textRect.height() - horizontalPad);
    }

    /**
     * Callbacks from CvCameraPreview; attached in createPreview and again by resetCameraListener.
     */
    private CvCameraPreview.CvCameraViewListener cameraListener = new CvCameraPreview.CvCameraViewListener() {
        @Override
        public void onCameraViewStarted(int width, int height) {
            // The preview size is stored only to be passed on; setupRecordingProfile replaces it
            // with the profile's frame size.
            videoWidth = width;
            videoHeight = height;
            setupRecordingProfile(videoWidth, videoHeight);
            // eventListener is called without a null check here, so setEventListener must come
            // before the camera starts.
            eventListener.onCameraReady();
        }

        @Override
        public void onCameraViewStopped() {
            Timber.e("on cameraview stopped");
            // A stop that follows a camera error skips stopRecording and only consumes the error
            // flag; otherwise recording ends and the camera is disconnected.
            if (!cameraError) {
                stopRecording(true);
            } else {
                cameraError = false;
            }

            // Forces computeTextLayout to run again on the next frame after a restart.
            textRect = null;
        }

        @Override
        public void onCameraViewError(Throwable error) {
            cameraError = true;
            // Only an IllegalStateException marks the recording as failed, which makes
            // stopRecording discard the file.
            recordingError = error instanceof IllegalStateException;
            eventListener.onCameraError(error);
        }

        @Override
        public void onPhotoCaptured(Bitmap bitmap, boolean auto) {
            if (bitmap != null) {
                // The saved name is recorded with transactions and kept so renameLastPhoto can
                // attach a notation to it.
                String name = storage.saveBitmapAsJpeg(bitmap);

                transactions.addPhoto(name);
                lastPhotoPath = name;
                eventListener.onPhotoSaved(auto);
            } else {
                eventListener.onCameraError(new Throwable("Error capturing photo: bitmap was null"));
            }
        }

        @Override
        public Frame onPhotoFrame(Frame mFrame) {
            if (mFrame != null) {
                synchronized (recorderLock) {
                    Mat mat = matConverter.convert(mFrame);

                    if (mat != null) {
                        // textRect is only computed in onCameraFrame when timestamps are enabled,
                        // so with timestamps off photos get no overlay.
                        if (!mat.isNull() && textRect != null && !textRect.isNull()) {
                            String text = LocalizationUtils.getLocalizedDateTimeString(context, null);
                            Mat textMat = mat.apply(textRect);
                            Mat textMatClone = textMat.clone();

                            if (textMatClone != null) {
                                opencv_imgproc.rectangle(textMat, new Rect(0, 0, textRect.width(), textRect.height()),
                                        overlayColor, -1, 8, 0);
                                opencv_core.addWeighted(textMatClone, 0.5, textMat, 0.5, 0, textMat);
                                opencv_imgproc.putText(mat, text, textOrigin, opencv_imgproc.CV_FONT_HERSHEY_DUPLEX,
                                        textScale.getFloat(), AbstractScalar.WHITE,
                                        1, 16, false);

                                textMat.release();
                                textMatClone.release();
                            }

                            mat.release();
                        }
                    }
                }
            }

            return mFrame;
        }

        @Override
        public Frame onCameraFrame(Frame mFrame) {
            Mat mat = null;

            try {
                if (textRect == null && showDateTime) {
                    computeTextLayout(mFrame.imageWidth);
                }

                if (recording && mFrame != null) {
                    if(!skipNextFrame) {
                        String text = LocalizationUtils.getLocalizedDateTimeString(context, null);

                        synchronized (recorderLock) {
                            if (showDateTime) {
                                mat = matConverter.convertToMat(mFrame);
                                opencv_imgproc.putText(mat, text, textOrigin, opencv_imgproc.CV_FONT_HERSHEY_DUPLEX,
                                        textScale.getFloat(), AbstractScalar.WHITE,
                                        1, 16, false);
                            }

                            // Milliseconds times 1000 gives microseconds, the recorder's timestamp
                            // unit; a frame 2.5 s after start gets 2,500,000.
                            long mTime = 1000 * (System.currentTimeMillis() - recordStartTime);

                            // The timestamp is only moved forward, so a frame arriving with an
                            // older clock value never rewinds the recorder.
                            if(mTime > frameRecorder.getTimestamp()){
                                frameRecorder.setTimestamp(mTime);
                            }

                            frameRecorder.record(mFrame);
                        }
                    }else {
                        skipNextFrame = false;
                    }
                }
            } catch (FrameRecorder.Exception e) {
                Timber.e(e);

                if (eventListener != null) {
                    recordingError = true;
                    eventListener.onCameraError(e);
                }
            } finally {
                if (mat != null) {
                    mat.release();
                }
            }

            return mFrame;
        }

        @Override
        public void onScreenTouch() {
            eventListener.onScreenTouch();
        }
    };

    /**
     * Builds a decoder from the stored config, registers the keyword list under the search name
     * "notation_key" and activates it; a RuntimeException sends control to restartSpeechDecoding.
     * The audio thread calls this at start when speech is ready but no decoder exists.
     */
    private void initSpeechDecoder() {
        Timber.e("Setting up Voice Rec Decoder");

        try {
            this.speechDecoder = new Decoder(pocketsphinxConfig);
            Timber.e("Decoder - keyword file path = %s", keywordFile.getPath());
            this.speechDecoder.setKws("notation_key", keywordFile.getPath());
            this.speechDecoder.setSearch("notation_key");
        } catch (RuntimeException exception) {
            this.speechDecoder = null;
            this.restartSpeechDecoder(exception);
        }
    }

    /**
     * Marks speech unusable and the utterance closed, then, if a config exists, schedules
     * speechReady = true on the main thread after 3900 ms and meanwhile reinitializes the existing
     * decoder or builds a new one. If that rebuild throws, the decoder is deleted and left null,
     * so the audio loop skips decoding even after speechReady returns. With no config, speechReady
     * stays false.
     */
    private void restartSpeechDecoder(Exception e) {
        Timber.d(e, "restarting speech decoder");
        this.speechReady = false;
        this.speechDecodingActive = false;

        if(pocketsphinxConfig != null) {
            Observable.just(true)
                    .delay(3900, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onNext(Boolean aBoolean) {
                            Timber.e("restarted decoder success");
                            speechReady = true;
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                        }

                        @Override
                        public void onComplete() {}
                    });

            try {
                if (this.speechDecoder != null) {
                    this.speechDecoder.reinit(pocketsphinxConfig);
                } else {
                    this.speechDecoder = new Decoder(pocketsphinxConfig);
                }

                this.speechDecoder.setKws("notation_key", keywordFile.getPath());
                this.speechDecoder.setSearch("notation_key");
            } catch (RuntimeException restartException) {
                Timber.e(restartException, "speech decoder restart failed");

                if (this.speechDecoder != null) {
                    this.speechDecoder.delete();
                    this.speechDecoder = null;
                }
            }
        }
    }

    /**
     * Picks the text scale resource from the resolution setting; any value other than the two
     * named ones gets the large scale.
     */
    private void loadTextScale() {
        textScale = new TypedValue();

        switch (settings.getResolutionSetting()) {
            case "RESOLUTION_MEDIUM":
                context.getResources().getValue(ResDimen.medium_scale_value, textScale, true);
                break;
            case "RESOLUTION_VERY_HIGH":
                context.getResources().getValue(ResDimen.very_large_scale_value, textScale, true);
                break;
            default:
                context.getResources().getValue(ResDimen.large_scale_value, textScale, true);
        }
    }

    /**
     * Maps the requested height to a quality with fallbacks: 480 tries 480P, then 720P, then HIGH;
     * 720 tries 720P, then 480P, then HIGH; 1080 uses 1080P when available; any other height, e.g.
     * 1440, gets QUALITY_HIGH.
     */
    private void selectCamcorderProfile(int height) {
        Timber.e("Trying to set Video Resolution to "+height+"p");

        switch (height) {
            case 480:
                if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
                    recordingQuality = CamcorderProfile.QUALITY_480P;
                } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
                    recordingQuality = CamcorderProfile.QUALITY_720P;
                } else {
                    recordingQuality = CamcorderProfile.QUALITY_HIGH;
                    Timber.w("480P profile not available - Setting to quality high");
                }
                break;
            case 720:
                if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
                    recordingQuality = CamcorderProfile.QUALITY_720P;
                } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
                    recordingQuality = CamcorderProfile.QUALITY_480P;
                } else {
                    recordingQuality = CamcorderProfile.QUALITY_HIGH;
                    Timber.w("720p profile not available - Setting to quality high");
                }
                break;
            default:
                if (height == 1080 && CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_1080P)) {
                    recordingQuality = CamcorderProfile.QUALITY_1080P;
                } else {
                    Timber.w("No camcorder profiles available - Setting to quality high");
                    recordingQuality = CamcorderProfile.QUALITY_HIGH;
                }
        }
    }

    /**
     * Creates a new output file and recorder for each recording; with audio on, the recorder gets
     * one channel and the audio thread is built but not started, otherwise zero channels.
     */
    private void initRecorder() {
        skipNextFrame = true;
        outputFile = new File(createOutputPath(true));

        if(audioRunning) {
            frameRecorder = new FFmpegFrameRecorder(outputFile, videoWidth, videoHeight,1);

            // The decoder's "-samprate" is used for recording so the same samples can feed both
            // the recorder and the decoder without resampling.
            if(speechReady && pocketsphinxConfig != null) {
                this.speechSampleRate = (int) pocketsphinxConfig.getFloat("-samprate");
                this.speechBufferSize = Math.round(speechSampleRate * 0.4f);
                Timber.e("Decoder - sample rate = %s", this.speechSampleRate);
                frameRecorder.setSampleRate(speechSampleRate);
            } else {
                frameRecorder.setSampleRate(audioSampleRate);
            }

            audioThread = new AudioRecordThread();
            recordingThread = new Thread(audioThread);
        } else {
            frameRecorder = new FFmpegFrameRecorder(outputFile, videoWidth, videoHeight,0);
        }

        frameRecorder.setFormat("mp4");
        frameRecorder.setFrameRate(camcorderProfile.videoFrameRate);
        // H264 is used when the profile names it; every other profile codec maps to MPEG4. Frame
        // rate and bitrate come from the same profile.
        frameRecorder.setVideoCodec(camcorderProfile.videoCodec == MediaRecorder.VideoEncoder.H264 ? avcodec.AV_CODEC_ID_H264 : avcodec.AV_CODEC_ID_MPEG4);
        frameRecorder.setVideoBitrate(camcorderProfile.videoBitRate);

        frameRecorder.setVideoOption("preset", "ultrafast");

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Timber.e("model = %s", model);

        // The tune and crf options are applied to every device except this one manufacturer/model
        // pair.
        if (!(Objects.equals(manufacturer, "samsung") && Objects.equals(model, "SM-T280"))) {
            frameRecorder.setVideoOption("tune", "zerolatency,fastdecode");
            frameRecorder.setVideoOption("crf","25");
        } else {
            Timber.e("Did not enable frame recorder tunning: Samsung SM-T280"
            );
        }

        Timber.e("recorder initialize success");
    }

    /**
     * Loads the image at the path parsed from a URI, draws a translucent bottom-left banner with
     * the text and writes it back to the same file. m wraps img's pixels, so drawing on m changes
     * what cvSaveImage writes. Example: image height 1000, text height 20: the band spans y 940 to
     * 980 and the baseline sits at y 965.
     */
    void addTextToImage(String path, String text) {
        File inputFile = new File(Uri.parse(path).getPath());
        TypedValue textScale = new TypedValue();
        context.getResources().getValue(ResDimen.medium_scale_value, textScale, true);
        Size size = opencv_imgproc.getTextSize(text, opencv_imgproc.CV_FONT_HERSHEY_DUPLEX, textScale.getFloat(), 1, new int[1]);
        IplImage img = opencv_imgcodecs.cvLoadImage(inputFile.getAbsolutePath());
        Mat m = opencv_core.cvarrToMat(img);
        Mat matToDraw = new Mat();

        m.copyTo(matToDraw);
        opencv_imgproc.rectangle(matToDraw, new Rect(10, img.height() - (size.height() + 40),
            size.width() + 20, size.height() + 20), new Scalar(1), -1, 8, 0);
        opencv_core.addWeighted(matToDraw, 0.5, m, 0.5, 0, m);
        opencv_imgproc.putText(m, text, new Point(20, img.height() - (size.height() + 15)),
            opencv_imgproc.CV_FONT_HERSHEY_DUPLEX, textScale.getFloat(),
            AbstractScalar.WHITE, 1, 16, false);
        opencv_imgcodecs.cvSaveImage(Uri.parse(path).getPath(), img);
        m.release();
        matToDraw.release();
        opencv_core.cvReleaseImage(img);
    }

    /**
     * Runs once per recording on its own thread until audioRunning turns false. Each chunk read
     * goes to the recorder while recording, and to the decoder while an utterance is open. The
     * decoder is deleted when the loop ends and rebuilt by initSpeechDecoder when the next thread
     * starts.
     */
    private class AudioRecordThread implements Runnable {
        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            int bufferSize;
            int sampleRate;

            // The decoder's rate and 0.4 s buffer are used only when initRecorder set them;
            // otherwise 44100 Hz with the platform's minimum buffer.
            if(speechReady && speechBufferSize > 0 && speechSampleRate > 0) {
                bufferSize = speechBufferSize;
                sampleRate = speechSampleRate;
            } else {
                bufferSize = AudioRecord.getMinBufferSize(audioSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                sampleRate = audioSampleRate;
            }

            ShortBuffer audio_data = ShortBuffer.allocate(bufferSize);
            AudioRecord audioRecord = createAudioRecord(sampleRate, bufferSize, false);

            if (audioRecord == null) {
                Timber.w("Audio Record Object could not be initialized");
                return;
            }

            Timber.i("audioRecord.startRecording() called");
            audioRecord.startRecording();
            speechDetected = false;

            if (speechReady) {
                if(speechDecoder != null) {
                    speechDetected = speechDecoder.getInSpeech();
                } else {
                    initSpeechDecoder();
                }
            }

            while (audioRunning) {
                // A negative read result is an error code; the limit is clamped to 0 so no stale
                // samples are passed on.
                int bufferReadResult = audioRecord.read(audio_data.array(), 0, audio_data.capacity());
                audio_data.limit(Math.max(bufferReadResult, 0));

                if (bufferReadResult > 0 && recording) {
                    // Add to FFMPEG pipe
                    try {
                        frameRecorder.recordSamples(audio_data);
                    } catch (FrameRecorder.Exception e) {
                        Timber.e(e);
                    }

                    // Process Audio For Speech Recognition
                    if (speechReady && speechDecoder != null && speechDecodingActive) {
                        try {
                            speechDecoder.processRaw(audio_data.array(), bufferReadResult, false, false);

                            if(speechDecoder.getInSpeech() != speechDetected) {
                                speechDetected = speechDecoder.getInSpeech();

                                if (speechListener != null) {
                                    if(speechDetected) {
                                        speechListener.onBeginningOfSpeech();
                                    } else {
                                        speechListener.onEndOfSpeech();

                                        // A stop requested during speech is carried out here, at
                                        // end of speech; continue skips the hypothesis check for
                                        // this chunk.
                                        if (stopPending) {
                                            stopPending = false;
                                            stopSpeechDecoding();
                                            continue;
                                        }
                                    }
                                }
                            }

                            Hypothesis hypothesis = speechDecoder.hyp();

                            if (speechListener != null && hypothesis != null && !partialResultSent) {
                                // Segments scoring at or below -30000 are never chosen; if every
                                // segment does, no result is sent but partialResultSent still
                                // turns true.
                                int bestScore = -30000;
                                String bestWord = null;

                                // When speech is still in progress this call only sets
                                // stopPending, so the utterance actually ends at the next
                                // end-of-speech transition.
                                stopSpeechDecoding();

                                for (Segment segment : speechDecoder.seg()) {
                                    if (segment.getAscore() > bestScore) {
                                        bestWord = segment.getWord();
                                        bestScore = segment.getAscore();
                                    }
                                }

                                if (bestWord != null) {
                                    hypothesis.setHypstr(bestWord);
                                    speechListener.onPartialResult(hypothesis);
                                }

                                partialResultSent = true;
                            }
                        } catch (Exception e) {
                            restartSpeechDecoder(e);
                        }
                    }
                }
            }

            Timber.i("AudioThread Finished, cleanUp audioRecord");

            // The decoder is deleted before AudioRecord is released.
            if (speechReady && speechDecoder != null) {
                stopSpeechDecoding();
                speechDecoder.delete();
                speechDecoder = null;
                Timber.i("Cleaning up speech decoder");
            }

            audioRecord.stop();
            audioRecord.release();
            Timber.i("audioRecord released");
        }
    }

    /**
     * The size passed to AudioRecord is in bytes, and 16-bit PCM uses 2 bytes per sample, e.g.
     * 6400 samples become 12800 bytes.
     */
    private AudioRecord createAudioRecord(int sampleRate, int bufferSize, boolean errorWithRetry) {
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);

        // A record that failed to initialize is released and tried once more; a second failure
        // returns null.
        if(audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED) {
            return audioRecord;
        }

        Timber.w("Audio Record object was not initialized");
        audioRecord.release();

        if (!errorWithRetry) {
            Timber.e("Retrying Audio Record object initialization");
            return createAudioRecord(sampleRate, bufferSize, true);
        }

        return null;
    }

    public void capturePhoto() {
        cameraPreview.capturePhoto();
    }

    /**
     * Returns true only when more than one camera exists and at least one faces front and one
     * faces back.
     */
    public boolean hasFrontAndBackCamera() {
        boolean hasFront = false, hasBack = false;
        boolean res = false;
        int i, l = Camera.getNumberOfCameras();

        if(l > 1) {
            for (i = 0; i < l; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);

                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    hasFront = true;
                } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    hasBack = true;
                }
            }

            res = hasFront && hasBack;
        }

        return res;
    }

    /**
     * Returns false when there is no open camera or no flash mode list; true only if the torch
     * mode is listed.
     */
    public boolean hasTorch() {
        if (cameraPreview.getCameraDevice() != null) {
            Camera.Parameters parameters = cameraPreview.getCameraParameters();
            List<String> flashModes = parameters.getSupportedFlashModes ();

            if (flashModes == null) {
                return false;
            }

            for (String flashMode : flashModes) {
                if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                    return true;
                }
            }
        }

        return false;
    }

    // Start recording and doing all the work around that for both video and audio
    public void startRecording() {
        // The recorder is built only when none exists; since stopRecording nulls it, each
        // recording gets a new file. The audio thread comes from initRecorder, and recording is
        // set true only after the recorder has started, so onCameraFrame never writes to an
        // unstarted recorder. On failure the preview is told recording stopped.
        cameraPreview.setRecording(true);

        if (frameRecorder == null) {
            initRecorder();
        }

        try {
            synchronized (recorderLock) {
                frameRecorder.start();
            }

            if(audioRunning) {
                recordingThread.start();
            }

            recordStartTime = System.currentTimeMillis();
            recording = true;
            recordingError = false;
        } catch (FrameRecorder.Exception e) {
            cameraPreview.setRecording(false);
            e.printStackTrace();

            if (eventListener != null) {
                eventListener.onCameraError(e);
            }
        }
    }

    /**
     * Must run before the camera starts: it fixes the profile quality, timestamp flag and text
     * scale used by the listener. The height (second) drives the profile choice; the first value
     * goes to CvCameraPreview.
     */
    public CvCameraPreview createPreview(Context context, boolean maintainAspectRatio, float previewScale, boolean mute) {
        Pair<Integer, Integer> settings = this.settings.getResolutionDimensions();

        selectCamcorderProfile(settings.second);
        flipPreview = this.settings.isNativeResolution();
        showDateTime = this.settings.isTimestampEnabled();
        loadTextScale();
        cameraPreview = new CvCameraPreview(context, previewScale, settings.first, flipPreview, showDateTime);
        cameraPreview.setDisplayScale(previewScale, maintainAspectRatio);
        cameraPreview.setCvCameraViewListener(cameraListener);

        return cameraPreview;
    }

    /**
     * Releases the recorder's native resources without stopping it; stopRecording already stops
     * and releases an active recording.
     */
    public void releaseRecorder() {
        if (frameRecorder != null) {
            try {
                frameRecorder.release();
            } catch (FrameRecorder.Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the given location as the notation for the most recently saved photo.
     */
    public void renameLastPhoto(String location) {
        transactions.setPhotoNotation(lastPhotoPath, location);
    }

    public void resetCameraListener() {
        cameraPreview.setCvCameraViewListener(cameraListener);
    }

    // Stop recording and destroying recorder object
    public void stopRecording(boolean shutdownCamera) {
        if(recordingThread != null) {
            // audioRunning also holds the audio setting, so it is put back once the thread ends.
            boolean audioEnabled = audioRunning;
            audioRunning = false;

            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                Timber.d(e, "Error joining audio");
            }
            audioRunning = audioEnabled;

            audioThread = null;
            recordingThread = null;
        }

        if (frameRecorder != null && recording) {
            recording = false;
            Timber.i("Finishing recording, calling stop and cleanUp on recorder");

            try {
                synchronized (recorderLock) {
                    frameRecorder.stop();
                    frameRecorder.release();
                }
            } catch (FrameRecorder.Exception e) {
                e.printStackTrace();
                recordingError = true;
            }

            // Nulled so the next startRecording builds a fresh recorder and output file.
            frameRecorder = null;

            if (shutdownCamera) {
                cameraPreview.disconnectCamera();
            }

            // recordingError comes from frame write failures, an IllegalStateException camera
            // error or a failed stop. Such a file is not added, and the flag is cleared for the
            // next recording.
            if (!recordingError) {
                transactions.addVideo(Uri.fromFile(outputFile).toString());
            } else {
                Timber.w("Did not add video because of recording error");
                recordingError = false;
            }

            cameraPreview.setRecording(false);
        }
    }

    public void startPreview() {
        cameraPreview.startPreview();
    }

    /**
     * Opens an utterance only when speech is ready, a decoder exists and none is open;
     * partialResultSent is reset so one new result can be sent.
     */
    public void startSpeechDecoding() {
        if (speechReady && speechDecoder != null && !speechDecodingActive) {
            partialResultSent = false;
            speechDecodingActive = true;
            speechDecoder.setSearch("notation_key");
            speechDecoder.startUtt();
        }
    }

    public void stopSpeechDecoding() {
        // When speech is in progress the stop is deferred: stopPending is set and the audio thread
        // ends the utterance at end of speech. A second call while stopPending is already true
        // ends it right away. stopPending is also set when no decoder or utterance is available.
        if(!speechReady || speechDecoder == null || !speechDecodingActive || (speechDetected && !stopPending)) {
            stopPending = true;
        } else {
            speechDecodingActive = false;
            stopPending = false;

            try {
                speechDecoder.endUtt();
            } catch (RuntimeException e) {
                Timber.e(e);
                speechDecodingActive = false;
            }
        }
    }

    /**
     * Disconnects, switches to the other camera, reconnects and reports readiness to the listener.
     */
    public void toggleCamera() {
        Camera camera = cameraPreview.getCameraDevice();

        if (cameraPreview != null && camera != null) {
            cameraPreview.disconnectCamera();
            cameraPreview.toggleCamera();
            cameraPreview.connectCamera();
            eventListener.onCameraReady();
        }
    }

    public void setTorch(boolean status) {
        Camera camera = cameraPreview.getCameraDevice();

        if (camera != null) {
            Camera.Parameters params = camera.getParameters();

            // The torch is switched on only from mode "off", while switching off is applied
            // whatever the current mode; preview is restarted after each change.
            if ("off".equals(params.getFlashMode()) && status) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(params);
                camera.startPreview();
            } else if(!status) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(params);
                camera.startPreview();
            }
        }
    }

    public boolean isSpeechReady() {
        return speechReady;
    }

    public boolean isSpeechActive() {
        return speechDecodingActive;
    }

    public void setEventListener(CameraEventListener event) {
        eventListener = event;
    }

    public void setSpeechListener(RecognitionListener speechListener) {
        this.speechListener = speechListener;
    }

    public void setDisplayRotation(int rotation) {
        this.displayRotation = rotation;
    }

    /**
     * Read by initRecorder and initSpeechRecognition, so it must be set before either one runs.
     */
    public void setAudioEnabled(boolean enabled) {
        audioRunning = enabled;
    }

    /**
     * With audio on and a config, stores the ready flag, config and keyword file. A null config
     * with ready true disables speech and shows a toast; a null config with ready false changes
     * nothing. With audio off, speech is disabled.
     */
    public void initSpeechRecognition(boolean ready, Config config, File keywordList) {
        if(audioRunning) {
            if (config != null) {
                this.speechReady = ready;
                this.pocketsphinxConfig = config;
                this.keywordFile = keywordList;
            } else if (ready) {
                this.speechReady = false;

                Timber.w("Could not initialize the VoiceRecognitionManager");
                Toast.makeText(context,"Voice Recognition Could Not Be Initialized", Toast.LENGTH_LONG).show();
            }
        } else {
            this.speechReady = false;
            Timber.e("Speech Recognition not init because microphone permission has not been accepted");
        }
    }

    /**
     * Receives photo saves (auto flag passed through), camera readiness, camera and recording
     * errors, and screen touches.
     */
    public interface CameraEventListener {
        void onPhotoSaved(boolean auto);
        void onCameraReady();
        void onCameraError(Throwable error);
        void onScreenTouch();
    }
}
