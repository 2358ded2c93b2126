// Stand-in for the capture SDK's image-preparation session: hands the licence server's answer to the controller.
package com.norrilin.acuantimagepreparation.initializer;

import android.content.Context;

import app.capture.model.ResultInfo;
import app.capture.model.SdkConfig;
import app.norrilin.config.ResultListener;
import app.norrilin.config.SessionStarter;
import com.norrilin.acuantimagepreparation.ImagePreparationController;

import java.util.Collections;

public class ImagePreparationSession implements SessionStarter {
    @Override
    public void start(SdkConfig sdkConfig, Context context, ResultListener resultListener) {
        ImagePreparationController.INSTANCE.setAuthorizations(sdkConfig.scanSettings);
        if (sdkConfig.scanSettings.getSuccess()) {
            resultListener.onEmpty();
        } else {
            resultListener.onResults(Collections.singletonList(new ResultInfo(-2, "Image preparation not authorized")));
        }
    }
}
