/*
 * Dagger members injector for NorrilinActivity that keeps six providers and, on each injectMembers
 * call, takes one value from each and stores it in the activity's matching field. Nothing is
 * fetched in the constructor, so the providers are first called at injection time, and each later
 * injection calls them again.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.NetworkStatusManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects six managers into an NorrilinActivity by assigning its fields directly. Those fields must
 * stay non-private, and the activity must stay in this package.
 */
public final class NorrilinActivity_MembersInjector implements MembersInjector<NorrilinActivity> {
  private final Provider<RealmManager> realmManagerProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<StorageManager> storageManagerProvider;
  private final Provider<TransactionManager> transactionManagerProvider;
  private final Provider<AnalyticsTracker> analyticsManagerProvider;
  private final Provider<NetworkStatusManager> networkManagerProvider;

  /**
   * Only stores the providers; a null one fails with a NullPointerException when injectMembers
   * calls it, not here.
   */
  public NorrilinActivity_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<NetworkStatusManager> networkManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public void injectMembers(NorrilinActivity instance) {
    // Assignments run realm, settings, storage, transaction, analytics, then network; if one get()
    // throws, earlier fields stay set and later ones keep their previous values.
    injectRealmManager(instance, realmManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  /**
   * The static setters let a caller fill one field directly, without providers or an injector
   * instance.
   */
  public static void injectRealmManager(NorrilinActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectSettingsManager(NorrilinActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectStorageManager(NorrilinActivity instance, StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  public static void injectTransactionManager(NorrilinActivity instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectAnalyticsManager(NorrilinActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Like the others, it assigns whatever value it receives, null included.
   */
  public static void injectNetworkManager(NorrilinActivity instance, NetworkStatusManager networkManager) {
    instance.networkManager = networkManager;
  }
}
