package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

/**
 * Dagger injector for SignatureActivity. onCreate calls inject before super.onCreate, so all three
 * fields are set before onResume or accept use them.
 */
public final class SignatureActivity_MembersInjector implements MembersInjector<SignatureActivity> {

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
