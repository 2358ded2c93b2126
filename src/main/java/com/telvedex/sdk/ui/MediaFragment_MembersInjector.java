package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

/**
 * These assign MediaFragment fields directly, so the fields must remain non-private and in this
 * package.
 */
public final class MediaFragment_MembersInjector implements MembersInjector<MediaFragment> {
    public static void injectTransactionManager(MediaFragment instance, TransactionManager transactionManager) {
        instance.transactionManager = transactionManager;
    }

    public static void injectTemplateManager(MediaFragment instance, TemplateConfigReader templateManager) {
        instance.templateManager = templateManager;
    }

    public static void injectAnalyticsManager(MediaFragment instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
