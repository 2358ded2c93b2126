/*
 * Builds a settings screen in code for one of four contexts: home, camera, barcode scanner or
 * license scanner, chosen from the host activity's intent. onCreate walks the SDK's configured
 * settings list in order and matches each entry by key. It adds a switch, list, link or action
 * preference when the entry applies to the current context. For toggle and list entries that are
 * not shown, it instead writes the default into the same SharedPreferences key, so readers of that
 * key still find a value. While the fragment is resumed, a listener reacts to upload-mode changes.
 */
package com.telvedex.sdk.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.telvedex.sdk.ArrayResources
import com.telvedex.sdk.BadgeResources
import com.telvedex.sdk.Record360SDK
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.NetworkStatusManager
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.SettingsManager
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.UploadProgressTracker
import com.telvedex.sdk.manager.VoiceRecognitionManager
import timber.log.Timber
import javax.inject.Inject

class SettingsPreferenceFragment : PreferenceFragmentCompat() {

    /**
     * These fields are filled by the component call in onAttach. Every field is lateinit, so
     * touching one before injection throws.
     */
    @Inject
    lateinit var realmManager: RealmManager
    @Inject
    lateinit var settingsManager: SettingsManager
    @Inject
    lateinit var uploadManager: UploadProgressTracker
    @Inject
    lateinit var networkManager: NetworkStatusManager
    @Inject
    lateinit var analyticsManager: AnalyticsTracker
    @Inject
    lateinit var voiceRecognitionManager: VoiceRecognitionManager
    @Inject
    lateinit var templateManager: TemplateConfigReader

    /**
     * Set in onCreate from the intent extra. Every branch of the settings loop compares against it
     * to decide whether to show its preference.
     */
    private var type: SettingsType = SettingsType.HOME

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and therefore before onCreate. onCreate uses
        // analyticsManager, templateManager and realmManager right away.
        AppComponentHolder.getComponent().injectSettingsPreferenceFragment(this)
        super.onAttach(context)
    }

    /**
     * Writes the default only when the key is absent, so a value the user already chose is never
     * overwritten, even an empty string. apply() persists the value asynchronously, but the
     * in-memory value can be read at once.
     */
    private fun setDefaultIfEmpty(key: String, value: String) {
        if (!preferenceManager.sharedPreferences.contains(key)) {
            val editor = preferenceManager.sharedPreferences.edit()
            editor.putString(key, value)
            editor.apply()
        }
    }

    /**
     * This overload behaves like the String one. Callers pass defaultValue.toBoolean(), so "true"
     * in any letter case gives true, and any other text, such as "yes", gives false.
     */
    private fun setDefaultIfEmpty(key: String, value: Boolean) {
        if (!preferenceManager.sharedPreferences.contains(key)) {
            val editor = preferenceManager.sharedPreferences.edit()
            editor.putBoolean(key, value)
            editor.apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addPreferencesFromResource(BadgeResources.settings)

        // The extra is looked up by enum name. With no extra or no activity, the screen falls back
        // to HOME. An extra that names no SettingsType makes valueOf throw
        // IllegalArgumentException.
        type = SettingsType.valueOf(activity?.intent?.getStringExtra("com.telvedex.sdk.ui.SettingsPreferenceFragment.SETTINGS_TYPE") ?: SettingsType.HOME.name)

        analyticsManager.trackScreen("Settings Screen")

        val context = preferenceManager.context

        // A fresh screen is built here and installed at the end of onCreate, so the
        // resource-loaded hierarchy from the line above is replaced.
        val preferenceScreen = preferenceManager.createPreferenceScreen(context)
        val sharedPreferences = preferenceManager.sharedPreferences

        // Version and link entries go under this category once it has been added
        var aboutCategory: PreferenceCategory? = null

        // Entries are handled in list order. This means "setting_about" must come before
        // "setting_version" and "setting_links" for those to land inside the category. Keys not
        // matched by any branch are ignored.
        for (setting in Record360SDK.settings) {
            when (setting.setting) {
                "com.telvedex.sdk.manager.setting_timestamp" -> {
                    if (setting.isDisplayed && type == SettingsType.CAMERA) {
                        val timeStampBox = SwitchPreferenceCompat(context)
                        timeStampBox.isIconSpaceReserved = false
                        // The preference key equals the setting key, so toggling the switch
                        // persists to the same SharedPreferences entry the rest of the SDK reads.
                        timeStampBox.key = setting.setting
                        timeStampBox.setTitle(StringResources.setting_timestamp_mode)
                        // The stored value wins. The configured default is used only when the key
                        // has never been written.
                        timeStampBox.isChecked = sharedPreferences.getBoolean(setting.setting, setting.defaultValue.toBoolean())
                        preferenceScreen.addPreference(timeStampBox)
                    } else {
                        setDefaultIfEmpty(setting.setting, setting.defaultValue.toBoolean())
                    }
                }
                "com.telvedex.sdk.manager.setting_vin_scan" -> {
                    if (setting.isDisplayed && type == SettingsType.BARCODE_SCANNER) {
                        val vinScanBox = SwitchPreferenceCompat(context)
                        vinScanBox.key = setting.setting
                        vinScanBox.setTitle(StringResources.setting_vin_scan)
                        vinScanBox.isChecked = sharedPreferences.getBoolean(setting.setting, setting.defaultValue.toBoolean())
                        preferenceScreen.addPreference(vinScanBox)
                    } else {
                        setDefaultIfEmpty(setting.setting, setting.defaultValue.toBoolean())
                    }
                }
                "com.telvedex.sdk.manager.setting_native_resolution" -> {
                    if (setting.isDisplayed && type == SettingsType.CAMERA) {
                        val nativeBox = SwitchPreferenceCompat(context)
                        nativeBox.isIconSpaceReserved = false
                        nativeBox.key = setting.setting
                        nativeBox.setTitle(StringResources.setting_native_resolution)
                        nativeBox.isChecked = sharedPreferences.getBoolean(setting.setting, setting.defaultValue.toBoolean())
                        preferenceScreen.addPreference(nativeBox)
                    } else {
                        setDefaultIfEmpty(setting.setting, setting.defaultValue.toBoolean())
                    }
                }
                "com.telvedex.sdk.manager.setting_show_intro_video" -> {
                    // This entry ignores isDisplayed and the screen type. It appears on every
                    // screen whenever a non-empty intro video URL is configured, and nothing is
                    // written to preferences.
                    val introVideoUrl = templateManager.introVideoUrl

                    if (!introVideoUrl.isNullOrEmpty()) {
                        val introVideoBox = Preference(context)
                        introVideoBox.setTitle(StringResources.show_intro_video_title)
                        introVideoBox.setOnPreferenceClickListener(object : Preference.OnPreferenceClickListener {
                            override fun onPreferenceClick(preference: Preference): Boolean {
                                val intent = Intent(context, IntroVideoActivity::class.java)
                                intent.putExtra("com.telvedex.sdk.ui.IntroVideoActivity.url", introVideoUrl)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                                activity?.startActivity(intent)
                                // The settings activity is finished right after launching the
                                // video, so returning from the video does not land back on
                                // settings.
                                activity?.finish()
                                return true
                            }
                        })
                        preferenceScreen.addPreference(introVideoBox)
                    }
                }
                "com.telvedex.sdk.manager.setting_license_region" -> {
                    if (setting.isDisplayed && type == SettingsType.DL_SCANNER) {
                        val modeBox = PreferenceCategory(context)
                        modeBox.title = "License"
                        // The category holds the region list, so both appear only on the license
                        // scanner screen.
                        preferenceScreen.addPreference(modeBox)

                        val resolutionBox = ListPreference(context)
                        resolutionBox.key = setting.setting
                        // ListPreference formats a summary containing %s with the selected entry's
                        // label, so the row shows the current choice.
                        resolutionBox.summary = "%1\$s"
                        resolutionBox.setTitle(StringResources.setting_license_region)
                        resolutionBox.setEntries(ArrayResources.setting_license_regions)
                        // The values line up by index with the resource entries. The array must
                        // keep the same length and order, or a label will map to the wrong stored
                        // value.
                        resolutionBox.entryValues = arrayOf<CharSequence>("United States", "Canada", "Americas (not US/Canada)", "Australia", "Asia", "Europe", "Africa")

                        // The current stored value, or the configured default when none exists,
                        // becomes the default. The list then shows a selection even before the
                        // user picks one.
                        resolutionBox.setDefaultValue(sharedPreferences.getString(setting.setting, setting.defaultValue))
                        modeBox.addPreference(resolutionBox)
                    } else {
                        setDefaultIfEmpty(setting.setting, setting.defaultValue)
                    }
                }
                "com.telvedex.sdk.manager.setting_notations_on_images" -> {
                    if (setting.isDisplayed && type == SettingsType.CAMERA) {
                        val notateBox = SwitchPreferenceCompat(context)
                        notateBox.key = setting.setting
                        notateBox.isIconSpaceReserved = false
                        notateBox.setTitle(StringResources.notate_photos_title)
                        notateBox.isChecked = sharedPreferences.getBoolean(setting.setting, setting.defaultValue.toBoolean())
                        preferenceScreen.addPreference(notateBox)
                    } else {
                        setDefaultIfEmpty(setting.setting, setting.defaultValue.toBoolean())
                    }
                }
                "com.telvedex.sdk.manager.setting_upload_mode" -> {
                    if (setting.isDisplayed && type == SettingsType.HOME) {
                        val modeBox = ListPreference(context)
                        modeBox.key = setting.setting
                        modeBox.setTitle(StringResources.setting_upload_mode)
                        modeBox.summary = "%1\$s"
                        modeBox.setEntries(ArrayResources.setting_upload_modes)

                        // Index-aligned with ArrayResources.setting_upload_modes. For example,
                        // picking the second label stores "UPLOAD_MODE_HYBRID" under the upload
                        // mode key, which fires the change listener below.
                        modeBox.entryValues = arrayOf<CharSequence>("UPLOAD_MODE_ONLINE", "UPLOAD_MODE_HYBRID", "UPLOAD_MODE_WIFI_ONLY", "UPLOAD_MODE_OFFLINE")

                        modeBox.setDefaultValue(sharedPreferences.getString(setting.setting, setting.defaultValue))
                        preferenceScreen.addPreference(modeBox)
                    } else {
                        setDefaultIfEmpty(setting.setting, setting.defaultValue)
                    }
                }
                "com.telvedex.sdk.manager.setting_resolution" -> {
                    if (setting.isDisplayed && type == SettingsType.CAMERA) {
                        val resolutionBox = ListPreference(context)
                        resolutionBox.key = setting.setting
                        resolutionBox.summary = "%1\$s"
                        resolutionBox.setTitle(StringResources.setting_resolution)
                        resolutionBox.setEntries(ArrayResources.setting_resolutions)
                        // Three stored values for the resolution entries. The resource array must
                        // list its labels in this same order.
                        resolutionBox.entryValues = arrayOf<CharSequence>("RESOLUTION_MEDIUM", "RESOLUTION_HIGH", "RESOLUTION_VERY_HIGH")

                        resolutionBox.setDefaultValue(sharedPreferences.getString(setting.setting, setting.defaultValue))
                        preferenceScreen.addPreference(resolutionBox)
                    } else {
                        setDefaultIfEmpty(setting.setting, setting.defaultValue)
                    }
                }
                "com.telvedex.sdk.manager.setting_about" -> {
                    if (setting.isDisplayed && type == SettingsType.HOME) {
                        aboutCategory = PreferenceCategory(context)
                        aboutCategory.title = "About Example Inspect"
                        preferenceScreen.addPreference(aboutCategory)
                    }
                }
                "com.telvedex.sdk.manager.setting_version" -> {
                    // Unlike most branches, this one does not check isDisplayed. The version row
                    // is shown on HOME regardless of that flag.
                    if (type == SettingsType.HOME) {
                        val appVersion: String? = try {
                            // The result is null when the fragment has no activity. A missing
                            // package instead gives an empty string from the catch branch.
                            activity?.packageManager?.getPackageInfo(activity?.packageName, 0)?.versionName
                        } catch (e: PackageManager.NameNotFoundException) {
                            Timber.e(e, SettingsPreferenceFragment::class.java.simpleName)
                            ""
                        }

                        val preference = Preference(context)
                        preference.title = this.getString(StringResources.app_version, appVersion)
                        // Disabled, so the row is shown as information only and cannot be clicked.
                        preference.isEnabled = false
                        if (aboutCategory != null) {
                            aboutCategory.addPreference(preference)
                        } else {
                            preferenceScreen.addPreference(preference)
                        }
                    }
                }
                "com.telvedex.sdk.manager.setting_account" -> {
                    if (type == SettingsType.HOME) {
                        val accountBox = PreferenceCategory(context)
                        // The realm is opened only for this lookup. The username is read into the
                        // title before close() runs.
                        val realm = realmManager.openRealm()
                        val user = realmManager.getCurrentUser(realm)
                        accountBox.title = this.getString(StringResources.account, user.username)
                        preferenceScreen.addPreference(accountBox)
                        realm.close()
                    }
                }
                "com.telvedex.sdk.manager.setting_links" -> {
                    // Privacy, terms and records links are only shown on the home screen
                    if (!(setting.label == this.getString(StringResources.setting_privacy_policy)
                                    || setting.label == this.getString(StringResources.setting_terms_of_service)
                                    || setting.label == this.getString(StringResources.setting_access_records))
                            || type == SettingsType.HOME) {

                        // For example, on the CAMERA screen a link labelled with the privacy
                        // policy string is skipped, but a link with any other label is still added
                        // to the root screen.
                        val linkPreference = Preference(context)
                        linkPreference.title = setting.label
                        linkPreference.setOnPreferenceClickListener(object : Preference.OnPreferenceClickListener {
                            override fun onPreferenceClick(preference: Preference): Boolean {
                                val launchIntent = Intent(Intent.ACTION_VIEW)
                                // The address is parsed only when the row is tapped, so an empty
                                // or malformed address is not noticed while the screen is built.
                                launchIntent.data = Uri.parse(setting.address)
                                startActivity(launchIntent)
                                return true
                            }
                        })
                        if (aboutCategory != null) {
                            aboutCategory.addPreference(linkPreference)
                        } else {
                            preferenceScreen.addPreference(linkPreference)
                        }
                    }
                }
                "com.telvedex.sdk.manager.send_support_log" -> {
                    // The support category and its action are added on every screen type, with no
                    // check of isDisplayed.
                    val category = PreferenceCategory(context)
                    category.title = "Support"
                    preferenceScreen.addPreference(category)

                    val preference = Preference(context)
                    preference.setTitle(StringResources.setting_send_support_log)
                    preference.setOnPreferenceClickListener(object : Preference.OnPreferenceClickListener {
                        override fun onPreferenceClick(preference: Preference): Boolean {
                            val intent = Intent(context, UploadLogActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            startActivity(intent)
                            return true
                        }
                    })
                    preferenceScreen.addPreference(preference)
                }
                "com.telvedex.sdk.manager.setting_logout" -> {
                    if (type == SettingsType.HOME) {
                        val logoutPreference = Preference(context)
                        logoutPreference.setTitle(StringResources.setting_log_out)
                        logoutPreference.setOnPreferenceClickListener(object : Preference.OnPreferenceClickListener {
                            override fun onPreferenceClick(preference: Preference): Boolean {
                                // Pending voice downloads are cancelled before the current user is
                                // cleared. Then the host activity is closed.
                                voiceRecognitionManager.cancelDownloads()

                                realmManager.clearCurrentUser()
                                activity?.finish()
                                return true
                            }
                        })
                        preferenceScreen.addPreference(logoutPreference)
                    }
                }
            }
        }

        // Installing the built screen replaces whatever hierarchy was set before. The listener
        // added below also relies on the injected managers.
        this.setPreferenceScreen(preferenceScreen)

    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The framework calls this during its own creation steps. The screen built in onCreate is
        // then installed over it.
        addPreferencesFromResource(BadgeResources.settings)
    }

    // A changed upload mode refreshes the network state and the upload queue
    private val sharedPreferenceChangeListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
            // Any other key is ignored, so toggles and resolution changes cause no network or
            // upload work.
            when (key) {
                "com.telvedex.sdk.manager.setting_upload_mode" -> {
                    networkManager.publishNetworkStatus()
                    uploadManager.startUpload()
                }
            }
        }
    }

    override fun onPause() {
        // Unregistering in onPause pairs with registering in onResume. Changes made while the
        // screen is not in the foreground do not trigger uploads from here.
        preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    // Dividers are always hidden
    override fun setDivider(divider: Drawable?) {
        // Whatever drawable the caller passes is discarded in favour of a transparent one.
        super.setDivider(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The requested height is ignored and zero is always forwarded.
     */
    override fun setDividerHeight(height: Int) {
        super.setDividerHeight(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Matched by name against the intent extra, so renaming a constant changes which extra string
     * selects it.
     */
    enum class SettingsType {
        HOME, CAMERA, BARCODE_SCANNER, DL_SCANNER
    }
}
