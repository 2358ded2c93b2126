/*
 * Dagger members injector that sets the analyticsManager field of an ArchivedMediaDetailActivity,
 * calling the provider's get() once per injection.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivedMediaDetailActivity_MembersInjector implements MembersInjector<ArchivedMediaDetailActivity> {
  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  public ArchivedMediaDetailActivity_MembersInjector(Provider<AnalyticsTracker> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(ArchivedMediaDetailActivity instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Static, so a caller can set the field without an injector; the field must stay reachable from
   * this package.
   */
  public static void injectAnalyticsManager(ArchivedMediaDetailActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
