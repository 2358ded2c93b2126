/*
 * Wraps ReportModule.provideSupportLogSender as a Provider of SupportLogSender. get() resolves a
 * RealmManager, a Record360Api, a StorageManager and a Context from their providers. It passes
 * them through the static proxy, which calls the module and fails with a NullPointerException on a
 * null result. The module caches one SupportLogSender, so later get() calls return that object.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.SupportLogSender;
import com.telvedex.sdk.network.Record360Api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SupportLogSender via ReportModule. Here Context comes last, matching
 * provideSupportLogSender's parameter order.
 */
public final class ReportManagerFactory implements Provider<SupportLogSender> {
  private final ReportModule module;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<Record360Api> record360ApiProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the four providers unresolved; nothing is built until get() runs.
   */
  public ReportManagerFactory(
      ReportModule module,
      Provider<RealmManager> realmManagerProvider,
      Provider<Record360Api> record360ApiProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
    this.record360ApiProvider = record360ApiProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Same as the constructor, with the same argument order.
   */
  public static ReportManagerFactory create(
      ReportModule module,
      Provider<RealmManager> realmManagerProvider,
      Provider<Record360Api> record360ApiProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<Context> contextProvider) {
    return new ReportManagerFactory(
        module,
        realmManagerProvider,
        record360ApiProvider,
        storageManagerProvider,
        contextProvider);
  }

  public static SupportLogSender proxyProvideReportManager(
      ReportModule instance,
      RealmManager realmManager,
      Record360Api record360Api,
      StorageManager storageManager,
      Context context) {
    // A null result is thrown as a NullPointerException with this message, so callers of this
    // method never see null.
    return Preconditions.checkNotNull(
        instance.provideSupportLogSender(realmManager, record360Api, storageManager, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SupportLogSender get() {
    // All four providers are resolved on each call, even after the module has its cached sender
    // and ignores them.
    return proxyProvideReportManager(
        module,
        realmManagerProvider.get(),
        record360ApiProvider.get(),
        storageManagerProvider.get(),
        contextProvider.get());
  }
}
