package com.norrilin.acuantcamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrilin.acuantcamera.R;
import com.norrilin.acuantcamera.camera.document.DocumentCameraFragment;
import com.norrilin.acuantcamera.constant.IntentKeys;
import com.norrilin.acuantfacecapture.FaceCaptureActivity;
import com.norrilin.acuantfacecapture.FaceCaptureOptions;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The camera and selfie screens that stand in for the capture SDK's: what they hand back to the licence scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CaptureScreensTest {

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void theLicenceCameraReturnsThePhotoFile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NorrilinCameraActivity.class);
        intent.putExtra(IntentKeys.EXTRA_CAMERA_CONFIG, new CameraConfig.CameraConfigBuilder().build());
        NorrilinCameraActivity activity = launch(NorrilinCameraActivity.class, intent);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.camera_container);
        assertTrue(fragment instanceof DocumentCameraFragment);
        TextView prompt = fragment.getView().findViewById(R.id.acu_display_text);
        assertEquals(activity.getString(R.string.norrilin_camera_align_and_tap), prompt.getText().toString());

        DocumentCameraFragment camera = (DocumentCameraFragment) fragment;
        String path = camera.saveJpeg(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        camera.onPictureSaved(path);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(1, shadow.getResultCode());
        String returned = shadow.getResultIntent().getStringExtra(IntentKeys.EXTRA_IMAGE_URL);
        assertEquals(path, returned);
        assertEquals(4, new File(returned).length());
    }

    @Test
    public void theSelfieScreenReturnsTheFaceFileOrCancel() {
        // In a Gradle build the Play-services AAR's manifest brings this tag in by merging.
        android.content.pm.ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new android.os.Bundle();
        info.metaData.putInt("com.google.android.gms.version",
                com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceCaptureActivity.class);
        intent.putExtra(IntentKeys.EXTRA_FACE_CAPTURE_OPTIONS, new FaceCaptureOptions());
        FaceCaptureActivity activity = launch(FaceCaptureActivity.class, intent);
        Bitmap face = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(220, 180, 150));
        activity.finishWithImage(face);
        assertEquals(2, shadowOf(activity).getResultCode());
        String url = shadowOf(activity).getResultIntent().getStringExtra("outputUrl");
        assertNotNull(url);
        assertTrue(new File(url).length() > 0);

        FaceCaptureActivity cancelled = launch(FaceCaptureActivity.class, intent);
        cancelled.onBackPressed();
        assertEquals(4, shadowOf(cancelled).getResultCode());
    }
}
