// Stand-in for the capture SDK's camera screen: hosts the capture fragment and returns what it captured.
package com.norrilin.acuantcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norrilin.acuantcamera.camera.CameraConfig;
import com.norrilin.acuantcamera.camera.CameraFragmentBase;
import com.norrilin.acuantcamera.camera.ICameraActivityFinish;
import com.norrilin.acuantcamera.camera.document.DocumentCameraFragment;
import com.norrilin.acuantcamera.camera.mrz.MrzCameraFragment;
import com.norrilin.acuantcamera.constant.IntentKeys;
import com.norrilin.acuantcamera.helper.MrzResult;

public class CameraActivity extends AppCompatActivity implements ICameraActivityFinish {
    public static final String CAMERA_CONFIG = IntentKeys.EXTRA_CAMERA_CONFIG;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(com.norrilin.acuantcamera.R.id.camera_container);
        setContentView(container);
        if (savedInstanceState == null) {
            CameraConfig config = (CameraConfig) getIntent().getSerializableExtra(CAMERA_CONFIG);
            CameraFragmentBase fragment = config != null && config.getCaptureOption() == CameraConfig.CAPTURE_MRZ
                    ? MrzCameraFragment.Companion.newInstance() : new DocumentCameraFragment();
            Bundle args = new Bundle();
            args.putSerializable(CAMERA_CONFIG, config);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(com.norrilin.acuantcamera.R.id.camera_container, fragment).commit();
        }
    }

    @Override
    public void onActivityFinish(MrzResult result) {
        Intent data = new Intent();
        data.putExtra(IntentKeys.EXTRA_MRZ_RESULT, result);
        setResult(RESULT_SUCCESS, data);
        finish();
    }

    @Override
    public void onActivityFinish(String imageUrl) {
        Intent data = new Intent();
        data.putExtra(IntentKeys.EXTRA_IMAGE_URL, imageUrl);
        setResult(imageUrl != null ? RESULT_SUCCESS : RESULT_ERROR, data);
        finish();
    }
}
