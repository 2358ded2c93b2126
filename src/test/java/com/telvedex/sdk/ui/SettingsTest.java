/*
 * Each test starts the backend, signs in through the sign-in screen, and opens SettingsActivity
 * with the settings type "HOME" in its intent extra. preferences flattens the fragment's
 * preference tree depth-first, so titled can find any setting by its displayed title, throwing an
 * AssertionError when none matches. One test checks the listed settings, the stored defaults of
 * other screens' settings, and that logging out finishes the activity and removes the user. The
 * other goes through the support-log screen's validation and sending.
 */
package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import com.google.android.material.textfield.TextInputLayout;

import com.telvedex.backend.Backend;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings (the settings the application registers, logout) and sending the support log. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Started anew before each test and stopped after it, so no test depends on another's backend
     * state.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Screens.startBackend();
        // Signing in before each test gives Settings a current user, whose name appears in the
        // account entry.
        Screens.signIn("ann@harbor.example", "harbor-ann-1");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * The extra's key is the fragment's class name plus SETTINGS_TYPE; the activity is fully set
     * up before it is returned.
     */
    private static SettingsActivity open(String type) {
        return Robolectric.buildActivity(SettingsActivity.class, new Intent()
                .putExtra("com.telvedex.sdk.ui.SettingsPreferenceFragment.SETTINGS_TYPE", type)).setup().get();
    }

    private static SettingsPreferenceFragment fragment(SettingsActivity settings) {
        // Looked up by container id; the cast fails if any other fragment type occupies the
        // container.
        return (SettingsPreferenceFragment) settings.getSupportFragmentManager().findFragmentById(ViewIdResources.settings_container);
    }

    private static List<Preference> preferences(SettingsActivity settings) {
        PreferenceFragmentCompat fragment = fragment(settings);
        List<Preference> all = new ArrayList<>();
        collect(fragment.getPreferenceScreen(), all);
        return all;
    }

    /**
     * Depth-first: each group is added before its children, so entries inside a category follow
     * the category itself.
     */
    private static void collect(PreferenceGroup group, List<Preference> into) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            into.add(preference);
            if (preference instanceof PreferenceGroup) collect((PreferenceGroup) preference, into);
        }
    }

    /**
     * Returns the first match; String.valueOf turns a null title into "null" instead of throwing.
     */
    private static Preference titled(List<Preference> preferences, String title) {
        for (Preference preference : preferences) if (title.equals(String.valueOf(preference.getTitle()))) return preference;
        throw new AssertionError("no setting titled " + title);
    }

    @Test
    public void homeSettingsListTheRegisteredSettingsAndLogOut() {
        SettingsActivity settings = open("HOME");
        List<Preference> shown = preferences(settings);
        // The upload-mode entry must be stored under exactly this preference key.
        assertEquals("com.telvedex.sdk.manager.setting_upload_mode",
                titled(shown, settings.getString(StringResources.setting_upload_mode)).getKey());
        // The account title is formatted with the signed-in user's display name from the seed
        // data.
        titled(shown, settings.getString(StringResources.account, "Ann Lee"));
        titled(shown, settings.getString(StringResources.setting_privacy_policy));
        titled(shown, settings.getString(StringResources.setting_send_support_log));
        titled(shown, "Version 1.0");
        // Settings of other screens are not shown here, but their defaults are stored under their keys.
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(settings);
        // These defaults come from the registered settings of other screens, which are not among
        // the preferences shown on this screen.
        assertEquals("United States", stored.getString("com.telvedex.sdk.manager.setting_license_region", null));
        assertEquals("RESOLUTION_MEDIUM", stored.getString("com.telvedex.sdk.manager.setting_resolution", null));

        // The activity is expected to finish on the click itself, with no looper idling in
        // between.
        titled(shown, settings.getString(StringResources.setting_log_out)).performClick();
        assertTrue(settings.isFinishing());
        // Uses the fragment's own RealmManager to confirm that logging out removed the stored
        // user.
        try (Realm realm = fragment(settings).realmManager.openRealm()) {
            assertFalse(fragment(settings).realmManager.hasUser(realm));
        }
    }

    @Test
    public void supportLogIsSentWithTheDescription() {
        SettingsActivity settings = open("HOME");
        // The click starts UploadLogActivity, and the test builds that activity from the intent it
        // was started with.
        titled(preferences(settings), settings.getString(StringResources.setting_send_support_log)).performClick();
        UploadLogActivity upload = Robolectric.buildActivity(UploadLogActivity.class,
                Screens.nextStarted(settings, UploadLogActivity.class)).setup().get();
        TextView details = upload.findViewById(ViewIdResources.log_details);
        // Entering text and then clearing it sends the field through a change to empty, which is
        // the point where the test expects the error and the disabled button.
        details.setText("x");
        details.setText("");
        assertFalse(upload.findViewById(ViewIdResources.button_send_log).isEnabled());
        assertEquals(upload.getString(StringResources.required_support_description),
                String.valueOf(((TextInputLayout) upload.findViewById(ViewIdResources.description_input)).getError()));

        // Valid text makes the send button usable again before a phone number is added and the
        // click is made.
        details.setText("Camera froze");
        ((TextView) upload.findViewById(ViewIdResources.text_phone)).setText("555-0100");
        upload.findViewById(ViewIdResources.button_send_log).performClick();
        // The screen finishes as soon as the log is sent, while the confirmation toast only
        // arrives after the backend answers, hence the wait.
        assertTrue(upload.isFinishing());
        String sent = upload.getString(StringResources.sent_support_log);
        // String.valueOf copes with a null text while no toast has been shown yet.
        Screens.waitFor(() -> sent.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
