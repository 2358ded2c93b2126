/*
 * Drives the recording screen end to end under Robolectric with native graphics. Setup stores a
 * signed-in user, an active one-module template and a transaction, registers a back camera mounted
 * at 90 degrees with a 720p profile, and fills a mid-grey preview frame. Each test builds the
 * activity and calls startCamera, which makes the preview's surface appear and waits until the
 * screen has drawn. It then clicks a button and pumps frames through feedFramesUntil until the
 * result is recorded. Results are read back through the TransactionManager and RealmManager taken
 * from an injected probe activity.
 */
package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.dagger.GsonModule;
import com.telvedex.sdk.dagger.GsonModule_Factory;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.model.Video;
import com.telvedex.sdk.utils.CvCameraPreview;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The camera screen with its own CameraRecorder and CvCameraPreview. The devices are Robolectric's:
 * the back camera (ShadowCamera, whose preview callback the test feeds with grey NV21 frames), its
 * 720p camcorder profile, and the screen surface, which here is a bitmap the preview draws on (the
 * default shadow's surface has no canvas). The app does the rest: JavaCV's FFmpeg filter turns the
 * frames upright, OpenCV stamps the date, FFmpeg encodes the video.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordingTest.ShadowScreen.class)
public class RecordingTest {

    /** A SurfaceView whose surface exists and draws into a bitmap. */
    @Implements(SurfaceView.class)
    public static class ShadowScreen extends ShadowSurfaceView {
        /**
         * The 480x640 size matches the size passed to emitSurfaceChanged, so the pixel that shows
         * reads, (240, 320), is the centre. Each lockCanvas returns a new Canvas over this same
         * bitmap, so drawings pile up here until startCamera erases them.
         */
        private final Bitmap screen = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        /**
         * Backs getSurface with an actual Surface object, built on a SurfaceTexture with texture
         * name 0.
         */
        private final Surface surface = new Surface(new SurfaceTexture(0));
        /**
         * Package-private so that startCamera, after Shadow.extract, can call emitSurfaceChanged
         * on it directly.
         */
        final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override public Surface getSurface() { return surface; }
            @Override public Canvas lockCanvas() { return new Canvas(screen); }
        };

        /**
         * A new ARGB_8888 bitmap starts fully transparent, so this is false until something has
         * been drawn over the centre pixel.
         */
        boolean shows() {
            return screen.getPixel(240, 320) != Color.TRANSPARENT;
        }

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    /**
     * One module keyed "M" with a single instruction; createTransaction is given the same key, so
     * the transaction has exactly that module to capture into.
     */
    private static final String TEMPLATE = "{\"id\":1,\"workflow\":\"M\",\"modules\":[{\"id\":11,\"key\":\"M\",\"name\":\"Media\",\"new_instructions\":[{\"label\":\"Front of the car\"}]}]}";

    /**
     * NV21 size for 640x480: a 307200-byte luma plane plus half as many chroma bytes, 153600,
     * giving 460800.
     */
    private final byte[] greyFrame = new byte[640 * 480 * 3 / 2];
    private TransactionManager transactions;
    private RealmManager realmManager;

    /**
     * Runs before each test, before any activity exists; the probe is never shown and only serves
     * as an injection target to reach the managers that the component supplies.
     */
    @Before
    public void storeTransactionAndDevices() {
        RecordingActivity probe = new RecordingActivity();
        AppComponentHolder.getComponent().injectRecordingActivity(probe);
        transactions = probe.transactionManager;
        realmManager = probe.realmManager;
        // The user is stored first; the template and the transaction that follow are both tied to
        // workflow "w1", the value this user is created with.
        probe.realmManager.switchUser(new User("7", "3", "ann", "w1", null, null, "token"));
        Template template = new GsonModule_Factory(new GsonModule()).get().fromJson(TEMPLATE, Template.class);
        probe.realmManager.setActiveTemplate(template, "w1");
        // The Realm is closed once the transaction is written; the video test opens its own Realm
        // to read it back.
        try (Realm realm = probe.realmManager.openRealm()) {
            // The module list ["M"] matches the template's only module key.
            transactions.createTransaction("REF-1", false, false, null, Arrays.asList("M"), realm, "w1", null);
        }
        // With timestamps on, each photo gets the dark date band that the photo test counts in its
        // top 30 rows.
        probe.settingsManager.setTimestampEnabled(true);

        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A sensor at 90 degrees means 640x480 landscape frames come out as 480x640 portrait
        // images, the size the photo test asserts.
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // Registered for camera 0: MPEG-4 with H.264 at 2000000 bps, 30 fps and 1280x720, plus AAC
        // audio at 96000 bps, 44100 Hz and 1 channel.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P, ShadowCamcorderProfile.createProfile(
                0, CamcorderProfile.QUALITY_720P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                2000000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        // With every byte at 128, luma is mid grey and both chroma values are neutral, so decoded
        // pixels have red near 128, which the photo test relies on.
        Arrays.fill(greyFrame, (byte) 128);
    }

    /** Starts the screen and its camera: the preview's surface appears, as a device's does after layout. */
    private Camera startCamera(RecordingActivity activity) {
        // Assumes the preview is the container's first child; the cast throws if the layout places
        // something else there.
        CvCameraPreview preview = (CvCameraPreview) ((ViewGroup) activity.findViewById(ViewIdResources.container)).getChildAt(0);
        ShadowScreen screen = Shadow.extract(preview);
        // Nothing lays the view out under Robolectric, so the surface change is reported by hand
        // at 480x640, the shadow bitmap's size.
        screen.holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 480, 640);
        Camera camera = preview.getCameraDevice();
        // The preview takes captures once its touch handling is set up, a second after it is made,
        // and has shown two frames (a user sees the picture before taking it).
        feedFramesUntil(camera, () -> shadowOf(preview).getOnTouchListener() != null && screen.shows());
        // Erasing the bitmap makes shows false again, so the next wait succeeds only after a
        // second frame has been drawn.
        screen.screen.eraseColor(Color.TRANSPARENT);
        feedFramesUntil(camera, screen::shows);
        return camera;
    }

    /** The camera delivers preview frames while the test waits for the app's worker thread. */
    private void feedFramesUntil(Camera camera, BooleanSupplier done) {
        // A 30-second budget; the assertion fails the test instead of looping forever if the
        // condition never holds.
        long deadline = System.currentTimeMillis() + 30000;
        // The condition is checked before each frame, so no frame is fed if it already holds.
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // The same grey frame goes to the preview callback on every round.
            shadowOf(camera).invokePreviewCallback(greyFrame);
            try {
                // 40 ms per round is about 25 frames a second, which leaves the app's worker
                // thread time to handle each frame.
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs tasks posted to the main thread since the last round, so results delivered
            // there can make the condition true.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Counts pixels in the top 30 rows, across the full width, whose red value lies in [minRed,
     * maxRed] inclusive; at width 480 the band holds 14400 pixels.
     */
    private static int pixelsInTheTopBand(Bitmap photo, int minRed, int maxRed) {
        int count = 0;
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                int red = Color.red(photo.getPixel(x, y));
                count += red >= minRed && red <= maxRed ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void twoPhotosAreStampedSavedUprightAndStoredInTheTransaction() throws IOException {
        // setup() runs the activity through create, start and resume before the camera is started.
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        Camera camera = startCamera(activity);

        activity.findViewById(ViewIdResources.button_take_picture).performClick();
        // The second click waits until the first photo is counted, so each count is checked
        // against its own click.
        feedFramesUntil(camera, () -> transactions.getPhotoCount() == 1);
        activity.findViewById(ViewIdResources.button_take_picture).performClick();
        feedFramesUntil(camera, () -> transactions.getPhotoCount() == 2);

        List<Media> media = transactions.getMediaList();
        // Putting both URLs in a set and expecting size 2 shows the photos were saved to different
        // files.
        assertEquals(2, new HashSet<>(Arrays.asList(media.get(0).getUrl(), media.get(1).getUrl())).size());
        for (Media photo : media) {
            // The stored URL is a URI string, and its path is the local JPEG file.
            File file = new File(Uri.parse(photo.getUrl()).getPath());
            byte[] jpeg = Files.readAllBytes(file.toPath());
            Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // The 640x480 preview of a camera mounted at 90 degrees, turned upright.
            assertEquals(480, saved.getWidth());
            assertEquals(640, saved.getHeight());
            // Grey frame; the date band darkens the top centre, with white text in it.
            int grey = Color.red(saved.getPixel(240, 400));
            // The sample point (240, 400) lies below the band; a threshold of 110 under the
            // expected 128 allows for JPEG loss.
            assertTrue(grey > 110);
            // More than 3000 of the band's 14400 pixels must be dark (red 0 to 100), and more than
            // 300 must be bright (200 to 255) for the text.
            assertTrue("date band", pixelsInTheTopBand(saved, 0, 100) > 3000);
            assertTrue("date text", pixelsInTheTopBand(saved, 200, 255) > 300);
            // The corner (5, 5) is inside the top 30 rows yet must match the grey within 8, so the
            // band cannot cover the full width.
            assertEquals(grey, Color.red(saved.getPixel(5, 5)), 8);
        }
    }

    @Test
    public void aVideoIsEncodedFromThePreviewAndStoredWithItsDuration() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        Camera camera = startCamera(activity);

        // The first click starts recording, frames are fed for just over 1500 ms, and the second
        // click stops it.
        activity.findViewById(ViewIdResources.button_video).performClick();
        long start = System.currentTimeMillis();
        feedFramesUntil(camera, () -> System.currentTimeMillis() - start > 1500);
        activity.findViewById(ViewIdResources.button_video).performClick();

        // Asserted right after the stop click with no wait, so the video must already be stored by
        // the time performClick returns.
        assertEquals(1, transactions.getVideoCount());
        try (Realm realm = realmManager.openRealm()) {
            Video video = transactions.getTransaction(realm).getVideos().get(0);
            assertTrue(new File(Uri.parse(video.getUrl()).getPath()).length() > 0);
            // With a tolerance of 0.5, any duration from 1.0 to 2.0 seconds passes.
            assertEquals(1.5, video.getDuration(), 0.5);
        }
    }
}
