package com.telvedex.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

/**
 * The date stamp the camera preview draws into a full-resolution still before the recorder saves
 * it (the native-resolution path, whose JPEG Robolectric's camera can't give), so the frame here is
 * a bitmap the test draws. RecordingTest covers the preview-frame path with OpenCV's stamp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTimestampTest {

    @Test
    public void stampIsDrawnInABandAcrossTheTopOfTheStill() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CvCameraPreview preview = new CvCameraPreview(activity, 1f, 960, true, true);
        Bitmap still = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        still.eraseColor(Color.rgb(128, 128, 128));

        preview.addTimeStampToBitmap(still, "");
        assertEquals(Color.rgb(128, 128, 128), still.getPixel(320, 2));

        preview.addTimeStampToBitmap(still, LocalizationUtils.getLocalizedDateTimeString(activity, null));
        // Landscape: the band spans columns 270..370 (640 / 16 * 7 less the margin, to 640 / 16 * 9
        // plus it) from the top row down.
        int band = still.getPixel(275, 1);
        assertTrue(Color.red(band) < 128);
        int stampedText = 0;
        for (int x = 280; x < 360; x++) {
            for (int y = 10; y < 25; y++) {
                if (Color.red(still.getPixel(x, y)) > 128) {
                    stampedText++;
                }
            }
        }
        assertTrue("white text in the band", stampedText > 20);
        assertEquals(Color.rgb(128, 128, 128), still.getPixel(100, 1));
        assertEquals(Color.rgb(128, 128, 128), still.getPixel(320, 400));
    }
}
