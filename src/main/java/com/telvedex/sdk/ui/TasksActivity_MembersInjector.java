/*
 * Fills four fields of a TasksActivity: the GraphQL API client and the network, realm and
 * analytics managers. injectMembers reads each provider captured in the constructor and passes the
 * value to a static setter that writes the field directly. The setters are public static, so one
 * field can be set without the rest. Each injectMembers call queries the providers again.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasksActivity_MembersInjector implements MembersInjector<TasksActivity> {
  private final Provider<Record360GraphQLApi> record360GraphQLApiProvider;
  private final Provider<NetworkStatusManager> networkManagerProvider;
  private final Provider<RealmManager> realmManagerProvider;
  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  public TasksActivity_MembersInjector(Provider<Record360GraphQLApi> record360GraphQLApiProvider,
      Provider<NetworkStatusManager> networkManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider) {
    this.record360GraphQLApiProvider = record360GraphQLApiProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(TasksActivity instance) {
    // The order follows the constructor parameters. If any get() throws, the fields after it keep
    // their previous values.
    injectRecord360GraphQLApi(instance, record360GraphQLApiProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectRecord360GraphQLApi(TasksActivity instance,
      Record360GraphQLApi record360GraphQLApi) {
    instance.record360GraphQLApi = record360GraphQLApi;
  }

  public static void injectNetworkManager(TasksActivity instance,
      NetworkStatusManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectRealmManager(TasksActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectAnalyticsManager(TasksActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
