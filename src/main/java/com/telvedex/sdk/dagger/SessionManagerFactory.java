/*
 * Exposes AnalyticsModule.provideAnalyticsManager as a Provider of AnalyticsTracker. get()
 * resolves a Context and a RealmManager, hands them to the module and rejects a null result.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.RealmManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerFactory implements Provider<AnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public SessionManagerFactory(
      AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static SessionManagerFactory create(
      AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new SessionManagerFactory(module, contextProvider, realmManagerProvider);
  }

  /**
   * Static route to the module call; Preconditions.checkNotNull throws a NullPointerException with
   * the message if the module returns null.
   */
  public static AnalyticsTracker proxyProvideSessionManager(
      AnalyticsModule instance, Context context, RealmManager realmManager) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsManager(context, realmManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsTracker get() {
    // The Context provider is asked first and the RealmManager provider second on every call;
    // whether the tracker is reused depends on AnalyticsModule.
    return proxyProvideSessionManager(module, contextProvider.get(), realmManagerProvider.get());
  }
}
