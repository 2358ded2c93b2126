/*
 * Creates a SettingsManager from the given Context on first request and caches it, so later calls
 * return the same object and ignore their Context.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.SettingsManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SettingsModule {
    private SettingsManager settingsManager;

    @Provides
    @Singleton
    public SettingsManager provideSettingsManager(Context context) {
        if (settingsManager == null) {
            settingsManager = new SettingsManager(context);
        }
        return settingsManager;
    }
}
