/*
 * Exposes ConditionalManagerModule.provideConditionalManager as a Provider of ConditionalManager.
 * get() resolves a Context and a RealmManager, passes them to that module method, then rejects a
 * null result.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.ConditionalManager;
import com.telvedex.sdk.manager.RealmManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentManagerFactory implements Provider<ConditionalManager> {
  private final ConditionalManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public ContentManagerFactory(
      ConditionalManagerModule module,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static ContentManagerFactory create(
      ConditionalManagerModule module,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new ContentManagerFactory(module, contextProvider, realmManagerProvider);
  }

  /**
   * Makes the same call without providers; Preconditions.checkNotNull throws a
   * NullPointerException with the message if the module returns null.
   */
  public static ConditionalManager proxyProvideContentManager(
      ConditionalManagerModule instance, Context context, RealmManager realmManager) {
    return Preconditions.checkNotNull(
        instance.provideConditionalManager(context, realmManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConditionalManager get() {
    // Each get() asks the Context provider first and the RealmManager provider second, whether or
    // not the module builds a new object.
    return proxyProvideContentManager(module, contextProvider.get(), realmManagerProvider.get());
  }
}
