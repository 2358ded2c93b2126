/*
 * Dagger provider for ModuleTabManager, backed by TransactionModule2. get() resolves a
 * RealmManager, a TemplateConfigReader and a TransactionManager from the three stored providers,
 * in that order. It passes them, with the module, to the static provideModuleTabManager helper,
 * which calls the module and turns a null result into a NullPointerException.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.ModuleTabManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionModule_Factory implements Provider {
    private final TransactionModule2 module;
    private final Provider<RealmManager> realmManagerProvider;
    private final Provider<TemplateConfigReader> templateConfigReaderProvider;
    private final Provider<TransactionManager> transactionManagerProvider;

    public TransactionModule_Factory(TransactionModule2 module, Provider<RealmManager> realmManagerProvider, Provider<TemplateConfigReader> templateConfigReaderProvider, Provider<TransactionManager> transactionManagerProvider) {
        this.module = module;
        this.realmManagerProvider = realmManagerProvider;
        this.templateConfigReaderProvider = templateConfigReaderProvider;
        this.transactionManagerProvider = transactionManagerProvider;
    }

    /**
     * Builds the factory without touching any provider, so dependencies are resolved only when
     * get() runs.
     */
    public static TransactionModule_Factory create(TransactionModule2 module, Provider<RealmManager> realmManagerProvider, Provider<TemplateConfigReader> templateConfigReaderProvider, Provider<TransactionManager> transactionManagerProvider) {
        return new TransactionModule_Factory(module, realmManagerProvider, templateConfigReaderProvider, transactionManagerProvider);
    }

    public static ModuleTabManager provideModuleTabManager(TransactionModule2 module, RealmManager realmManager, TemplateConfigReader templateConfigReader, TransactionManager transactionManager) {
        ModuleTabManager moduleTabManager = module.provideModuleTabManager(realmManager, templateConfigReader, transactionManager);
        Preconditions.checkNotNull(moduleTabManager, "Cannot return null from a non-@Nullable @Provides method");
        return moduleTabManager;
    }

    @Override
    public ModuleTabManager get() {
        // The three providers are asked on every call, but the module uses their values only the
        // first time and then returns its cached ModuleTabManager. A TransactionManager obtained
        // on a later call is discarded.
        return provideModuleTabManager(module, realmManagerProvider.get(), templateConfigReaderProvider.get(), transactionManagerProvider.get());
    }
}
