/*
 * Unlike the other injectors, injectMembers holds no providers and passes the whole activity to
 * the shared application component; the static setter assigns only the analytics field.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;

import dagger.MembersInjector;

public final class ToolbarBarcodeScannerActivity_MembersInjector implements MembersInjector<ToolbarBarcodeScannerActivity> {
  @Override
  public void injectMembers(ToolbarBarcodeScannerActivity instance) {
    AppComponentHolder.getComponent().injectToolbarBarcodeScannerActivity(instance);
  }

  public static void injectAnalyticsManager(ToolbarBarcodeScannerActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
