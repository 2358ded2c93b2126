/*
 * Fills the dependency fields of a TransactionActivity from fourteen Dagger Providers. The
 * constructor only stores one Provider per field, and injectMembers later calls get() on each in a
 * fixed order, passing the result to the matching static inject method, which writes it straight
 * into the activity's field. Those static methods can also be called on their own to set a single
 * field without building the injector. Because the fields are written from outside the class, they
 * must be at least package-visible in TransactionActivity, which is in the same package.
 */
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

import javax.inject.Provider;

/**
 * Each provider field is named after the activity field it feeds, not after its type:
 * navigationManagerProvider supplies a ModuleTabManager and templateManagerProvider a
 * TemplateConfigReader. Renaming a field in TransactionActivity therefore means renaming the
 * matching field, parameter and inject method here as well.
 */
public final class TransactionActivity_MembersInjector implements MembersInjector<TransactionActivity> {
  private final Provider<Record360Api> aPIProvider;

  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  private final Provider<CameraRecorder> cameraManagerProvider;

  private final Provider<LocationTracker> locationManagerProvider;

  private final Provider<ModuleTabManager> navigationManagerProvider;

  private final Provider<NetworkStatusManager> networkManagerProvider;

  private final Provider<PdfTemplateManager> pdfManagerProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<TemplateConfigReader> templateManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<UploadProgressTracker> uploadManagerProvider;

  private final Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider;

  /**
   * Every parameter has a distinct Provider type, so passing arguments in the wrong order fails to
   * compile instead of feeding the wrong field. Nothing is fetched here; providers are only stored
   * until injectMembers runs.
   */
  public TransactionActivity_MembersInjector(Provider<Record360Api> aPIProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<CameraRecorder> cameraManagerProvider,
      Provider<LocationTracker> locationManagerProvider,
      Provider<ModuleTabManager> navigationManagerProvider,
      Provider<NetworkStatusManager> networkManagerProvider,
      Provider<PdfTemplateManager> pdfManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<TemplateConfigReader> templateManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<UploadProgressTracker> uploadManagerProvider,
      Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider) {
    this.aPIProvider = aPIProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.pdfManagerProvider = pdfManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.voiceRecognitionManagerProvider = voiceRecognitionManagerProvider;
  }

  /**
   * Must finish before the activity reads any of these fields, since this is the only place in the
   * class where all of them are assigned together.
   */
  @Override
  public void injectMembers(TransactionActivity instance) {
    // The get() calls run one after another in this order at injection time, and each Provider's
    // own binding decides whether a new or a shared object comes back. If a get() throws, the
    // fields earlier in the list are already assigned and the later ones are left untouched.
    injectAPI(instance, aPIProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectPdfManager(instance, pdfManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectVoiceRecognitionManager(instance, voiceRecognitionManagerProvider.get());
  }

  /**
   * Each static setter is a plain field write with no null check, so passing null leaves the
   * activity field null.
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
