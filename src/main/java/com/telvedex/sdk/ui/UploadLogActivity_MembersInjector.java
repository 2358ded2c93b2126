/*
 * Fills an UploadLogActivity by passing it to the app component's injectUploadLogActivity. The two
 * static methods set the analytics and support-log fields one at a time without going through the
 * component.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.SupportLogSender;

import dagger.MembersInjector;

public final class UploadLogActivity_MembersInjector implements MembersInjector<UploadLogActivity> {
  @Override
  public void injectMembers(UploadLogActivity instance) {
    AppComponentHolder.getComponent().injectUploadLogActivity(instance);
  }

  public static void injectAnalyticsManager(UploadLogActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSupportLogManager(UploadLogActivity instance,
      SupportLogSender supportLogManager) {
    instance.supportLogManager = supportLogManager;
  }
}
