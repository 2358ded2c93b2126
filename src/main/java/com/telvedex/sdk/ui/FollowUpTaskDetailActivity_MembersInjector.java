/*
 * Fills the five injected fields of FollowUpTaskDetailActivity from Dagger Providers that the
 * constructor stores, one per dependency. injectMembers calls get() on each Provider in a fixed
 * order and passes the result to the matching static method, which assigns the activity's field
 * directly. The static methods can also be called alone to set one field without any Provider.
 * Because get() runs on every injectMembers call, each Provider's scope decides whether the
 * activity receives a shared instance or a new one.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowUpTaskDetailActivity_MembersInjector implements MembersInjector<FollowUpTaskDetailActivity> {
  private final Provider<Record360GraphQLApi> record360GraphQLApiProvider;
  private final Provider<RealmManager> realmManagerProvider;
  private final Provider<TransactionManager> transactionManagerProvider;
  /**
   * The TemplateConfigReader provider keeps the name templateManager, matching the activity field
   * it fills.
   */
  private final Provider<TemplateConfigReader> templateManagerProvider;
  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  public FollowUpTaskDetailActivity_MembersInjector(Provider<Record360GraphQLApi> record360GraphQLApiProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<TemplateConfigReader> templateManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider) {
    this.record360GraphQLApiProvider = record360GraphQLApiProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(FollowUpTaskDetailActivity instance) {
    // Providers are resolved one after another, so if a get() throws, the fields set before it
    // stay set and the later ones stay untouched.
    injectRecord360GraphQLApi(instance, record360GraphQLApiProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectRecord360GraphQLApi(FollowUpTaskDetailActivity instance,
      Record360GraphQLApi record360GraphQLApi) {
    // Assigns the field directly, so the field must stay visible from this package for this class
    // to compile.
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
