/*
 * Injects IntroVideoActivity through the component from AppComponentHolder, the same call the
 * activity makes itself in onCreate; the two static methods assign its analytics and RealmManager
 * fields directly.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.RealmManager;

import dagger.MembersInjector;

public final class IntroVideoActivity_MembersInjector implements MembersInjector<IntroVideoActivity> {
  @Override
  public void injectMembers(IntroVideoActivity instance) {
    AppComponentHolder.getComponent().injectIntroVideoActivity(instance);
  }

  public static void injectAnalyticsManager(IntroVideoActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRealmManager(IntroVideoActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
