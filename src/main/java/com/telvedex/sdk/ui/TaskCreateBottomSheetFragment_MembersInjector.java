package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.MembersInjector;

/**
 * Dagger injector for TaskCreateBottomSheetFragment. Each of the five setters writes one field
 * directly, so renaming a field or changing its type needs the matching setter changed.
 */
public final class TaskCreateBottomSheetFragment_MembersInjector implements MembersInjector<TaskCreateBottomSheetFragment> {

  public static void injectAnalyticsManager(TaskCreateBottomSheetFragment instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRecord360GraphQLApi(TaskCreateBottomSheetFragment instance,
      Record360GraphQLApi record360GraphQLApi) {
    instance.record360GraphQLApi = record360GraphQLApi;
  }

  public static void injectRealmManager(TaskCreateBottomSheetFragment instance,
      RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectTransactionManager(TaskCreateBottomSheetFragment instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectTemplateManager(TaskCreateBottomSheetFragment instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }
}
