package com.telvedex.sdk.dagger

import android.content.Context
import com.telvedex.sdk.manager.AnalyticsManager
import com.telvedex.sdk.manager.RealmManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class AnalyticsModule {
    private var analyticsManager: AnalyticsManager? = null
    @Provides
    @Singleton
    fun provideAnalyticsManager(context: Context, realmManager: RealmManager) : AnalyticsManager {
        // The cached field makes this module object return one AnalyticsManager for its lifetime,
        // however often it is called.
        if (analyticsManager == null) {
            analyticsManager = AnalyticsManager(context, realmManager)
        }
        return analyticsManager as AnalyticsManager
    }
}
