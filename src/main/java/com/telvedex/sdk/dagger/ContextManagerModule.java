/*
 * Dagger module that supplies the UploadProgressTracker. It creates the tracker from the injected
 * Context on the first request and returns that cached instance on later calls.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.UploadProgressTracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextManagerModule {
    private UploadProgressTracker contextManager;

    @Provides
    @Singleton
    public UploadProgressTracker provideUploadProgressTracker(Context context) {
        if (contextManager == null) {
            contextManager = new UploadProgressTracker(context);
        }
        return contextManager;
    }
}
