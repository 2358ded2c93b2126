/*
 * Implements Dagger's MembersInjector for Record360PdfFragment. It holds one provider per injected
 * field, and injectMembers asks each provider for a value and assigns it to the matching
 * package-visible field of the fragment. Each static inject method sets a single field and can
 * also be called on its own.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Record360PdfFragment_MembersInjector implements MembersInjector<Record360PdfFragment> {
  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<TemplateConfigReader> templateManagerProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public Record360PdfFragment_MembersInjector(
      Provider<TransactionManager> transactionManagerProvider,
      Provider<TemplateConfigReader> templateManagerProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.transactionManagerProvider = transactionManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public void injectMembers(Record360PdfFragment instance) {
    // Fields are set in the order transaction manager, template reader, realm manager; if a
    // provider throws, the fields after it stay unset.
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
  }

  public static void injectTransactionManager(Record360PdfFragment instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectTemplateManager(Record360PdfFragment instance,
      TemplateConfigReader templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectRealmManager(Record360PdfFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
