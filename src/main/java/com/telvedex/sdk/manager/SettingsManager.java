/*
 * Reads and writes SDK settings in the app's default SharedPreferences, each under a fixed key,
 * with a default returned while the key is unset. Resolution presets are stored as names, and
 * getResolutionDimensions turns them into pixel sizes that the two text helpers format in either
 * order. Every setter writes through an editor and commits, and the resolution and upload mode
 * setters skip the write when the value is unchanged. The context is used only to look up the
 * localized upload mode descriptions.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.util.Pair;

import com.telvedex.sdk.StringResources;

public class SettingsManager {
    private static final String[] barcodeFormats = new String[]{"CODE_39",
            "CODE_128",
            "DATA_MATRIX"};
    private Context context;
    /**
     * Default shared preferences for the context, so these keys share one file with any other code
     * that uses the default preferences.
     */
    private SharedPreferences preferences;

    public SettingsManager(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    String getUploadMode() {
        // Falls back to online mode until setUploadMode stores something else; key and default
        // must stay identical to those in setUploadMode.
        return preferences.getString("com.telvedex.sdk.manager.setting_upload_mode", "UPLOAD_MODE_ONLINE");
    }

    boolean isNotationsOnImages() {
        return preferences.getBoolean("com.telvedex.sdk.manager.setting_notations_on_images", false);
    }

    String getResolutionSetting() {
        return preferences.getString("com.telvedex.sdk.manager.setting_resolution", "RESOLUTION_HIGH");
    }

    public String getBarcodeFormatsText() {
        StringBuilder formatStringBuilder = new StringBuilder();

        // A comma is added only once the builder already holds text, giving
        // "CODE_39,CODE_128,DATA_MATRIX" with no leading or trailing separator.
        for (String format : barcodeFormats) {
            if (formatStringBuilder.length() > 0) {
                formatStringBuilder.append(',');
            }

            formatStringBuilder.append(format);
        }

        return formatStringBuilder.toString();
    }

    public String[] getBarcodeFormats() {
        return barcodeFormats;
    }

    String getVoiceTagLanguage() {
        return preferences.getString("com.telvedex.sdk.manager.setting_voice_tag_language", "en_US");
    }

    String getResolutionText() {
        Pair<Integer, Integer> dimensions = getResolutionDimensions();

        // Width first, e.g. the medium preset gives "640x480".
        return dimensions.first + "x" + dimensions.second;
    }

    public String getLicenseRegion() {
        return preferences.getString("com.telvedex.sdk.manager.setting_license_region", "United States");
    }

    String getSwappedResolutionText() {
        Pair<Integer, Integer> dimensions = getResolutionDimensions();

        // Height first, e.g. the medium preset gives "480x640".
        return dimensions.second + "x" + dimensions.first;
    }

    Pair<Integer, Integer> getResolutionDimensions() {
        // Same key and default as getResolutionSetting; any stored name other than the medium and
        // very high presets, including unchecked values from setResolution, falls to the default
        // branch and yields 1280x720.
        String resolution = preferences.getString("com.telvedex.sdk.manager.setting_resolution", "RESOLUTION_HIGH");

        switch (resolution) {
            case "RESOLUTION_MEDIUM":
                return new Pair<>(640, 480);
            case "RESOLUTION_VERY_HIGH":
                return new Pair<>(1920, 1080);
            case "RESOLUTION_HIGH":
            default:
                return new Pair<>(1280, 720);
        }
    }

    public boolean isNativeResolution() {
        return preferences.getBoolean("com.telvedex.sdk.manager.setting_native_resolution", false);
    }

    public void setNativeResolution(boolean isNativeRes) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("com.telvedex.sdk.manager.setting_native_resolution", isNativeRes);
        // commit writes the change before returning rather than in the background.
        editor.commit();
    }

    public boolean isTimestampEnabled() {
        return preferences.getBoolean("com.telvedex.sdk.manager.setting_timestamp", true);
    }

    public void setTimestampEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("com.telvedex.sdk.manager.setting_timestamp", isEnabled);
        editor.commit();
    }

    /**
     * Returns the new mode's localized description only when the stored mode changes, and null for
     * null input or an unchanged mode. Example: with online stored, passing "UPLOAD_MODE_HYBRID"
     * stores it and returns the hybrid text; passing it again returns null.
     */
    public String setUploadMode(String uploadMode) {
        if (uploadMode == null) {
            return null;
        }

        String oldUploadMode = preferences.getString("com.telvedex.sdk.manager.setting_upload_mode", "UPLOAD_MODE_ONLINE");
        String newModeDescription;
        switch (uploadMode) {
            case "UPLOAD_MODE_OFFLINE":
                newModeDescription = context.getString(StringResources.setting_upload_mode_offline);
                break;
            case "UPLOAD_MODE_WIFI_ONLY":
                newModeDescription = context.getString(StringResources.setting_upload_mode_wifi);
                break;
            case "UPLOAD_MODE_HYBRID":
                newModeDescription = context.getString(StringResources.setting_upload_mode_hybrid);
                break;
            case "UPLOAD_MODE_ONLINE":
            // Unrecognized strings get the online description but are still stored exactly as
            // passed when they differ from the current mode.
            default:
                newModeDescription = context.getString(StringResources.setting_upload_mode_online);
                break;
        }

        // only store the mode and return its description when it differs from the current one
        if (!oldUploadMode.equals(uploadMode)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("com.telvedex.sdk.manager.setting_upload_mode", uploadMode);
            editor.commit();

            return newModeDescription;
        }

        return null;
    }

    public boolean isVinScan() {
        return preferences.getBoolean("com.telvedex.sdk.manager.setting_vin_scan", false);
    }

    /**
     * Returns whether the setting indicating a refNum is to be used has been enabled.
     *
     * @return true if refNum use is enabled
     */
    public boolean isRefNumUsed() {
        // This key uses a different prefix from the manager settings above and must match the one
        // written in setRefNumUsed.
        return preferences.getBoolean("com.telvedex.setting.ref.num.used", false);
    }

    /**
     * Gets the stored refNum value or null if none has been stored.
     *
     * @return the refNum value or null
     */
    public String getRefNumValue() {
        return preferences.getString("com.telvedex.setting.ref.num.used.value", null);
    }

    /**
     * Flag and value go into one edit, so both are committed together; per SharedPreferences,
     * putting a null value removes the key, so getRefNumValue returns null again.
     */
    public void setRefNumUsed(boolean enabled, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("com.telvedex.setting.ref.num.used", enabled);
        editor.putString("com.telvedex.setting.ref.num.used.value", value);
        editor.commit();
    }

    public void setSignInUsed(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("com.telvedex.setting.sdk.sign.in.used", enabled);
        editor.commit();
    }

    public boolean isSignInUsed() {
        // Defaults to true, so sign-in counts as used until setSignInUsed(false) is called.
        return preferences.getBoolean("com.telvedex.setting.sdk.sign.in.used", true);
    }

    /**
     * Ignores null and writes only when the name differs from the stored one; the name is not
     * checked against the known presets.
     */
    public void setResolution(String value) {
        if (value == null) {
            return;
        }

        String oldResolution = preferences.getString("com.telvedex.sdk.manager.setting_resolution", "RESOLUTION_HIGH");
        if (!oldResolution.equals(value)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("com.telvedex.sdk.manager.setting_resolution", value);
            editor.commit();
        }
    }
}
