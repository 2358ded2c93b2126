// Stand-in for the capture SDK's evaluation callback.
package com.norrilin.acuantimagepreparation.c;

import app.capture.model.ResultInfo;
import com.norrilin.acuantimagepreparation.model.NorrilinImage;

public interface EvaluationListener {
    void onSuccess(NorrilinImage image);

    void onError(ResultInfo error);
}
