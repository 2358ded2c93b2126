package com.telvedex.sdk.dagger

import android.content.Context
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.RealmManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class AnalyticsModule {
    private var analyticsManager: AnalyticsTracker? = null
    @Provides
    @Singleton
    fun provideAnalyticsManager(context: Context, realmManager: RealmManager) : AnalyticsTracker {
        // The cached field makes this module object return one AnalyticsTracker for its lifetime,
        // however often it is called.
        if (analyticsManager == null) {
            analyticsManager = AnalyticsTracker(context, realmManager)
        }
        return analyticsManager as AnalyticsTracker
    }
}
