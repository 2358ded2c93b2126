/*
 * Dagger provider for NetworkStatusManager, backed by SettingsModule2. get() fetches a Context and
 * a SettingsManager from the stored providers and passes them, with the module, to the static
 * provideNetworkStatusManager helper, which calls the module and rejects a null result.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.SettingsManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_Factory implements Provider {
    private final SettingsModule2 module;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsManager> settingsManagerProvider;

    public SettingsModule_Factory(SettingsModule2 module, Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    public static SettingsModule_Factory create(SettingsModule2 module, Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
        return new SettingsModule_Factory(module, contextProvider, settingsManagerProvider);
    }

    public static NetworkStatusManager provideNetworkStatusManager(SettingsModule2 module, Context context, SettingsManager settingsManager) {
        NetworkStatusManager networkStatusManager = module.provideNetworkStatusManager(context, settingsManager);
        // A null from the module raises a NullPointerException here with this message.
        Preconditions.checkNotNull(networkStatusManager, "Cannot return null from a non-@Nullable @Provides method");
        return networkStatusManager;
    }

    @Override
    public NetworkStatusManager get() {
        // Both providers are queried on each call, though the module uses their values only the
        // first time.
        return provideNetworkStatusManager(module, contextProvider.get(), settingsManagerProvider.get());
    }
}
