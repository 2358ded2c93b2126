package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.MembersInjector;

/**
 * Dagger injector for TaskCommentsFragment. Each setter writes one fragment field directly, so
 * those fields must remain non-private.
 */
public final class TaskCommentsFragment_MembersInjector implements MembersInjector<TaskCommentsFragment> {

  public static void injectAnalyticsManager(TaskCommentsFragment instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectNetworkManager(TaskCommentsFragment instance,
      NetworkStatusManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectRecord360GraphQLApi(TaskCommentsFragment instance,
      Record360GraphQLApi record360GraphQLApi) {
    instance.record360GraphQLApi = record360GraphQLApi;
  }

  public static void injectRealmManager(TaskCommentsFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
