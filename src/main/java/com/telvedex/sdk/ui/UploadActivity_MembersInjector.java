/*
 * Fills an UploadActivity's managers by handing the whole activity to the app component's
 * injectUploadActivity instead of holding Providers. The static methods each set one field
 * directly and can be used without the component.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.UploadProgressTracker;

import dagger.MembersInjector;

public final class UploadActivity_MembersInjector implements MembersInjector<UploadActivity> {
  @Override
  public void injectMembers(UploadActivity instance) {
    AppComponentHolder.getComponent().injectUploadActivity(instance);
  }

  public static void injectAnalyticsManager(UploadActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRealmManager(UploadActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectUploadManager(UploadActivity instance, UploadProgressTracker uploadManager) {
    instance.uploadManager = uploadManager;
  }
}
