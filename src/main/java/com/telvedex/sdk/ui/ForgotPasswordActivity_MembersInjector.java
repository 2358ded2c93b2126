/*
 * Injects ForgotPasswordActivity by handing the instance to the component from AppComponentHolder
 * instead of holding Providers; the two static methods assign its API and analytics fields
 * directly.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.network.Record360Api;

import dagger.MembersInjector;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // A component must already be held by AppComponentHolder here, and that component decides
    // which fields are set.
    AppComponentHolder.getComponent().injectForgotPasswordActivity(instance);
  }

  public static void injectRecord360Api(ForgotPasswordActivity instance,
      Record360Api record360Api) {
    instance.record360Api = record360Api;
  }

  public static void injectAnalyticsManager(ForgotPasswordActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
