/*
 * Offers only a static call to NetworkModule.provideRecord360GraphQLApi with a Context and a
 * RealmManager, throwing a NullPointerException if the module returns null; there is no Provider
 * instance here.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.network.Record360GraphQLApi;

import dagger.internal.Preconditions;

public final class Record360GraphQLApiFactory {
  public static Record360GraphQLApi proxyProvideRecord360GraphQLApi(
      NetworkModule instance, Context context, RealmManager realmManager) {
    return Preconditions.checkNotNull(
        instance.provideRecord360GraphQLApi(context, realmManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
