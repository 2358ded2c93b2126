/*
 * Resolves a Context, a TransactionManager and a TemplateConfigReader on each get() and hands
 * them, through the static proxy, to TransactionModule.provideMediaNotationManager. Resolving the
 * TransactionManager provider before the module call means a TransactionManager exists before the
 * MediaNotationManager that depends on it is built.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a MediaNotationManager through TransactionModule.provideMediaNotationManager. The single
 * instance comes from the module's field.
 */
public final class TransactionWorkerFactory implements Provider<MediaNotationManager> {
  private final TransactionModule module;

  private final Provider<Context> contextProvider;

  /**
   * Must yield a TransactionManager, because the module passes it into the MediaNotationManager
   * constructor on the first build.
   */
  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<TemplateConfigReader> cacheManagerProvider;

  /**
   * Stores the providers unresolved.
   */
  public TransactionWorkerFactory(
      TransactionModule module,
      Provider<Context> contextProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<TemplateConfigReader> cacheManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static TransactionWorkerFactory create(
      TransactionModule module,
      Provider<Context> contextProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<TemplateConfigReader> cacheManagerProvider) {
    return new TransactionWorkerFactory(
        module, contextProvider, transactionManagerProvider, cacheManagerProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message on a null result;
   * the module's lazy creation never returns null.
   */
  public static MediaNotationManager proxyProvideTransactionWorker(
      TransactionModule instance,
      Context context,
      TransactionManager transactionManager,
      TemplateConfigReader cacheManager) {
    return Preconditions.checkNotNull(
        instance.provideMediaNotationManager(context, transactionManager, cacheManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MediaNotationManager get() {
    // All three providers are queried on every call, even after the module has cached its
    // MediaNotationManager and ignores the arguments.
    return proxyProvideTransactionWorker(
        module,
        contextProvider.get(),
        transactionManagerProvider.get(),
        cacheManagerProvider.get());
  }
}
