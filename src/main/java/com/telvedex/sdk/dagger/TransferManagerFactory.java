/*
 * Wraps AssetManagerModule.provideAssetManager as a Provider of AssetManager. get() resolves a
 * Context, a RealmManager, a Record360Api, a TemplateConfigReader and a TransactionManager, in
 * that order. It passes them through the static proxy, which calls the module and throws a
 * NullPointerException if the module returns null.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.AssetManager;
import com.telvedex.sdk.network.Record360Api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferManagerFactory implements Provider<AssetManager> {
  private final AssetManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmManagerProvider;

  /**
   * Supplies the Record360Api given to the module as its third argument.
   */
  private final Provider<Record360Api> record360ApiProvider;

  private final Provider<TemplateConfigReader> cacheManagerProvider;

  /**
   * Supplies the TransactionManager passed as the fifth and last module argument.
   */
  private final Provider<TransactionManager> transactionManagerProvider;

  /**
   * Keeps all five providers unresolved; nothing is built until get() runs.
   */
  public TransferManagerFactory(
      AssetManagerModule module,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<Record360Api> record360ApiProvider,
      Provider<TemplateConfigReader> cacheManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.record360ApiProvider = record360ApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  /**
   * Static equivalent of the constructor with the same argument order.
   */
  public static TransferManagerFactory create(
      AssetManagerModule module,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<Record360Api> record360ApiProvider,
      Provider<TemplateConfigReader> cacheManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    return new TransferManagerFactory(
        module,
        contextProvider,
        realmManagerProvider,
        record360ApiProvider,
        cacheManagerProvider,
        transactionManagerProvider);
  }

  /**
   * Passes the five values straight through in provideAssetManager's parameter order;
   * AssetManagerModule decides whether the returned AssetManager is shared.
   */
  public static AssetManager proxyProvideTransferManager(
      AssetManagerModule instance,
      Context context,
      RealmManager realmManager,
      Record360Api record360Api,
      TemplateConfigReader cacheManager,
      TransactionManager transactionManager) {
    return Preconditions.checkNotNull(
        instance.provideAssetManager(
            context, realmManager, record360Api, cacheManager, transactionManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AssetManager get() {
    // Every provider is resolved on each call before the module runs; if one throws, the module is
    // never called.
    return proxyProvideTransferManager(
        module,
        contextProvider.get(),
        realmManagerProvider.get(),
        record360ApiProvider.get(),
        cacheManagerProvider.get(),
        transactionManagerProvider.get());
  }
}
