/*
 * Dagger members injector for CompletionFragment: it holds one Provider for each of six managers
 * and, in injectMembers, calls get() on each and assigns the result straight into the fragment's
 * matching field. The constructor only stores the providers, so no manager is fetched until
 * injection runs, and each injection calls get() again; whether that yields a new object depends
 * on the provider.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionFragment_MembersInjector implements MembersInjector<CompletionFragment> {
  private final Provider<RealmManager> realmManagerProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<StorageManager> storageManagerProvider;
  private final Provider<TransactionManager> transactionManagerProvider;
  private final Provider<AnalyticsTracker> analyticsManagerProvider;
  private final Provider<TemplateConfigReader> templateManagerProvider;

  /**
   * No provider is called here; a null provider fails only later, with a NullPointerException in
   * injectMembers.
   */
  public CompletionFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<TemplateConfigReader> templateManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
  }

  @Override
  public void injectMembers(CompletionFragment instance) {
    // Fields are set one at a time in this order; if a get() call throws, the fields before it are
    // already set and the rest keep their earlier values.
    injectRealmManager(instance, realmManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
  }

  /**
   * Each static method sets one field and can be called without an injector; every field it
   * assigns must stay non-private and CompletionFragment must stay in this package, or these
   * assignments stop compiling.
   */
  public static void injectRealmManager(CompletionFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectSettingsManager(CompletionFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectStorageManager(CompletionFragment instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  public static void injectTransactionManager(CompletionFragment instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectAnalyticsManager(CompletionFragment instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectTemplateManager(CompletionFragment instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }
}
