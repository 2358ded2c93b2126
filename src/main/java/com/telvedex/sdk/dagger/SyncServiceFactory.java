/*
 * Adapts ReportModule2.providePdfTemplateManager to a Provider of PdfTemplateManager. get()
 * resolves a Context, a DownloadClient, a NetworkStatusManager, a RealmManager and a
 * TemplateConfigReader, in that order. It then passes them through the static proxy, which calls
 * the module and throws a NullPointerException if it returns null.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.DownloadClient;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.PdfTemplateManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PdfTemplateManager through ReportModule2.providePdfTemplateManager. No instance is held
 * here, so each get() yields whatever that module method returns.
 */
public final class SyncServiceFactory implements Provider<PdfTemplateManager> {
  private final ReportModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the DownloadClient passed as the module's second argument.
   */
  private final Provider<DownloadClient> policyManagerProvider;

  /**
   * Yields the NetworkStatusManager passed as the module's third argument.
   */
  private final Provider<NetworkStatusManager> uploadManagerProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<TemplateConfigReader> cacheManagerProvider;

  /**
   * Stores the five providers without resolving them; construction does no work beyond assignment.
   */
  public SyncServiceFactory(
      ReportModule2 module,
      Provider<Context> contextProvider,
      Provider<DownloadClient> policyManagerProvider,
      Provider<NetworkStatusManager> uploadManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<TemplateConfigReader> cacheManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.policyManagerProvider = policyManagerProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Static equivalent of the constructor with identical argument order.
   */
  public static SyncServiceFactory create(
      ReportModule2 module,
      Provider<Context> contextProvider,
      Provider<DownloadClient> policyManagerProvider,
      Provider<NetworkStatusManager> uploadManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<TemplateConfigReader> cacheManagerProvider) {
    return new SyncServiceFactory(
        module,
        contextProvider,
        policyManagerProvider,
        uploadManagerProvider,
        realmManagerProvider,
        cacheManagerProvider);
  }

  /**
   * Arguments go straight through to providePdfTemplateManager in this order; the null check gives
   * callers either a non-null result or an exception.
   */
  public static PdfTemplateManager proxyProvideSyncService(
      ReportModule2 instance,
      Context context,
      DownloadClient policyManager,
      NetworkStatusManager uploadManager,
      RealmManager realmManager,
      TemplateConfigReader cacheManager) {
    return Preconditions.checkNotNull(
        instance.providePdfTemplateManager(
            context, policyManager, uploadManager, realmManager, cacheManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PdfTemplateManager get() {
    // All five providers are resolved before the module runs, on every call, so each get() pays
    // for resolving every dependency even if the module reuses an earlier object.
    return proxyProvideSyncService(
        module,
        contextProvider.get(),
        policyManagerProvider.get(),
        uploadManagerProvider.get(),
        realmManagerProvider.get(),
        cacheManagerProvider.get());
  }
}
