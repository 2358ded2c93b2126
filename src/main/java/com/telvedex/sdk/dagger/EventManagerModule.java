/*
 * Dagger module that supplies one VoiceRecognitionManager. It is built from the context, download
 * client, settings manager, media notation manager and template reader that Dagger injects.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.DownloadClient;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class EventManagerModule {
    private VoiceRecognitionManager eventManager;

    @Provides
    @Singleton
    public VoiceRecognitionManager provideVoiceRecognitionManager(Context context, DownloadClient downloadClient, SettingsManager settingsManager,
                                                  MediaNotationManager mediaNotationManager, TemplateConfigReader templateConfigReader) {
        // Only the arguments of the first call are used. Later calls return the cached manager
        // even if Dagger passes different dependency instances.
        if (eventManager == null) {
            eventManager = new VoiceRecognitionManager (context, downloadClient, settingsManager, mediaNotationManager, templateConfigReader);
        }
        return eventManager;
    }
}
