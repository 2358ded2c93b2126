/*
 * Builds and caches two collaborators: a TransactionManager assembled from ten injected
 * dependencies, and a MediaNotationManager built from a Context, that TransactionManager and a
 * TemplateConfigReader. Each is created on its first request, and the same object is returned
 * afterwards. So the TransactionManager must be resolvable before the MediaNotationManager can be
 * built.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.ConditionalManager;
import com.telvedex.sdk.manager.LocationTracker;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressTracker;
import com.telvedex.sdk.manager.MediaNotationManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TransactionModule {
    private TransactionManager transactionManager;
    private MediaNotationManager transactionWorker;

    @Provides
    @Singleton
    public MediaNotationManager provideMediaNotationManager(Context context, TransactionManager transactionManager, TemplateConfigReader cacheManager) {
        // The TransactionManager argument is used only on this first construction; for example, a
        // later call that passes a different TransactionManager still returns the original
        // MediaNotationManager.
        if (transactionWorker == null) {
            transactionWorker = new MediaNotationManager(context,transactionManager, cacheManager);
        }
        return transactionWorker;
    }

    @Provides
    @Singleton
    public TransactionManager provideTransactionManager(
            Context context,
            AnalyticsTracker analyticsManager,
            ConditionalManager contentManager,
            Gson gson,
            RealmManager realmManager,
            TemplateConfigReader cacheManager,
            LocationTracker sessionStore,
            StorageManager storageManager,
            SettingsManager settingsManager,
            UploadProgressTracker exportManager
    ) {
        // Once the field is set, the ten arguments are ignored on later calls.
        if (transactionManager == null) {
            transactionManager = new TransactionManager(context,analyticsManager, contentManager, gson, realmManager, cacheManager, sessionStore,storageManager,settingsManager,exportManager);
        }

        return transactionManager;
    }
}
