/*
 * Fills a MediaFullPreviewActivity's transaction and analytics fields. injectMembers asks the two
 * providers in that order and assigns each value through a static setter. The setters can also set
 * a single field without touching the other provider.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaFullPreviewActivity_MembersInjector implements MembersInjector<MediaFullPreviewActivity> {
    private final Provider<TransactionManager> transactionManagerProvider;
    private final Provider<AnalyticsTracker> analyticsManagerProvider;

    public MediaFullPreviewActivity_MembersInjector(Provider<TransactionManager> transactionManagerProvider, Provider<AnalyticsTracker> analyticsManagerProvider) {
        this.transactionManagerProvider = transactionManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public void injectMembers(MediaFullPreviewActivity instance) {
        // One get() per field per call. Swapping these two lines changes only the order in which
        // the providers run.
        injectTransactionManager(instance, transactionManagerProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    /**
     * The field is written directly, so it cannot be private in the activity.
     */
    public static void injectTransactionManager(MediaFullPreviewActivity instance, TransactionManager transactionManager) {
        instance.transactionManager = transactionManager;
    }

    public static void injectAnalyticsManager(MediaFullPreviewActivity instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
