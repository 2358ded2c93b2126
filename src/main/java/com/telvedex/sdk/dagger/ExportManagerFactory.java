/*
 * Adapts SessionManagerModule.provideSessionManager to a Provider of SessionManager. get() pulls a
 * Context, RealmManager, Record360Api, TemplateConfigReader and UploadProgressTracker from their
 * providers in that order. It then hands them to the static proxy, which calls the module and
 * fails fast with a NullPointerException on a null result.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SessionManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.UploadProgressTracker;
import com.telvedex.sdk.network.Record360Api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExportManagerFactory implements Provider<SessionManager> {
  private final SessionManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmManagerProvider;

  /**
   * Supplies the network API object that the module receives as its third argument.
   */
  private final Provider<Record360Api> record360ApiProvider;

  private final Provider<TemplateConfigReader> cacheManagerProvider;

  private final Provider<UploadProgressTracker> exportConfigProvider;

  /**
   * Keeps the providers unresolved; no dependency is created until get() runs.
   */
  public ExportManagerFactory(
      SessionManagerModule module,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<Record360Api> record360ApiProvider,
      Provider<TemplateConfigReader> cacheManagerProvider,
      Provider<UploadProgressTracker> exportConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.record360ApiProvider = record360ApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.exportConfigProvider = exportConfigProvider;
  }

  public static ExportManagerFactory create(
      SessionManagerModule module,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<Record360Api> record360ApiProvider,
      Provider<TemplateConfigReader> cacheManagerProvider,
      Provider<UploadProgressTracker> exportConfigProvider) {
    return new ExportManagerFactory(
        module,
        contextProvider,
        realmManagerProvider,
        record360ApiProvider,
        cacheManagerProvider,
        exportConfigProvider);
  }

  /**
   * Passes its five arguments straight through in provideSessionManager's parameter order and
   * throws a NullPointerException with the message if that method returns null.
   */
  public static SessionManager proxyProvideExportManager(
      SessionManagerModule instance,
      Context context,
      RealmManager realmManager,
      Record360Api record360Api,
      TemplateConfigReader cacheManager,
      UploadProgressTracker exportConfig) {
    return Preconditions.checkNotNull(
        instance.provideSessionManager(
            context, realmManager, record360Api, cacheManager, exportConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionManager get() {
    // All five providers are resolved on every call before the module runs, so their cost is paid
    // on each get() regardless of what the module returns.
    return proxyProvideExportManager(
        module,
        contextProvider.get(),
        realmManagerProvider.get(),
        record360ApiProvider.get(),
        cacheManagerProvider.get(),
        exportConfigProvider.get());
  }
}
