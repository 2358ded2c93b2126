/*
 * Dagger module that provides a ConditionalManager and keeps it in a field.
 */
package com.telvedex.sdk.dagger

import android.content.Context
import com.telvedex.sdk.manager.ConditionalManager
import com.telvedex.sdk.manager.RealmManager
import dagger.Module
import dagger.Provides

@Module
internal open class ConditionalManagerModule {
    private var conditionalManager : ConditionalManager? = null
    /**
     * There is no scope annotation, but the null check still returns the first instance this
     * module object built.
     */
    @Provides
    fun provideConditionalManager(context: Context, realmManager: RealmManager) : ConditionalManager {
        if (conditionalManager == null) {
            conditionalManager = ConditionalManager(context, realmManager)
        }
        return conditionalManager as ConditionalManager
    }
}
