package app.norrilin.config;

import android.content.Context;

import app.capture.model.SdkConfig;

/**
 * Takes the config and context, plus the listener that receives results.
 */
public interface SessionStarter {
    void start(SdkConfig sdkConfig, Context context, ResultListener resultListener);
}
