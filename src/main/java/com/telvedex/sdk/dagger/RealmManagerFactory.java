/*
 * Turns RealmModule.provideRealmManager into a Provider of RealmManager. get() resolves a Context
 * and a StorageManager, the module returns its single cached RealmManager, and a null result is
 * rejected.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.StorageManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmManagerFactory implements Provider<RealmManager> {
  private final RealmModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StorageManager> storageManagerProvider;

  public RealmManagerFactory(
      RealmModule module,
      Provider<Context> contextProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  public static RealmManagerFactory create(
      RealmModule module,
      Provider<Context> contextProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new RealmManagerFactory(module, contextProvider, storageManagerProvider);
  }

  /**
   * Static route to the same call; Preconditions.checkNotNull throws a NullPointerException
   * carrying the message if the module yields null.
   */
  public static RealmManager proxyProvideRealmManager(
      RealmModule instance, Context context, StorageManager storageManager) {
    return Preconditions.checkNotNull(
        instance.provideRealmManager(context, storageManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RealmManager get() {
    // Both dependencies are resolved on every get(), though the module uses them only when it
    // first builds the RealmManager.
    return proxyProvideRealmManager(
        module, contextProvider.get(), storageManagerProvider.get());
  }
}
