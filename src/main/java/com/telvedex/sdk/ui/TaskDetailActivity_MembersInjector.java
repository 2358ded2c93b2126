/*
 * Injects TaskDetailActivity from four providers given to the constructor: analytics, Realm
 * manager, GraphQL API and network status. injectMembers takes one value from each provider, in
 * that order, and stores it through the matching static setter. The setters hold no state and can
 * be called on their own to set one field.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailActivity_MembersInjector implements MembersInjector<TaskDetailActivity> {
  /**
   * The providers are kept for the injector's lifetime. Whether get returns a shared or a new
   * instance depends on how each provider was bound.
   */
  private final Provider<AnalyticsTracker> analyticsManagerProvider;
  private final Provider<RealmManager> realmManagerProvider;
  private final Provider<Record360GraphQLApi> record360GraphQLApiProvider;
  private final Provider<NetworkStatusManager> networkManagerProvider;

  public TaskDetailActivity_MembersInjector(Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<Record360GraphQLApi> record360GraphQLApiProvider,
      Provider<NetworkStatusManager> networkManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.record360GraphQLApiProvider = record360GraphQLApiProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public void injectMembers(TaskDetailActivity instance) {
    // Every injection calls get on all four providers again, so each field is overwritten.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectRecord360GraphQLApi(instance, record360GraphQLApiProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }


  /**
   * Each setter assigns its argument directly, null included.
   */
  public static void injectAnalyticsManager(TaskDetailActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRealmManager(TaskDetailActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectRecord360GraphQLApi(TaskDetailActivity instance,
      Record360GraphQLApi record360GraphQLApi) {
    instance.record360GraphQLApi = record360GraphQLApi;
  }

  /**
   * A NetworkStatusManager is stored in the field named networkManager.
   */
  public static void injectNetworkManager(TaskDetailActivity instance,
      NetworkStatusManager networkManager) {
    instance.networkManager = networkManager;
  }
}
