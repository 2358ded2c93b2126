/*
 * Supplies SettingsModule's SettingsManager as a Provider; get() resolves a Context and passes it
 * to the module through the static proxy.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.SettingsManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsManagerFactory implements Provider<SettingsManager> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsManagerFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SettingsManagerFactory create(
      SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsManagerFactory(module, contextProvider);
  }

  /**
   * Preconditions.checkNotNull turns a null module result into a NullPointerException with this
   * message; the module's lazy creation means that does not happen.
   */
  public static SettingsManager proxyProvideSettingsManager(
      SettingsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSettingsManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsManager get() {
    // The Context provider is queried on each call, even once the manager is cached.
    return proxyProvideSettingsManager(module, contextProvider.get());
  }
}
