/*
 * Dagger module that supplies the PdfTemplateManager. It builds the manager on the first request
 * from the context, download client, network status manager, Realm manager and template reader,
 * then returns that same instance.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.DownloadClient;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.PdfTemplateManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ReportModule2 {
    private PdfTemplateManager reportManager;

    @Provides
    @Singleton
    public PdfTemplateManager providePdfTemplateManager(Context context, DownloadClient downloadClient,
                                                 NetworkStatusManager networkStatusManager, RealmManager realmManager, TemplateConfigReader templateConfigReader) {
        // Once the field is set, the arguments of later calls are ignored.
        if (reportManager == null) {
            reportManager = new PdfTemplateManager (context, downloadClient, networkStatusManager, realmManager, templateConfigReader);
        }
        return reportManager;
    }
}
