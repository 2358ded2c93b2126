/*
 * Injects SettingsActivity by passing it to injectSettingsActivity on the component from
 * AppComponentHolder, the same call the activity's onCreate makes. The static setter only writes
 * the analytics field.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;

import dagger.MembersInjector;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  @Override
  public void injectMembers(SettingsActivity instance) {
    AppComponentHolder.getComponent().injectSettingsActivity(instance);
  }


  public static void injectAnalyticsManager(SettingsActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
