// Stand-in for the capture SDK's face-state callback.
package com.norrilin.acuantfacecapture.detector;

import com.norrilin.acuantfacecapture.model.FaceEvent;

public interface FaceListener {
    void onFaceState(FaceEvent event);
}
