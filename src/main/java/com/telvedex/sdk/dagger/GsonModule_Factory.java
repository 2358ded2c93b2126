/*
 * Dagger provider for Gson. get() calls GsonModule.provideGson through the static helper, which
 * throws a NullPointerException with the given message if the module returns null.
 */
package com.telvedex.sdk.dagger;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_Factory implements Provider {
    private final GsonModule module;

    public GsonModule_Factory(GsonModule module) {
        this.module = module;
    }

    public static GsonModule_Factory create(GsonModule module) {
        return new GsonModule_Factory(module);
    }

    public static Gson provideGson(GsonModule module) {
        Gson gson = module.provideGson();
        Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }

    @Override
    public Gson get() {
        // Every get() calls provideGson again, and this class keeps no instance of its own.
        return provideGson(module);
    }
}
