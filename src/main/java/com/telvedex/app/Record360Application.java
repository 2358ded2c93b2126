/*
 * Application subclass that sets up the SDK and the dependency graph when the process starts.
 * onCreate first passes a fixed list of settings to Record360SDK.initialize, then builds the
 * Dagger AppComponent into a static field that other code reads through getAppComponent, and last
 * starts the Branch client. getAppComponent returns null until initAppComponent has run.
 */
package com.telvedex.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.multidex.MultiDexApplication;

import com.telvedex.app.di.AppComponent;
import com.telvedex.app.di.DaggerAppComponent;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.dagger.AppModule;

import io.branch.referral.Branch;

public class Record360Application extends MultiDexApplication {

  /**
   * Process-wide graph. It is replaced by a newly built component each time initAppComponent is
   * called.
   */
  private static AppComponent appComponent;

  public static AppComponent getAppComponent() {
    return appComponent;
  }

  static {
    // Runs once when the class is loaded, so AppCompat can load vector drawables from resources
    // for the rest of the process.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  public static void initAppComponent(Context applicationContext) {
    // AppModule is the only module the builder requires, and it is what ContextFactory reads the
    // graph's Context from.
    appComponent = DaggerAppComponent.builder()
        .appModule(new AppModule(applicationContext))
        .build();
  }

  private void setupSettings() {
    // The first seven entries take a key, a default value as a string and a true flag; the rest
    // take only a key, or a key, a title and a URL. The setting_links key appears three times with
    // different titles and URLs, so keys are not unique in this array.
    Record360SDK.Setting[] settings = new Record360SDK.Setting[]{
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_notations_on_images", Boolean.toString(false), true),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_vin_scan", Boolean.toString(false), true),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_native_resolution", Boolean.toString(false), true),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_timestamp", Boolean.toString(true), true),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_resolution", "RESOLUTION_MEDIUM", true),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_upload_mode", "UPLOAD_MODE_ONLINE", true),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_license_region", "United States", true),

        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_show_intro_video"),
        new Record360SDK.Setting("com.telvedex.sdk.manager.send_support_log"),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_account"),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_logout"),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_links", getString(R.string.setting_access_records), "https://www.inspection-app.example"),
        new Record360SDK.Setting("com.telvedex.sdk.manager.rate_record_360"),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_links", getString(R.string.setting_terms_of_service), "https://www.inspection-app.example/terms"),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_links", getString(R.string.setting_privacy_policy), "https://www.inspection-app.example/privacy"),
        new Record360SDK.Setting("com.telvedex.sdk.manager.setting_version")
    };

    // Called from onCreate ahead of building the component, with the application context.
    Record360SDK.initialize(getApplicationContext(),
        settings);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    setupSettings();
    initAppComponent(this);
    // Set before getAutoInstance creates the Branch instance, so the zero-millisecond wait for the
    // Play Store referrer applies to that instance.
    Branch.setPlayStoreReferrerCheckTimeout(0L);
    Branch.getAutoInstance(this);
  }
}
