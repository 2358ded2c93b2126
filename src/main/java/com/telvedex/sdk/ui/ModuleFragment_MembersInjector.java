package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.PdfTemplateManager;
import com.telvedex.sdk.manager.RealmManager;

import dagger.MembersInjector;

/**
 * These assign ModuleFragment fields directly; ModuleFragment needs them set before onCreateView,
 * which uses realmManager.
 */
public final class ModuleFragment_MembersInjector implements MembersInjector<ModuleFragment> {
    public static void injectPdfManager(ModuleFragment instance, PdfTemplateManager pdfManager) {
        instance.pdfManager = pdfManager;
    }

    public static void injectRealmManager(ModuleFragment instance, RealmManager realmManager) {
        instance.realmManager = realmManager;
    }

    public static void injectAnalyticsManager(ModuleFragment instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
