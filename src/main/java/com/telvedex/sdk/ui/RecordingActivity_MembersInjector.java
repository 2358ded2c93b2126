/*
 * Implements Dagger's MembersInjector for RecordingActivity. The constructor stores eight
 * providers, one for each injected field, and calls none of them. injectMembers then asks each
 * provider for a value and passes it to a static setter that assigns the activity field of the
 * same name. The setters write the fields directly, so the activity has to keep them visible
 * within this package.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.CameraRecorder;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingActivity_MembersInjector implements MembersInjector<RecordingActivity> {
  /**
   * Each provider is asked once per injectMembers call, so its Dagger scope decides whether
   * instances are shared between activities.
   */
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<MediaNotationManager> notationManagerProvider;

  private final Provider<CameraRecorder> cameraManagerProvider;

  private final Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<TemplateConfigReader> templateManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  /**
   * The providers are stored without being called; no manager is obtained until injectMembers
   * runs.
   */
  public RecordingActivity_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<MediaNotationManager> notationManagerProvider,
      Provider<CameraRecorder> cameraManagerProvider,
      Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<TemplateConfigReader> templateManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AnalyticsTracker> analyticsManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.notationManagerProvider = notationManagerProvider;
    this.cameraManagerProvider = cameraManagerProvider;
    this.voiceRecognitionManagerProvider = voiceRecognitionManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(RecordingActivity instance) {
    // The eight fields are set in declaration order; a provider that throws leaves the fields
    // after it unset.
    injectRealmManager(instance, realmManagerProvider.get());
    injectNotationManager(instance, notationManagerProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
    injectVoiceRecognitionManager(instance, voiceRecognitionManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Each setter assigns one field with no checks, so a null from a provider is stored as it is.
   */
  public static void injectRealmManager(RecordingActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectNotationManager(RecordingActivity instance,
      MediaNotationManager notationManager) {
    instance.notationManager = notationManager;
  }

  /**
   * The cameraManager field takes a CameraRecorder.
   */
  public static void injectCameraManager(RecordingActivity instance, CameraRecorder cameraManager) {
    instance.cameraManager = cameraManager;
  }

  public static void injectVoiceRecognitionManager(RecordingActivity instance,
      VoiceRecognitionManager voiceRecognitionManager) {
    instance.voiceRecognitionManager = voiceRecognitionManager;
  }

  public static void injectTransactionManager(RecordingActivity instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectTemplateManager(RecordingActivity instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectSettingsManager(RecordingActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * The analyticsManager field takes an AnalyticsTracker.
   */
  public static void injectAnalyticsManager(RecordingActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
