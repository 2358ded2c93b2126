/*
 * Adapts BackupModule's CameraRecorder method to a javax.inject Provider. get() pulls a Context,
 * SettingsManager, StorageManager and TransactionManager from their providers and hands them to
 * the module. The static proxy method makes the same call without providers and rejects a null
 * result.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.CameraRecorder;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CameraRecorder through BackupModule.provideCameraRecorder. The single instance comes
 * from the module's field, not from this factory.
 */
public final class BackupManagerFactory implements Provider<CameraRecorder> {
  private final BackupModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  /**
   * Stores the module and the four providers as given; nothing is resolved until get() runs.
   */
  public BackupManagerFactory(
      BackupModule module,
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  /**
   * Equivalent to calling the constructor, with the same argument order.
   */
  public static BackupManagerFactory create(
      BackupModule module,
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    return new BackupManagerFactory(
        module,
        contextProvider,
        settingsManagerProvider,
        storageManagerProvider,
        transactionManagerProvider);
  }

  public static CameraRecorder proxyProvideBackupManager(
      BackupModule instance,
      Context context,
      SettingsManager settingsManager,
      StorageManager storageManager,
      TransactionManager transactionManager) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideCameraRecorder(
            context, settingsManager, storageManager, transactionManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CameraRecorder get() {
    // Every dependency provider is queried on each get(), even when the module already holds a
    // CameraRecorder and will ignore the arguments; for example, a second get() still resolves a
    // TransactionManager before it returns the first recorder.
    return proxyProvideBackupManager(
        module,
        contextProvider.get(),
        settingsManagerProvider.get(),
        storageManagerProvider.get(),
        transactionManagerProvider.get());
  }
}
