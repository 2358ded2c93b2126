/*
 * Dagger provider for StorageManager. get() takes a Context from contextProvider and passes it to
 * AppModule.provideStorageManager through the static helper, which throws a NullPointerException
 * if the module returns null.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.StorageManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageManagerFactory implements Provider {
    private final AppModule storageModule;
    private final Provider<Context> contextProvider;

    public StorageManagerFactory(AppModule storageModule, Provider<Context> contextProvider) {
        this.storageModule = storageModule;
        this.contextProvider = contextProvider;
    }

    public static StorageManagerFactory create(AppModule AppModule, Provider<Context> contextProvider) {
        return new StorageManagerFactory(AppModule, contextProvider);
    }

    public static StorageManager provideStorageManager(AppModule AppModule, Context context) {
        // AppModule here is the parameter, not the class. Java resolves the simple name to the
        // variable first, so this is an instance call on the module that was passed in.
        StorageManager storageManager = AppModule.provideStorageManager(context);
        Preconditions.checkNotNull(storageManager, "Cannot return null from a non-@Nullable @Provides method");
        return storageManager;
    }

    @Override
    public StorageManager get() {
        return provideStorageManager(storageModule, contextProvider.get());
    }
}
