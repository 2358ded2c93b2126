/*
 * Dagger module that supplies a DownloadClient, creating it with no arguments on the first call
 * and returning the cached instance afterwards.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.DownloadClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SessionManagerModule2 {
    private DownloadClient sessionManager;

    @Provides
    @Singleton
    public DownloadClient provideDownloadClient() {
        if (sessionManager == null) {
            sessionManager = new DownloadClient();
        }
        return sessionManager;
    }
}
