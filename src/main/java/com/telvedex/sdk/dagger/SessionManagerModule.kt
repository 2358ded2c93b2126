/*
 * Dagger module that builds one SessionManager and keeps it in a field, so repeated calls on this
 * module object return the same instance.
 */
package com.telvedex.sdk.dagger

import android.content.Context
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.SessionManager
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.UploadProgressTracker
import com.telvedex.sdk.network.Record360Api
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class SessionManagerModule {
    private var sessionManager: SessionManager? = null
    @Provides
    @Singleton
    fun provideSessionManager(context: Context,
                                   realmManager: RealmManager,
                                   record360Api: Record360Api,
                                   templateManager: TemplateConfigReader,
                                   uploadManager: UploadProgressTracker) : SessionManager {
        // Constructing a SessionManager loads its session settings and checks the current session
        // right away. So the first call here already reads Realm and may start the session timer.
        if (sessionManager == null) {
            sessionManager = SessionManager(context, realmManager, record360Api, templateManager, uploadManager)
        }
        return sessionManager as SessionManager
    }
}
