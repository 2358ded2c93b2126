/*
 * Dagger provider for UploadProgressTracker. get() takes a Context from contextProvider and passes
 * it to the module's provideUploadProgressTracker through the static helper, which turns a null
 * result into an exception.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.UploadProgressTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextManagerModule_Factory implements Provider {
    private final ContextManagerModule module;
    private final Provider<Context> contextProvider;

    public ContextManagerModule_Factory(ContextManagerModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextManagerModule_Factory create(ContextManagerModule module, Provider<Context> contextProvider) {
        return new ContextManagerModule_Factory(module, contextProvider);
    }

    public static UploadProgressTracker provideUploadProgressTracker(ContextManagerModule module, Context context) {
        UploadProgressTracker uploadProgressTracker = module.provideUploadProgressTracker(context);
        Preconditions.checkNotNull(uploadProgressTracker, "Cannot return null from a non-@Nullable @Provides method");
        return uploadProgressTracker;
    }

    @Override
    public UploadProgressTracker get() {
        // The module builds the tracker only on its first call, so contexts passed on later calls
        // are ignored and the first tracker comes back.
        return provideUploadProgressTracker(module, contextProvider.get());
    }
}
