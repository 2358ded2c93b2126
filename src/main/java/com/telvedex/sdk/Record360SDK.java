package com.telvedex.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import ch.qos.logback.classic.Level;

import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.utils.FileLoggingTree;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/** The SDK's global configuration. */
public class Record360SDK {

    /** Local timestamps of stored records (createdAt and similar), without a zone. */
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    /** Timestamps of the server's V2 (GraphQL) API, ISO 8601 in UTC. */
    public static final SimpleDateFormat V2_SERVER_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        V2_SERVER_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The backend's address, without a trailing slash. The system property backend.baseUrl
     * overrides it (runs on this machine point it at the local backend).
     */
    public static String baseUrl = System.getProperty("backend.baseUrl", "https://api.inspection-app.example");

    /** Whether HomeActivity plays the workflow's intro video after a sign-in. */
    public static boolean showIntroVideoOnLogin = true;

    /** The settings the host app registered, in its order; null before initialize. */
    public static Setting[] settings;

    /**
     * Must run once from the host's Application.onCreate, before any SDK screen: it keeps the
     * settings, sets up the database, builds the SDK's component and plants the file log that the
     * support log sends.
     */
    public static void initialize(Context context, Setting[] settings) {
        Context appContext = context.getApplicationContext();
        Record360SDK.settings = settings;
        boolean debug = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Timber.plant(new FileLoggingTree(appContext, debug, debug ? Level.DEBUG : Level.INFO));
        Realm.init(appContext);
        AppComponentHolder.initComponent(appContext);
    }

    /**
     * One entry of the settings screen. A key alone is shown as the SDK defines it; a default
     * value with isDisplayed sets a preference; a label with an address is a link.
     */
    public static class Setting {
        public final String setting;
        public final String defaultValue;
        public final boolean isDisplayed;
        public final String label;
        public final String address;

        public Setting(String setting) {
            this(setting, null, true, null, null);
        }

        public Setting(String setting, String defaultValue, boolean isDisplayed) {
            this(setting, defaultValue, isDisplayed, null, null);
        }

        public Setting(String setting, String label, String address) {
            this(setting, null, true, label, address);
        }

        private Setting(String setting, String defaultValue, boolean isDisplayed, String label, String address) {
            this.setting = setting;
            this.defaultValue = defaultValue;
            this.isDisplayed = isDisplayed;
            this.label = label;
            this.address = address;
        }
    }
}
