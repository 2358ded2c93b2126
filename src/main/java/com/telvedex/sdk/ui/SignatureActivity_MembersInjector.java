/*
 * Injects SignatureActivity from three providers passed to the constructor, which are templates,
 * transactions and storage. injectMembers pulls one value from each provider and writes it through
 * the matching static setter. Unlike the component-based injectors, nothing here reads
 * AppComponentHolder, and SignatureActivity.onCreate itself uses the component rather than this
 * class.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureActivity_MembersInjector implements MembersInjector<SignatureActivity> {
  /**
   * The providers are held for the injector's lifetime. Whether get returns a shared or a new
   * instance depends on how each provider was bound.
   */
  private final Provider<TemplateConfigReader> templateManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  public SignatureActivity_MembersInjector(Provider<TemplateConfigReader> templateManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.templateManagerProvider = templateManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public void injectMembers(SignatureActivity instance) {
    // Each field gets a fresh get call on every injection, in the order templates, transactions,
    // storage.
    injectTemplateManager(instance, templateManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
  }


  /**
   * The setters store the argument as given, with no null check, and can be called on their own.
   */
  public static void injectTemplateManager(SignatureActivity instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectTransactionManager(SignatureActivity instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectStorageManager(SignatureActivity instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }
}
