package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

/**
 * Direct field assignment requires MediaFullPreviewActivity's fields to stay accessible from this
 * package.
 */
public final class MediaFullPreviewActivity_MembersInjector implements MembersInjector<MediaFullPreviewActivity> {
    public static void injectTransactionManager(MediaFullPreviewActivity instance, TransactionManager transactionManager) {
        instance.transactionManager = transactionManager;
    }

    public static void injectAnalyticsManager(MediaFullPreviewActivity instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
