/*
 * Fills a MediaFragment's transaction, template and analytics fields from three providers.
 * injectMembers asks the providers in that order and passes each value to a static setter that
 * assigns the field directly. Each setter can be used on its own to set just one field.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaFragment_MembersInjector implements MembersInjector<MediaFragment> {
    private final Provider<TransactionManager> transactionManagerProvider;
    /**
     * This provider yields a TemplateConfigReader, which goes into the fragment field named
     * templateManager.
     */
    private final Provider<TemplateConfigReader> templateManagerProvider;
    private final Provider<AnalyticsTracker> analyticsManagerProvider;

    public MediaFragment_MembersInjector(Provider<TransactionManager> transactionManagerProvider, Provider<TemplateConfigReader> templateManagerProvider, Provider<AnalyticsTracker> analyticsManagerProvider) {
        this.transactionManagerProvider = transactionManagerProvider;
        this.templateManagerProvider = templateManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public void injectMembers(MediaFragment instance) {
        // Each get() happens on every injectMembers call, so instance sharing depends on the
        // provider, not on this class.
        injectTransactionManager(instance, transactionManagerProvider.get());
        injectTemplateManager(instance, templateManagerProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    /**
     * The direct assignment means these fragment fields need at least package access.
     */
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
