package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

/**
 * Each method assigns a field directly, so those fields in MediaDetailActivity must stay visible
 * within this package.
 */
public final class MediaDetailActivity_MembersInjector implements MembersInjector<MediaDetailActivity> {
    public static void injectAnalyticsManager(MediaDetailActivity instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectTransactionManager(MediaDetailActivity instance, TransactionManager transactionManager) {
        instance.transactionManager = transactionManager;
    }

    public static void injectNotationManager(MediaDetailActivity instance, MediaNotationManager notationManager) {
        instance.notationManager = notationManager;
    }
}
