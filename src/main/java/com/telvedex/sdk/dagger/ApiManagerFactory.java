/*
 * Builds a WorkflowDownloader on demand for Dagger. get() pulls a RealmManager and a Record360Api
 * from the two stored providers and hands them, with the module, to the static provideApiManager
 * helper. That helper calls WorkflowManagerModule.provideWorkflowManager and refuses a null
 * result.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.WorkflowDownloader;
import com.telvedex.sdk.network.Record360Api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiManagerFactory implements Provider {
    private final WorkflowManagerModule module;
    private final Provider<RealmManager> realmManagerProvider;
    private final Provider<Record360Api> recordApiProvider;

    public ApiManagerFactory(WorkflowManagerModule module, Provider<RealmManager> realmManagerProvider, Provider<Record360Api> recordApiProvider) {
        this.module = module;
        this.realmManagerProvider = realmManagerProvider;
        this.recordApiProvider = recordApiProvider;
    }

    public static ApiManagerFactory create(WorkflowManagerModule module, Provider<RealmManager> realmManagerProvider, Provider<Record360Api> recordApiProvider) {
        return new ApiManagerFactory(module, realmManagerProvider, recordApiProvider);
    }

    public static WorkflowDownloader provideApiManager(WorkflowManagerModule module, RealmManager realmManager, Record360Api record360Api) {
        WorkflowDownloader workflowDownloader = module.provideWorkflowManager(realmManager, record360Api);
        // A null from the module throws a NullPointerException with this message, so a null never
        // reaches an injection site.
        Preconditions.checkNotNull(workflowDownloader, "Cannot return null from a non-@Nullable @Provides method");
        return workflowDownloader;
    }

    @Override
    public WorkflowDownloader get() {
        // Both providers are asked on every call, before the module runs.
        return provideApiManager(module, realmManagerProvider.get(), recordApiProvider.get());
    }
}
