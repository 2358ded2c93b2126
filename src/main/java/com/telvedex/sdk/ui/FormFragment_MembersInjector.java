package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

/**
 * Assigns each dependency directly to a package-visible fragment field. Calls are independent of
 * each other, and none checks for null.
 */
public final class FormFragment_MembersInjector implements MembersInjector<FormFragment> {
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
