/*
 * Injects TaskCreateBottomSheetFragment from five providers passed in at construction: analytics,
 * GraphQL API, Realm manager, transaction manager and template reader. injectMembers pulls one
 * value from each provider in that order and writes it through the matching static setter. The
 * class holds nothing but the providers, and the setters can be used alone.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCreateBottomSheetFragment_MembersInjector implements MembersInjector<TaskCreateBottomSheetFragment> {
  /**
   * The providers are kept for the injector's lifetime. Each injection calls get on them again,
   * and whether that returns a shared or a new object depends on the binding.
   */
  private final Provider<AnalyticsTracker> analyticsManagerProvider;
  private final Provider<Record360GraphQLApi> record360GraphQLApiProvider;
  private final Provider<RealmManager> realmManagerProvider;
  private final Provider<TransactionManager> transactionManagerProvider;
  private final Provider<TemplateConfigReader> templateManagerProvider;

  public TaskCreateBottomSheetFragment_MembersInjector(Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<Record360GraphQLApi> record360GraphQLApiProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<TemplateConfigReader> templateManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.record360GraphQLApiProvider = record360GraphQLApiProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
  }

  @Override
  public void injectMembers(TaskCreateBottomSheetFragment instance) {
    // Every field is filled on each call, one get per provider, so no field keeps a value from an
    // earlier injection.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRecord360GraphQLApi(instance, record360GraphQLApiProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
  }


  /**
   * The setters store exactly what they are given and check nothing.
   */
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

  /**
   * The transaction manager is set fourth.
   */
  public static void injectTransactionManager(TaskCreateBottomSheetFragment instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  /**
   * A TemplateConfigReader is stored in the field named templateManager.
   */
  public static void injectTemplateManager(TaskCreateBottomSheetFragment instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }
}
