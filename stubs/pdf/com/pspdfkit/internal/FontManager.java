// Plain stand-in for the PDF SDK: engine-wide services.
package com.pspdfkit.internal;

import android.content.Context;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.configuration.PdfConfiguration;

import java.util.UUID;

import com.pspdfkit.ui.fonts.Font;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class FontManager {

    private static final FontManager INSTANCE = new FontManager();

    private static Context applicationContext;

    private FontManager() {
    }

    public static FontManager getInstance() {
        return INSTANCE;
    }

    /** Set once the viewer is attached; null before that. */
    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static FontManager getFreeTextSupport() {
        return INSTANCE;
    }

    /** The stand-in draws free text with the system font, which is always there. */
    public boolean isSupported(PdfConfiguration configuration) {
        return true;
    }

    /** Form widgets belong to their fields and are not copied on their own. */
    public boolean isCopyable(Annotation annotation) {
        return annotation.getType() != AnnotationType.WIDGET;
    }

    /** The stand-in has no analytics client: events are made and dropped. */
    public Event createEvent(String name) {
        return new Event();
    }

    public static FontManager getAnalyticsClient() {
        return INSTANCE;
    }

    public static class Event {
        public Event addBookmark(Bookmark bookmark) {
            return this;
        }

        public Event addParameter(String name, String value) {
            return this;
        }

        public Event addParameter(String name, int value) {
            return this;
        }

        public void send() {
        }
    }

    /** No licence key is in the tree, so the licence includes no component. */
    public static License getLicense() {
        return License.NONE;
    }

    public static final class License {
        static final License NONE = new License();

        public boolean hasAnnotations() {
            return false;
        }

        public boolean isRedactionLicensed() {
            return false;
        }

        public boolean hasRedactionLicense() {
            return false;
        }

        public boolean allowsAnnotationReplies() {
            return false;
        }
    }

    /** The licence's component checks; with no key, every one refuses. */
    public static License getLicenseManager() {
        return License.NONE;
    }

    public static FontManager getUuidGenerator() {
        return INSTANCE;
    }

    public String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /** The stand-in draws text with the system's default typeface. */
    public Single<Font> getDefaultFont() {
        return Single.just(Font.DEFAULT);
    }

    public static FeatureChecker getFeatureChecker() {
        return new FeatureChecker();
    }

    public static FontManager getSchedulerProvider() {
        return INSTANCE;
    }

    public Scheduler getBackgroundScheduler() {
        return Schedulers.io();
    }
}
