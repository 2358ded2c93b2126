/*
 * Hands out AppModule's LocationTracker through a Provider; the module builds it on first request
 * and returns the cached one afterwards.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.LocationTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's single LocationTracker. No providers are needed because
 * provideLocationTracker takes no arguments.
 */
public final class SessionStoreFactory implements Provider<LocationTracker> {
  private final AppModule module;

  public SessionStoreFactory(AppModule module) {
    this.module = module;
  }

  public static SessionStoreFactory create(AppModule module) {
    return new SessionStoreFactory(module);
  }

  /**
   * Throws a NullPointerException with the message if the module returns null, which the module's
   * lazy creation prevents.
   */
  public static LocationTracker proxyProvideSessionStore(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLocationTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationTracker get() {
    // Delegates so that get() and direct callers share one null check.
    return proxyProvideSessionStore(module);
  }
}
