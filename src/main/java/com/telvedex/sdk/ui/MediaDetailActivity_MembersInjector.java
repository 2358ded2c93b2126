/*
 * Fills a MediaDetailActivity's analytics, transaction and notation fields from three providers.
 * injectMembers takes one value from each provider in a fixed order (analytics, transaction,
 * notation) and hands it to a static setter that writes the field directly. The setters can also
 * be called alone to set one field without asking the other providers for anything.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaDetailActivity_MembersInjector implements MembersInjector<MediaDetailActivity> {
    /**
     * Each provider is stored, not its value, so every injectMembers call asks for a value again.
     */
    private final Provider<AnalyticsTracker> analyticsManagerProvider;
    private final Provider<TransactionManager> transactionManagerProvider;
    private final Provider<MediaNotationManager> notationManagerProvider;

    public MediaDetailActivity_MembersInjector(Provider<AnalyticsTracker> analyticsManagerProvider, Provider<TransactionManager> transactionManagerProvider, Provider<MediaNotationManager> notationManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.transactionManagerProvider = transactionManagerProvider;
        this.notationManagerProvider = notationManagerProvider;
    }

    @Override
    public void injectMembers(MediaDetailActivity instance) {
        // get() runs once per field per call, so the provider decides whether separate activities
        // share one instance or get new ones.
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
        injectTransactionManager(instance, transactionManagerProvider.get());
        injectNotationManager(instance, notationManagerProvider.get());
    }

    /**
     * The setter writes the field directly, so the activity's field must not be private.
     */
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
