/*
 * Creates a RealmManager from a Context and a StorageManager on first request and caches it,
 * returning that same object on every later call to this module object.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.StorageManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Realm DB
 */
@Module
public class RealmModule {
    private RealmManager realmManager;

    @Provides
    @Singleton
    public RealmManager provideRealmManager(Context context, StorageManager storageManager) {
        if (realmManager == null) {
            realmManager = new RealmManager(context, storageManager);
        }
        return realmManager;
    }
}
