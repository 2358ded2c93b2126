/*
 * Fills the dependency fields of an UploadService after it has been constructed. The injector
 * holds eight javax.inject Providers; injectMembers pulls one value from each, in a fixed order,
 * and assigns it to the matching field through a static helper. The static helpers are public and
 * can set a single field without going through the providers.
 */
package com.telvedex.sdk.network;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TemplateConfigReader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  /**
   * Each provider is held unresolved and get is called only inside injectMembers, so whether a
   * call yields a new or a shared instance depends on how that binding is scoped.
   */
  private final Provider<NetworkStatusManager> networkManagerProvider;
  private final Provider<Record360Api> apiProvider;
  private final Provider<AnalyticsTracker> analyticsManagerProvider;
  private final Provider<StorageManager> storageManagerProvider;
  private final Provider<RealmManager> realmManagerProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<TemplateConfigReader> templateManagerProvider;
  private final Provider<Record360GraphQLApi> record360GraphQLApiProvider;

  public UploadService_MembersInjector(Provider<NetworkStatusManager> networkManagerProvider,
      Provider<Record360Api> apiProvider, Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<StorageManager> storageManagerProvider, Provider<RealmManager> realmManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<TemplateConfigReader> templateManagerProvider,
      Provider<Record360GraphQLApi> record360GraphQLApiProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.apiProvider = apiProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.record360GraphQLApiProvider = record360GraphQLApiProvider;
  }

  @Override
  public void injectMembers(UploadService instance) {
    // Providers are resolved in this order: network status, API client, analytics, storage, Realm,
    // settings, template reader, GraphQL client. Any side effects of construction follow that
    // order, and each call to injectMembers fetches new values and overwrites the fields set
    // earlier.
    injectNetworkManager(instance, networkManagerProvider.get());
    injectApi(instance, apiProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
    injectRecord360GraphQLApi(instance, record360GraphQLApiProvider.get());
  }

  public static void injectAnalyticsManager(UploadService instance,
      AnalyticsTracker analyticsManager) {
    // A plain field assignment with no null check, so a null argument leaves the field null. The
    // target fields must be visible from this package for these assignments to compile.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectApi(UploadService instance, Record360Api api) {
    instance.api = api;
  }

  public static void injectNetworkManager(UploadService instance,
      NetworkStatusManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectRealmManager(UploadService instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectRecord360GraphQLApi(UploadService instance,
      Record360GraphQLApi record360GraphQLApi) {
    instance.record360GraphQLApi = record360GraphQLApi;
  }

  public static void injectSettingsManager(UploadService instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectStorageManager(UploadService instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  public static void injectTemplateManager(UploadService instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }
}
