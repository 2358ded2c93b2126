/*
 * Writes each dependency straight into the package-private fields of Record360Activity, which is
 * why this holder has to stay in the same package. Each method is a bare assignment with no null
 * check, so a null argument leaves the field null until the next injection overwrites it.
 */
package com.telvedex.sdk;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.network.Record360Api;

/**
 * Sets Record360Activity's injected fields; both components call it for the activity and its
 * subclasses.
 */
public final class ActivityMembersInjector {

  /**
   * Private so the holder is never instantiated; only its static methods are called.
   */
  private ActivityMembersInjector() {
  }

  public static void injectRealmManager(Record360Activity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectSettingsManager(Record360Activity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectTransactionManager(Record360Activity instance, TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectRecord360Api(Record360Activity instance, Record360Api record360Api) {
    instance.record360Api = record360Api;
  }
}
