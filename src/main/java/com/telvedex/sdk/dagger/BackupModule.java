/*
 * Creates one CameraRecorder on first request from the four injected collaborators and caches it
 * in a field, so later calls return that object.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.CameraRecorder;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BackupModule {
    private CameraRecorder backupManager;

    @Provides
    @Singleton
    public CameraRecorder provideCameraRecorder(Context context, SettingsManager settingsManager, StorageManager storageManager, TransactionManager transactionManager) {
        // After the first call the arguments are ignored, so a different StorageManager passed
        // later has no effect.
        if (backupManager == null) {
            backupManager = new CameraRecorder(context,settingsManager, storageManager, transactionManager);
        }
        return backupManager;
    }

}
