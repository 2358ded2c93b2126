/*
 * Adapts EventManagerModule.provideVoiceRecognitionManager to Dagger's Provider interface. The
 * constructor stores the module and one provider per dependency. get() resolves all five
 * dependencies and passes them, with the module, to the static provideVoiceRecognitionManager,
 * which calls the module and rejects a null result. The static helper can also be called directly
 * with ready-made arguments, which skips the providers.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.DownloadClient;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventManagerModule_Factory implements Provider {
    private final EventManagerModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DownloadClient> downloadClientProvider;
    private final Provider<SettingsManager> settingsManagerProvider;
    private final Provider<MediaNotationManager> mediaNotationManagerProvider;
    private final Provider<TemplateConfigReader> templateConfigReaderProvider;

    public EventManagerModule_Factory(EventManagerModule module, Provider<Context> contextProvider, Provider<DownloadClient> downloadClientProvider, Provider<SettingsManager> settingsManagerProvider, Provider<MediaNotationManager> mediaNotationManagerProvider, Provider<TemplateConfigReader> templateConfigReaderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.downloadClientProvider = downloadClientProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.mediaNotationManagerProvider = mediaNotationManagerProvider;
        this.templateConfigReaderProvider = templateConfigReaderProvider;
    }

    /**
     * Static factory matching the constructor. It leaves the providers unresolved, so no
     * dependency is built until get() is called.
     */
    public static EventManagerModule_Factory create(EventManagerModule module, Provider<Context> contextProvider, Provider<DownloadClient> downloadClientProvider, Provider<SettingsManager> settingsManagerProvider, Provider<MediaNotationManager> mediaNotationManagerProvider, Provider<TemplateConfigReader> templateConfigReaderProvider) {
        return new EventManagerModule_Factory(module, contextProvider, downloadClientProvider, settingsManagerProvider, mediaNotationManagerProvider, templateConfigReaderProvider);
    }

    public static VoiceRecognitionManager provideVoiceRecognitionManager(EventManagerModule module, Context context, DownloadClient downloadClient, SettingsManager settingsManager, MediaNotationManager mediaNotationManager, TemplateConfigReader templateConfigReader) {
        VoiceRecognitionManager voiceRecognitionManager = module.provideVoiceRecognitionManager(context, downloadClient, settingsManager, mediaNotationManager, templateConfigReader);
        // Fails with a NullPointerException carrying this message if the module returns null, so
        // callers never receive a null manager.
        Preconditions.checkNotNull(voiceRecognitionManager, "Cannot return null from a non-@Nullable @Provides method");
        return voiceRecognitionManager;
    }

    @Override
    public VoiceRecognitionManager get() {
        // Arguments are evaluated left to right, so the providers are asked in this order:
        // context, download client, settings, media notation, template reader. All five are
        // resolved on every call, even though after the first call the module returns its cached
        // manager and ignores them.
        return provideVoiceRecognitionManager(module, contextProvider.get(), downloadClientProvider.get(), settingsManagerProvider.get(), mediaNotationManagerProvider.get(), templateConfigReaderProvider.get());
    }
}
