/*
 * Wraps CacheModule.provideTemplateConfigReader as a Provider. get() resolves a Context and a
 * RealmManager from their providers, passes them to the module and rejects a null result with a
 * NullPointerException.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheManagerFactory implements Provider<TemplateConfigReader> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public CacheManagerFactory(
      CacheModule module,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static CacheManagerFactory create(
      CacheModule module,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new CacheManagerFactory(module, contextProvider, realmManagerProvider);
  }

  /**
   * Callable without a factory instance; the null check throws with the given message rather than
   * letting null reach an injection site.
   */
  public static TemplateConfigReader proxyProvideTemplateConfigReader(
      CacheModule instance, Context context, RealmManager realmManager) {
    return Preconditions.checkNotNull(
        instance.provideTemplateConfigReader(context, realmManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateConfigReader get() {
    // Both providers are resolved on every call, in argument order, even when the module returns
    // its cached reader.
    return proxyProvideTemplateConfigReader(module, contextProvider.get(), realmManagerProvider.get());
  }
}
