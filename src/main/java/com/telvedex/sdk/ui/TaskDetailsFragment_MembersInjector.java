/*
 * Fills the four manager fields of a TaskDetailsFragment. injectMembers takes one object from each
 * provider held since construction and hands it to the matching static setter, which assigns it
 * straight onto the fragment's field. The public static setters can also be called on their own to
 * set a single field. Each injectMembers call asks every provider for a value again, so whether
 * the fragment gets a shared or a fresh object depends on how each provider was built.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.NetworkStatusManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailsFragment_MembersInjector implements MembersInjector<TaskDetailsFragment> {
  private final Provider<NetworkStatusManager> networkManagerProvider;
  private final Provider<RealmManager> realmManagerProvider;
  private final Provider<AnalyticsTracker> analyticsManagerProvider;
  private final Provider<TemplateConfigReader> templateManagerProvider;

  public TaskDetailsFragment_MembersInjector(Provider<NetworkStatusManager> networkManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<TemplateConfigReader> templateManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
  }

  @Override
  public void injectMembers(TaskDetailsFragment instance) {
    // Fields are filled in a fixed order: network, realm, analytics, then template. Each
    // provider's get() runs just before its setter, so a provider that throws leaves the fields
    // after it untouched.
    injectNetworkManager(instance, networkManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
  }

  public static void injectNetworkManager(TaskDetailsFragment instance,
      NetworkStatusManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectRealmManager(TaskDetailsFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectAnalyticsManager(TaskDetailsFragment instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectTemplateManager(TaskDetailsFragment instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }
}
