// Stand-in for the capture SDK's camera-screen finish callback.
package com.norrilin.acuantcamera.camera;

import com.norrilin.acuantcamera.helper.MrzResult;

public interface ICameraActivityFinish {
    void onActivityFinish(MrzResult result);

    void onActivityFinish(String imageUrl);
}
