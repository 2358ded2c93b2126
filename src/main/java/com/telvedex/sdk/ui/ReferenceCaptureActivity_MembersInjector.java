/*
 * Implements Dagger's MembersInjector for ReferenceCaptureActivity, which has fourteen injected
 * fields: the managers, trackers and readers imported above, plus the Record360Api network client.
 * The constructor only stores the fourteen providers. injectMembers asks each provider for a value
 * in a fixed order and passes it to a static setter, which assigns the package-visible activity
 * field of the same name. Several fields are named after roles rather than types, so the setter
 * names follow the field names.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.AssetManager;
import com.telvedex.sdk.manager.LocationTracker;
import com.telvedex.sdk.manager.ModuleTabManager;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.PdfTemplateManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SessionManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.VoiceRecognitionManager;
import com.telvedex.sdk.manager.WorkflowDownloader;
import com.telvedex.sdk.network.Record360Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferenceCaptureActivity_MembersInjector implements MembersInjector<ReferenceCaptureActivity> {
  /**
   * One provider per injected field, kept in the same order as the constructor parameters and the
   * calls in injectMembers.
   */
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider;

  private final Provider<PdfTemplateManager> pdfManagerProvider;

  private final Provider<ModuleTabManager> navigationManagerProvider;

  private final Provider<WorkflowDownloader> workflowManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<TemplateConfigReader> templateManagerProvider;

  private final Provider<NetworkStatusManager> networkManagerProvider;

  private final Provider<LocationTracker> locationManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<Record360Api> record360ApiProvider;

  /**
   * Parameter order matters to callers, because the providers are matched by position, and two of
   * the parameters share the AnalyticsTracker and AssetManager types with no other.
   */
  public ReferenceCaptureActivity_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider,
      Provider<PdfTemplateManager> pdfManagerProvider,
      Provider<ModuleTabManager> navigationManagerProvider,
      Provider<WorkflowDownloader> workflowManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<TemplateConfigReader> templateManagerProvider,
      Provider<NetworkStatusManager> networkManagerProvider,
      Provider<LocationTracker> locationManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider,
      Provider<AssetManager> assetManagerProvider, Provider<Record360Api> record360ApiProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.voiceRecognitionManagerProvider = voiceRecognitionManagerProvider;
    this.pdfManagerProvider = pdfManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.workflowManagerProvider = workflowManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.record360ApiProvider = record360ApiProvider;
  }

  @Override
  public void injectMembers(ReferenceCaptureActivity instance) {
    // Fields are set one after another in declaration order; if a provider throws, the activity is
    // left with only the fields before it set.
    injectRealmManager(instance, realmManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectVoiceRecognitionManager(instance, voiceRecognitionManagerProvider.get());
    injectPdfManager(instance, pdfManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectWorkflowManager(instance, workflowManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAssetManager(instance, assetManagerProvider.get());
    // The network client is injected last.
    injectRecord360Api(instance, record360ApiProvider.get());
  }

  /**
   * Each setter assigns one field with no checks, so a null from a provider is stored as it is.
   */
  public static void injectRealmManager(ReferenceCaptureActivity instance,
      RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectSettingsManager(ReferenceCaptureActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectVoiceRecognitionManager(ReferenceCaptureActivity instance,
      VoiceRecognitionManager voiceRecognitionManager) {
    instance.voiceRecognitionManager = voiceRecognitionManager;
  }

  /**
   * The pdfManager field takes a PdfTemplateManager.
   */
  public static void injectPdfManager(ReferenceCaptureActivity instance,
      PdfTemplateManager pdfManager) {
    instance.pdfManager = pdfManager;
  }

  /**
   * The navigationManager field takes a ModuleTabManager.
   */
  public static void injectNavigationManager(ReferenceCaptureActivity instance,
      ModuleTabManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * The workflowManager field takes a WorkflowDownloader.
   */
  public static void injectWorkflowManager(ReferenceCaptureActivity instance,
      WorkflowDownloader workflowManager) {
    instance.workflowManager = workflowManager;
  }

  public static void injectTransactionManager(ReferenceCaptureActivity instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  /**
   * The templateManager field takes a TemplateConfigReader, the same type injected into
   * Record360PdfFragment under the same field name.
   */
  public static void injectTemplateManager(ReferenceCaptureActivity instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }

  /**
   * The networkManager field takes a NetworkStatusManager.
   */
  public static void injectNetworkManager(ReferenceCaptureActivity instance,
      NetworkStatusManager networkManager) {
    instance.networkManager = networkManager;
  }

  /**
   * The locationManager field takes a LocationTracker.
   */
  public static void injectLocationManager(ReferenceCaptureActivity instance,
      LocationTracker locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectSessionManager(ReferenceCaptureActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectAnalyticsManager(ReferenceCaptureActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * The AssetManager here is the SDK's own manager type from com.telvedex.sdk.manager, not
   * Android's asset manager.
   */
  public static void injectAssetManager(ReferenceCaptureActivity instance,
      AssetManager assetManager) {
    instance.assetManager = assetManager;
  }

  public static void injectRecord360Api(ReferenceCaptureActivity instance,
      Record360Api record360Api) {
    instance.record360Api = record360Api;
  }
}
