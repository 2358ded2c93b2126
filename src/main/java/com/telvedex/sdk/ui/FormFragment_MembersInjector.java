/*
 * Fills FormFragment's four injected fields from Dagger Providers stored at construction.
 * injectMembers gets each dependency once per call, in the order analytics, transaction, settings
 * and template, and passes it to the matching static method, which assigns the fragment's field.
 * Each static method can also set its one field without a Provider.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormFragment_MembersInjector implements MembersInjector<FormFragment> {
  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<TemplateConfigReader> templateManagerProvider;

  public FormFragment_MembersInjector(Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<TemplateConfigReader> templateManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
  }

  @Override
  public void injectMembers(FormFragment instance) {
    // get() is called here rather than in the constructor, so every injection resolves its
    // dependencies again according to each Provider's scope.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
  }

  public static void injectAnalyticsManager(FormFragment instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectTransactionManager(FormFragment instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectSettingsManager(FormFragment instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectTemplateManager(FormFragment instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }
}
