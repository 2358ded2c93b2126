/*
 * Shows the settings screen. onCreate injects the analytics tracker and then checks
 * Record360SDK.settings. When there are settings, it inflates the layout, binds the toolbar and
 * puts a SettingsPreferenceFragment into the settings container. When there are none, it closes at
 * once. Any options item closes the screen.
 */
package com.telvedex.sdk.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;

import timber.log.Timber;

import javax.inject.Inject;

public class SettingsActivity extends AppCompatActivity {

    @BindView(ViewIdResources.record360_toolbar) Record360Toolbar toolbar;

    @Inject AnalyticsTracker analyticsManager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so analyticsManager is already set when the rest
        // of creation uses it.
        AppComponentHolder.getComponent().injectSettingsActivity(this);
        super.onCreate(savedInstanceState);

        // A null or zero-length settings array ends the activity before setContentView, so no
        // views are bound and the toolbar is never initialized.
        if (Record360SDK.settings == null || Record360SDK.settings.length == 0) {
            Timber.w("No settings when loading settings");
            finish();
            return;
        }

        setContentView(LayoutIds.activity_settings);
        ButterKnife.bind(this);

        // This relies on ButterKnife.bind above having filled toolbar. Called before binding,
        // toolbar would still be null.
        toolbar.initialize(this, analyticsManager, getString(StringResources.settings), Record360Toolbar.SettingsStyle.NONE);

        // replace swaps out whatever fragment is in the container, so a new
        // SettingsPreferenceFragment takes its place.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIdResources.settings_container, new SettingsPreferenceFragment())
                .commit();
    }

    /**
     * Every item, whatever its id, finishes the activity and is reported as handled.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        finish(); // Finish activity
        return true;
    }
}
