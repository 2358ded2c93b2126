/*
 * Supplies the Context passed to the constructor, plus a LocationTracker and a StorageManager that
 * are each created on first request and cached in this module's fields.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.LocationTracker;
import com.telvedex.sdk.manager.StorageManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private LocationTracker sessionStore;
    private StorageManager storageManager;
    private Context appContext;

    public AppModule(Context appContext) {
        this.appContext = appContext;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return appContext;
    }

    @Provides
    @Singleton
    public LocationTracker provideLocationTracker() {
        if (sessionStore == null) {
            sessionStore = new LocationTracker();
        }
        return sessionStore;
    }

    @Provides
    @Singleton
    public StorageManager provideStorageManager(Context context) {
        // The Context argument is used only on the first call; later calls return the cached
        // StorageManager whatever Context is passed.
        if (storageManager == null) {
            storageManager = new StorageManager(context);
        }
        return storageManager;
    }


}
