package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.CameraRecorder;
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
import com.telvedex.sdk.manager.VoiceRecognitionManager;
import com.telvedex.sdk.network.Record360Api;

import dagger.MembersInjector;

/**
 * Dagger member injector for TransactionActivity. Each static method writes one field directly, so
 * those fields must stay non-private and keep these names.
 */
public final class TransactionActivity_MembersInjector implements MembersInjector<TransactionActivity> {
  /**
   * Only assigns the field. The value is not checked, so a null from the graph is stored as is.
   */
  public static void injectAPI(TransactionActivity instance, Record360Api aPI) {
    instance.API = aPI;
  }

  public static void injectAnalyticsManager(TransactionActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectCameraManager(TransactionActivity instance, CameraRecorder cameraManager) {
    instance.cameraManager = cameraManager;
  }

  /**
   * Each setter is independent of the others, so the order in which the component calls them does
   * not matter.
   */
  public static void injectLocationManager(TransactionActivity instance,
      LocationTracker locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectNavigationManager(TransactionActivity instance,
      ModuleTabManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectNetworkManager(TransactionActivity instance,
      NetworkStatusManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectPdfManager(TransactionActivity instance, PdfTemplateManager pdfManager) {
    instance.pdfManager = pdfManager;
  }

  public static void injectRealmManager(TransactionActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectSessionManager(TransactionActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSettingsManager(TransactionActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectTemplateManager(TransactionActivity instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }

  /**
   * Renaming a field on TransactionActivity means renaming the assignment here too, or the class
   * no longer compiles.
   */
  public static void injectTransactionManager(TransactionActivity instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectUploadManager(TransactionActivity instance,
      UploadProgressTracker uploadManager) {
    instance.uploadManager = uploadManager;
  }

  public static void injectVoiceRecognitionManager(TransactionActivity instance,
      VoiceRecognitionManager voiceRecognitionManager) {
    instance.voiceRecognitionManager = voiceRecognitionManager;
  }
}
