package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.MembersInjector;

/**
 * Dagger injector for TaskDetailActivity. Each setter writes one activity field directly, so those
 * fields must stay non-private.
 */
public final class TaskDetailActivity_MembersInjector implements MembersInjector<TaskDetailActivity> {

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

  public static void injectNetworkManager(TaskDetailActivity instance,
      NetworkStatusManager networkManager) {
    instance.networkManager = networkManager;
  }
}
