/*
 * Wraps SessionManagerModule2 as a Dagger provider of DownloadClient. get() calls the module's
 * provideDownloadClient through the static helper, which throws a NullPointerException if the
 * module returns null.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.DownloadClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerModule_Factory implements Provider {
    private final SessionManagerModule2 module;

    public SessionManagerModule_Factory(SessionManagerModule2 module) {
        this.module = module;
    }

    public static SessionManagerModule_Factory create(SessionManagerModule2 module) {
        return new SessionManagerModule_Factory(module);
    }

    public static DownloadClient provideDownloadClient(SessionManagerModule2 module) {
        DownloadClient downloadClient = module.provideDownloadClient();
        Preconditions.checkNotNull(downloadClient, "Cannot return null from a non-@Nullable @Provides method");
        return downloadClient;
    }

    @Override
    public DownloadClient get() {
        // No providers are needed because the module builds the client without dependencies.
        // Repeated calls get the module's cached client.
        return provideDownloadClient(module);
    }
}
