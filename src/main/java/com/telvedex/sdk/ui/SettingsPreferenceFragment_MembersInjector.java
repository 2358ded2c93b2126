/*
 * Fills SettingsPreferenceFragment's dependencies. injectMembers passes the fragment to
 * injectSettingsPreferenceFragment on the component held by AppComponentHolder, and that component
 * decides which fields are set. The seven static setters each assign one field directly, without
 * null checks. The class keeps no state, so the component has to be in AppComponentHolder before
 * any fragment is injected.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.UploadProgressTracker;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import dagger.MembersInjector;

public final class SettingsPreferenceFragment_MembersInjector implements MembersInjector<SettingsPreferenceFragment> {
  @Override
  public void injectMembers(SettingsPreferenceFragment instance) {
    // The static setters below are not called from here, and the component is looked up again on
    // every call.
    AppComponentHolder.getComponent().injectSettingsPreferenceFragment(instance);
  }


  /**
   * Analytics tracker and settings manager. Each setter stores exactly what it is given.
   */
  public static void injectAnalyticsManager(SettingsPreferenceFragment instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectSettingsManager(SettingsPreferenceFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectRealmManager(SettingsPreferenceFragment instance,
      RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  /**
   * The field name and its type differ here: an UploadProgressTracker is stored in uploadManager.
   */
  public static void injectUploadManager(SettingsPreferenceFragment instance,
      UploadProgressTracker uploadManager) {
    instance.uploadManager = uploadManager;
  }

  /**
   * A NetworkStatusManager goes into networkManager.
   */
  public static void injectNetworkManager(SettingsPreferenceFragment instance,
      NetworkStatusManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectTemplateManager(SettingsPreferenceFragment instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }

  /**
   * The voice recognition manager is the last of the seven fields this injector can set.
   */
  public static void injectVoiceRecognitionManager(SettingsPreferenceFragment instance,
      VoiceRecognitionManager voiceRecognitionManager) {
    instance.voiceRecognitionManager = voiceRecognitionManager;
  }
}
