// Stand-in for the capture SDK's licence camera screen (see CameraActivity).
package com.norrilin.acuantcamera.camera;

import com.norrilin.acuantcamera.activity.CameraActivity;

public class NorrilinCameraActivity extends CameraActivity {
}
