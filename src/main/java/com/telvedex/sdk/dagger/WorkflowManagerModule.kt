package com.telvedex.sdk.dagger

import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.WorkflowManager
import com.telvedex.sdk.network.Record360Api
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class WorkflowManagerModule {
    private var workflowManager: WorkflowManager? = null
    @Provides
    @Singleton
    fun provideWorkflowManager(realmManager: RealmManager, record360Api: Record360Api) : WorkflowManager {
        // The first call builds the WorkflowManager. Later calls ignore their arguments and return
        // that instance.
        if (workflowManager == null) {
            workflowManager = WorkflowManager(realmManager, record360Api)
        }
        return workflowManager as WorkflowManager
    }
}
