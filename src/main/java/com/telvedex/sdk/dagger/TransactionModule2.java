/*
 * Dagger module that supplies one ModuleTabManager. It is built on the first request from the
 * Realm manager, template reader and TransactionManager, then returned from its field on every
 * later call.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.ModuleTabManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TransactionModule2 {
    private ModuleTabManager transactionManager;

    @Provides
    @Singleton
    public ModuleTabManager provideModuleTabManager(RealmManager realmManager, TemplateConfigReader templateConfigReader, TransactionManager transactionManagerInstance) {
        if (transactionManager == null) {
            transactionManager = new ModuleTabManager(realmManager, templateConfigReader, transactionManagerInstance);
        }
        return transactionManager;
    }
}
