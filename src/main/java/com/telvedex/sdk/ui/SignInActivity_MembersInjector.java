/*
 * Injects SignInActivity through the injectSignInActivity method of the component held by
 * AppComponentHolder. The five static setters each assign one field: analytics tracker, GraphQL
 * API, Realm manager, upload tracker or Gson.
 */
package com.telvedex.sdk.ui;

import com.google.gson.Gson;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.UploadProgressTracker;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.MembersInjector;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  @Override
  public void injectMembers(SignInActivity instance) {
    // The component is fetched on each call, and the static setters are not used on this path.
    AppComponentHolder.getComponent().injectSignInActivity(instance);
  }


  public static void injectAnalyticsManager(SignInActivity instance,
      AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRecord360GraphQLApi(SignInActivity instance,
      Record360GraphQLApi record360GraphQLApi) {
    instance.record360GraphQLApi = record360GraphQLApi;
  }

  public static void injectRealmManager(SignInActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  /**
   * An UploadProgressTracker is stored in the field named uploadManager.
   */
  public static void injectUploadManager(SignInActivity instance,
      UploadProgressTracker uploadManager) {
    instance.uploadManager = uploadManager;
  }

  /**
   * The Gson instance is stored as given, so the activity uses whichever configuration the caller
   * built.
   */
  public static void injectGson(SignInActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
