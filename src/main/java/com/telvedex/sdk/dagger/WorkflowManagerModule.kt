package com.telvedex.sdk.dagger

import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.WorkflowDownloader
import com.telvedex.sdk.network.Record360Api
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class WorkflowManagerModule {
    private var workflowManager: WorkflowDownloader? = null
    @Provides
    @Singleton
    fun provideWorkflowManager(realmManager: RealmManager, record360Api: Record360Api) : WorkflowDownloader {
        // The first call builds the WorkflowDownloader. Later calls ignore their arguments and return
        // that instance.
        if (workflowManager == null) {
            workflowManager = WorkflowDownloader(realmManager, record360Api)
        }
        return workflowManager as WorkflowDownloader
    }
}
