// Stand-in for the capture SDK's document capture fragment: shows the framing prompt, a tap takes the picture.
package com.norrilin.acuantcamera.camera.document;

import android.os.Bundle;
import android.view.View;

import com.norrilin.acuantcamera.R;
import com.norrilin.acuantcamera.camera.CameraFragmentBase;

public class DocumentCameraFragment extends CameraFragmentBase {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTextView().setText(R.string.norrilin_camera_align_and_tap);
        view.setOnClickListener(v -> {
            if (!isCapturing()) {
                getTextView().setText(R.string.norrilin_camera_capturing);
                takePicture();
            }
        });
    }

    @Override
    public void onCameraStarted() {
    }
}
