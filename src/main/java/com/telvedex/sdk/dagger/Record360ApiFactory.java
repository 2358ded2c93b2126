/*
 * Exposes NetworkModule.provideRecord360Api as a Provider of Record360Api. get() resolves a
 * Context, a Gson and a RealmManager, passes them in that order to the module, and rejects a null
 * result.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.network.Record360Api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Record360ApiFactory implements Provider<Record360Api> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the Gson instance handed to the module as its second argument.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public Record360ApiFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static Record360ApiFactory create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new Record360ApiFactory(module, contextProvider, gsonProvider, realmManagerProvider);
  }

  /**
   * Delegates entirely to the module; Preconditions.checkNotNull turns a null return into a
   * NullPointerException with the message.
   */
  public static Record360Api proxyProvideRecord360Api(
      NetworkModule instance, Context context, Gson gson, RealmManager realmManager) {
    return Preconditions.checkNotNull(
        instance.provideRecord360Api(context, gson, realmManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Record360Api get() {
    // Providers are resolved on every call, so whether repeated get() calls share one Record360Api
    // depends on the module, not on this factory.
    return proxyProvideRecord360Api(
        module, contextProvider.get(), gsonProvider.get(), realmManagerProvider.get());
  }
}
