/*
 * Injects HomeActivity by handing the whole instance to the component from AppComponentHolder; the
 * class keeps no Providers. Each static method assigns one activity field: the analytics,
 * location, settings, transaction, session, Realm, upload, template, navigation, PDF and network
 * managers, the two API clients, and a Gson instance. Each one can be called alone to set just
 * that field.
 */
package com.telvedex.sdk.ui;

import com.google.gson.Gson;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.LocationTracker;
import com.telvedex.sdk.manager.ModuleTabManager;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.PdfTemplateManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SessionManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressTracker;
import com.telvedex.sdk.network.Record360Api;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.MembersInjector;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  @Override
  public void injectMembers(HomeActivity instance) {
    // The component, not this class, decides which fields are set and in what order.
    AppComponentHolder.getComponent().injectHomeActivity(instance);
  }

  public static void injectAnalyticsManager(HomeActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectLocationManager(HomeActivity instance,
      LocationTracker locationManager) {
    // The field is named locationManager, but its type is LocationTracker; search by type when
    // tracing its use.
    instance.locationManager = locationManager;
  }

  public static void injectSettingsManager(HomeActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectTransactionManager(HomeActivity instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectSessionManager(HomeActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectRealmManager(HomeActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectRecord360Api(HomeActivity instance,
      Record360Api record360Api) {
    instance.record360Api = record360Api;
  }

  public static void injectRecord360GraphQLApi(HomeActivity instance,
      Record360GraphQLApi record360GraphQLApi) {
    instance.record360GraphQLApi = record360GraphQLApi;
  }

  public static void injectUploadManager(HomeActivity instance,
      UploadProgressTracker uploadManager) {
    // The field is named uploadManager, but it holds an UploadProgressTracker.
    instance.uploadManager = uploadManager;
  }

  public static void injectTemplateManager(HomeActivity instance,
      TemplateConfigReader templateManager) {
    // The field is named templateManager, but it holds a TemplateConfigReader.
    instance.templateManager = templateManager;
  }

  public static void injectGson(HomeActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectNavigationManager(HomeActivity instance,
      ModuleTabManager navigationManager) {
    // The field is named navigationManager, but it holds a ModuleTabManager.
    instance.navigationManager = navigationManager;
  }

  public static void injectPdfManager(HomeActivity instance, PdfTemplateManager pdfManager) {
    instance.pdfManager = pdfManager;
  }

  public static void injectNetworkManager(HomeActivity instance,
      NetworkStatusManager networkManager) {
    // The field is named networkManager, but it holds a NetworkStatusManager.
    instance.networkManager = networkManager;
  }
}
