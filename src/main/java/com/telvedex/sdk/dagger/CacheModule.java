/*
 * Builds a TemplateConfigReader from a Context and a RealmManager on first request and keeps it in
 * a field.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;

import dagger.Module;
import dagger.Provides;

@Module
public class CacheModule {
    private TemplateConfigReader cacheManager;

    /**
     * This method has no scope annotation, yet the field still makes one module object return one
     * reader.
     */
    @Provides
    public TemplateConfigReader provideTemplateConfigReader(Context context, RealmManager realmManager) {
        if (cacheManager == null) {
            cacheManager = new TemplateConfigReader(context, realmManager);
        }
        return cacheManager;
    }
}
