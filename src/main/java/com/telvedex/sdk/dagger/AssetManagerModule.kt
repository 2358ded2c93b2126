/*
 * Dagger module that builds one AssetManager from five injected dependencies and keeps it in a
 * field. Each later call on this module object returns that same object.
 */
package com.telvedex.sdk.dagger

import android.content.Context
import com.telvedex.sdk.manager.AssetManager
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.network.Record360Api
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class AssetManagerModule {
    private var assetManager: AssetManager? = null

    @Provides
    @Singleton
    fun provideAssetManager(context: Context,
                          realmManager: RealmManager,
                          record360Api: Record360Api,
                          templateManager: TemplateConfigReader,
                          transactionManager: TransactionManager) : AssetManager {
        // Once the field is set, arguments passed on later calls are ignored, and the dependencies
        // from the first call stay in use.
        if (assetManager == null) {
            assetManager = AssetManager(context, realmManager, record360Api, templateManager, transactionManager)
        }
        return assetManager as AssetManager
    }
}
