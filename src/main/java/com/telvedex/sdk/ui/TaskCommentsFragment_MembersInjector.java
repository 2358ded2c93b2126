/*
 * Injects TaskCommentsFragment from four providers given to the constructor: analytics, network
 * status, GraphQL API and Realm manager. injectMembers pulls one value from each provider, in that
 * order, and stores it through the matching static setter. The setters keep no state and can also
 * be called directly to set a single field.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCommentsFragment_MembersInjector implements MembersInjector<TaskCommentsFragment> {
  /**
   * The providers are kept for the injector's lifetime. Whether get returns a shared or a new
   * instance depends on how each one was bound.
   */
  private final Provider<AnalyticsTracker> analyticsManagerProvider;
  private final Provider<NetworkStatusManager> networkManagerProvider;
  private final Provider<Record360GraphQLApi> record360GraphQLApiProvider;
  private final Provider<RealmManager> realmManagerProvider;

  public TaskCommentsFragment_MembersInjector(Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<NetworkStatusManager> networkManagerProvider,
      Provider<Record360GraphQLApi> record360GraphQLApiProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.record360GraphQLApiProvider = record360GraphQLApiProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public void injectMembers(TaskCommentsFragment instance) {
    // get is called once per field on every injection, so injecting again re-reads all four
    // providers.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectRecord360GraphQLApi(instance, record360GraphQLApiProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
  }


  /**
   * Each setter assigns its argument as given, with no null check.
   */
  public static void injectAnalyticsManager(TaskCommentsFragment instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * A NetworkStatusManager is stored in the field named networkManager.
   */
  public static void injectNetworkManager(TaskCommentsFragment instance,
      NetworkStatusManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectRecord360GraphQLApi(TaskCommentsFragment instance,
      Record360GraphQLApi record360GraphQLApi) {
    instance.record360GraphQLApi = record360GraphQLApi;
  }

  /**
   * The Realm manager is set last, after the GraphQL API.
   */
  public static void injectRealmManager(TaskCommentsFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
