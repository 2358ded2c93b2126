/*
 * Declares the Dagger component that combines the SDK modules into one singleton-scoped graph for
 * the app. Its single injection target is LaunchActivity, and DaggerAppComponent implements it.
 */
package com.telvedex.app.di;

import com.telvedex.app.ui.LaunchActivity;
import com.telvedex.sdk.dagger.AnalyticsModule;
import com.telvedex.sdk.dagger.AppModule;
import com.telvedex.sdk.dagger.CacheModule;
import com.telvedex.sdk.dagger.ConditionalManagerModule;
import com.telvedex.sdk.dagger.ContextManagerModule;
import com.telvedex.sdk.dagger.GsonModule;
import com.telvedex.sdk.dagger.NetworkModule;
import com.telvedex.sdk.dagger.RealmModule;
import com.telvedex.sdk.dagger.SettingsModule;
import com.telvedex.sdk.dagger.TransactionModule;
import com.telvedex.sdk.dagger.TransactionModule2;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {
    ConditionalManagerModule.class,
    AppModule.class,
    AnalyticsModule.class,
    NetworkModule.class,
    GsonModule.class,
    TransactionModule2.class,
    RealmModule.class,
    SettingsModule.class,
    CacheModule.class,
    TransactionModule.class,
    ContextManagerModule.class
})
@Singleton
public interface AppComponent {

  // Fills the injected fields of an existing activity from this graph. The activity must call it
  // itself, since Dagger does not create activities.
  void inject(LaunchActivity activity);
}
