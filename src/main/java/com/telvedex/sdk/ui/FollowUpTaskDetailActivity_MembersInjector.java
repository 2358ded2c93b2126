package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into a field of the activity, so those fields
 * must stay non-private and in this package. Each call only assigns: a null argument leaves the
 * field null, and a repeated call overwrites it.
 */
public final class FollowUpTaskDetailActivity_MembersInjector implements MembersInjector<FollowUpTaskDetailActivity> {
  public static void injectRecord360GraphQLApi(FollowUpTaskDetailActivity instance,
      Record360GraphQLApi record360GraphQLApi) {
    instance.record360GraphQLApi = record360GraphQLApi;
  }

  public static void injectRealmManager(FollowUpTaskDetailActivity instance,
      RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectTransactionManager(FollowUpTaskDetailActivity instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectTemplateManager(FollowUpTaskDetailActivity instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectAnalyticsManager(FollowUpTaskDetailActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
