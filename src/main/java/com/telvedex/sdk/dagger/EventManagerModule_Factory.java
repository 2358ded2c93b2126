package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.DownloadClient;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for VoiceRecognitionManager. Each of the five dependencies comes from its own provider,
 * so whether they are shared instances depends on how those providers are scoped.
 */
public final class EventManagerModule_Factory implements Provider {
    private final EventManagerModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DownloadClient> sessionManagerProvider;
    private final Provider<SettingsManager> settingsManagerProvider;
    private final Provider<MediaNotationManager> mediaNotationManagerProvider;
    private final Provider<TemplateConfigReader> templateConfigReaderProvider;

    public EventManagerModule_Factory(EventManagerModule module, Provider<Context> contextProvider, Provider<DownloadClient> sessionManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<MediaNotationManager> mediaNotationManagerProvider, Provider<TemplateConfigReader> templateConfigReaderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.mediaNotationManagerProvider = mediaNotationManagerProvider;
        this.templateConfigReaderProvider = templateConfigReaderProvider;
    }

    public static EventManagerModule_Factory create(EventManagerModule module, Provider<Context> contextProvider, Provider<DownloadClient> sessionManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<MediaNotationManager> mediaNotationManagerProvider, Provider<TemplateConfigReader> templateConfigReaderProvider) {
        return new EventManagerModule_Factory(module, contextProvider, sessionManagerProvider, settingsManagerProvider, mediaNotationManagerProvider, templateConfigReaderProvider);
    }

    /**
     * This static form lets callers pass dependencies they have already resolved without building
     * a factory. A null result is rejected with NullPointerException.
     */
    public static VoiceRecognitionManager provideEventManager(EventManagerModule module, Context context, DownloadClient downloadClient, SettingsManager settingsManager, MediaNotationManager mediaNotationManager, TemplateConfigReader templateConfigReader) {
        VoiceRecognitionManager eventManager = module.provideEventManager(context, downloadClient, settingsManager, mediaNotationManager, templateConfigReader);
        Preconditions.checkNotNull(eventManager, "Cannot return null from a non-@Nullable @Provides method");
        return eventManager;
    }

    @Override
    public VoiceRecognitionManager get() {
        // Java evaluates arguments left to right, so the Context is resolved first and the
        // TemplateConfigReader last. Every get() resolves all five, even when the module already
        // holds a cached manager.
        return provideEventManager(module, contextProvider.get(), sessionManagerProvider.get(), settingsManagerProvider.get(), mediaNotationManagerProvider.get(), templateConfigReaderProvider.get());
    }
}
