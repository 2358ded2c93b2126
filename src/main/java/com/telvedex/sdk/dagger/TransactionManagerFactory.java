/*
 * Adapts TransactionModule.provideTransactionManager to a Provider of TransactionManager. get()
 * resolves ten dependencies, from Context through UploadProgressTracker, and passes them in the
 * module's parameter order through the static proxy. That proxy throws a NullPointerException if
 * the module returns null. Because the module caches its TransactionManager, only the first get()
 * decides which dependency objects it holds; later calls still resolve all ten providers, but
 * their results go unused.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.ConditionalManager;
import com.telvedex.sdk.manager.LocationTracker;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionManagerFactory implements Provider<TransactionManager> {
  private final TransactionModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the AnalyticsTracker that becomes the module's second argument.
   */
  private final Provider<AnalyticsTracker> sessionManagerProvider;

  /**
   * Supplies the ConditionalManager used as the third argument.
   */
  private final Provider<ConditionalManager> contentManagerProvider;

  /**
   * Supplies the Gson passed as the fourth argument.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<TemplateConfigReader> cacheManagerProvider;

  /**
   * Supplies the LocationTracker passed seventh, as sessionStore.
   */
  private final Provider<LocationTracker> sessionStoreProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Supplies the UploadProgressTracker passed last, which the module receives as exportManager.
   */
  private final Provider<UploadProgressTracker> exportConfigProvider;

  /**
   * Holds the module and ten providers unresolved; no dependency is created here.
   */
  public TransactionManagerFactory(
      TransactionModule module,
      Provider<Context> contextProvider,
      Provider<AnalyticsTracker> sessionManagerProvider,
      Provider<ConditionalManager> contentManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<TemplateConfigReader> cacheManagerProvider,
      Provider<LocationTracker> sessionStoreProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<UploadProgressTracker> exportConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.gsonProvider = gsonProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.exportConfigProvider = exportConfigProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same eleven arguments in the same order.
   */
  public static TransactionManagerFactory create(
      TransactionModule module,
      Provider<Context> contextProvider,
      Provider<AnalyticsTracker> sessionManagerProvider,
      Provider<ConditionalManager> contentManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<TemplateConfigReader> cacheManagerProvider,
      Provider<LocationTracker> sessionStoreProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<UploadProgressTracker> exportConfigProvider) {
    return new TransactionManagerFactory(
        module,
        contextProvider,
        sessionManagerProvider,
        contentManagerProvider,
        gsonProvider,
        realmManagerProvider,
        cacheManagerProvider,
        sessionStoreProvider,
        storageManagerProvider,
        settingsManagerProvider,
        exportConfigProvider);
  }

  /**
   * Positional pass-through: each parameter goes to provideTransactionManager in the same slot, so
   * reordering the parameters here must be mirrored in get() and in the module.
   */
  public static TransactionManager proxyProvideTransactionManager(
      TransactionModule instance,
      Context context,
      AnalyticsTracker analyticsManager,
      ConditionalManager contentManager,
      Gson gson,
      RealmManager realmManager,
      TemplateConfigReader cacheManager,
      LocationTracker sessionStore,
      StorageManager storageManager,
      SettingsManager settingsManager,
      UploadProgressTracker exportManager) {
    // Preconditions.checkNotNull either returns the module's TransactionManager or throws a
    // NullPointerException with this message; the module's lazy creation never yields null.
    return Preconditions.checkNotNull(
        instance.provideTransactionManager(
            context,
            analyticsManager,
            contentManager,
            gson,
            realmManager,
            cacheManager,
            sessionStore,
            storageManager,
            settingsManager,
            exportManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransactionManager get() {
    // Providers are queried in argument order, Context first and UploadProgressTracker last; if
    // any provider throws, no TransactionManager is requested from the module.
    return proxyProvideTransactionManager(
        module,
        contextProvider.get(),
        sessionManagerProvider.get(),
        contentManagerProvider.get(),
        gsonProvider.get(),
        realmManagerProvider.get(),
        cacheManagerProvider.get(),
        sessionStoreProvider.get(),
        storageManagerProvider.get(),
        settingsManagerProvider.get(),
        exportConfigProvider.get());
  }
}
