/*
 * Dagger module that supplies the NetworkStatusManager. It is built from the context and
 * SettingsManager on the first request and kept in a field for every later call.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.SettingsManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SettingsModule2 {
    private NetworkStatusManager networkStatusManager;

    @Provides
    @Singleton
    public NetworkStatusManager provideNetworkStatusManager(Context context, SettingsManager settingsManager) {
        // Arguments passed on later calls are ignored.
        if (networkStatusManager == null) {
            networkStatusManager = new NetworkStatusManager(context, settingsManager);
        }
        return networkStatusManager;
    }
}
