package com.telvedex.sdk.network;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TemplateConfigReader;

import dagger.MembersInjector;

/**
 * Static setters that each write one dependency into a package-visible field of UploadService.
 * None reads another field or checks for null, so they can run in any order and a null argument is
 * stored as is.
 */
public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  public static void injectAnalyticsManager(UploadService instance,
      AnalyticsTracker analyticsManager) {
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
