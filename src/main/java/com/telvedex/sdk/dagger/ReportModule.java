/*
 * Builds one SupportLogSender from a RealmManager, a Record360Api, a StorageManager and a Context
 * on first request and keeps it in a field for later calls.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.SupportLogSender;
import com.telvedex.sdk.network.Record360Api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ReportModule {
    private SupportLogSender reportManager;

    @Provides
    @Singleton
    public SupportLogSender provideSupportLogSender(RealmManager realmManager, Record360Api record360Api,  StorageManager storageManager,Context context) {
        // Later calls skip construction and ignore their arguments.
        if (reportManager == null) {
            reportManager = new SupportLogSender(realmManager, record360Api, storageManager,context);
        }
        return reportManager;
    }
}
