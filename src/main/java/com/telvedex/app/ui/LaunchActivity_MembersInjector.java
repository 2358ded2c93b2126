/*
 * Static helpers that set LaunchActivity's realm and transaction manager fields directly.
 * DaggerAppComponent calls them during injection, while injectMembers does nothing.
 */
package com.telvedex.app.ui;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {

  @Override
  public void injectMembers(LaunchActivity instance) {
  }

  /**
   * Writes the field directly, so that field must stay visible to this package.
   */
  public static void injectRealmManager(LaunchActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectTransactionManager(LaunchActivity instance, TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }
}
