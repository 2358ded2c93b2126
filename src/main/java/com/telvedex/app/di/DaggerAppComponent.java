/*
 * Implements AppComponent by wiring the SDK's factories into a graph of providers. The builder
 * collects module instances and makes defaults for every module except AppModule, which must be
 * supplied. The constructor runs initialize once, and initialize creates the providers in
 * dependency order so each comes after the providers it takes. Providers wrapped in DoubleCheck
 * cache their first result and act as singletons for this component's life; the template config
 * reader and conditional manager providers are not wrapped, and getRecord360Api builds a new API
 * on each call. inject copies values from these providers into a LaunchActivity.
 */
package com.telvedex.app.di;

import android.content.Context;

import com.google.gson.Gson;
import com.telvedex.app.ui.LaunchActivity;
import com.telvedex.app.ui.LaunchActivity_MembersInjector;
import com.telvedex.sdk.ActivityMembersInjector;
import com.telvedex.sdk.dagger.AnalyticsModule;
import com.telvedex.sdk.dagger.AppModule;
import com.telvedex.sdk.dagger.CacheManagerFactory;
import com.telvedex.sdk.dagger.CacheModule;
import com.telvedex.sdk.dagger.ConditionalManagerModule;
import com.telvedex.sdk.dagger.ContentManagerFactory;
import com.telvedex.sdk.dagger.ContextFactory;
import com.telvedex.sdk.dagger.ContextManagerModule;
import com.telvedex.sdk.dagger.ContextManagerModule_Factory;
import com.telvedex.sdk.dagger.GsonModule;
import com.telvedex.sdk.dagger.GsonModule_Factory;
import com.telvedex.sdk.dagger.NetworkModule;
import com.telvedex.sdk.dagger.RealmManagerFactory;
import com.telvedex.sdk.dagger.RealmModule;
import com.telvedex.sdk.dagger.Record360ApiFactory;
import com.telvedex.sdk.dagger.SessionManagerFactory;
import com.telvedex.sdk.dagger.SessionStoreFactory;
import com.telvedex.sdk.dagger.SettingsManagerFactory;
import com.telvedex.sdk.dagger.SettingsModule;
import com.telvedex.sdk.dagger.StorageManagerFactory;
import com.telvedex.sdk.dagger.TransactionManagerFactory;
import com.telvedex.sdk.dagger.TransactionModule;
import com.telvedex.sdk.dagger.TransactionModule2;
import com.telvedex.sdk.dagger.TransactionModule_Factory;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.ConditionalManager;
import com.telvedex.sdk.manager.LocationTracker;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressTracker;
import com.telvedex.sdk.network.Record360Api;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

  /**
   * Every provider field is assigned once in initialize and never reassigned.
   */
  private Provider<Gson> gsonProvider;
  private Provider<Context> contextProvider;
  private Provider<StorageManager> storageManagerProvider;
  private Provider<RealmManager> realmManagerProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<TemplateConfigReader> templateConfigReaderProvider;
  private Provider<ConditionalManager> conditionalManagerProvider;
  private Provider<LocationTracker> locationTrackerProvider;
  private Provider<SettingsManager> settingsManagerProvider;
  private Provider<UploadProgressTracker> uploadProgressTrackerProvider;
  private Provider<TransactionManager> transactionManagerProvider;
  /**
   * Kept only so getRecord360Api can pass it on each call, since no provider holds the API.
   */
  private NetworkModule apiModule;

  /**
   * Private, so instances come only from Builder.build, which has already filled every module
   * field.
   */
  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.apiModule = builder.networkModule;
    // DoubleCheck memoizes: the first get() calls the factory and later calls return that same
    // object, with thread-safe double-checked locking.
    this.gsonProvider = DoubleCheck.provider(
        GsonModule_Factory.create(
            builder.gsonModule));
    this.contextProvider =
        DoubleCheck.provider(
            ContextFactory.create(builder.appModule));
    this.storageManagerProvider =
        DoubleCheck.provider(
            StorageManagerFactory.create(builder.appModule, contextProvider));
    // The realm manager takes the context and storage manager providers, so both must be assigned
    // above it; moving this line earlier would pass a null provider into the factory.
    this.realmManagerProvider =
        DoubleCheck.provider(
            RealmManagerFactory.create(
                builder.realmModule, contextProvider, storageManagerProvider));
    // Depends on the realm manager provider, so it must follow it.
    this.analyticsTrackerProvider =
        DoubleCheck.provider(
            SessionManagerFactory.create(
                builder.analyticsModule, contextProvider, realmManagerProvider));
    // Not wrapped in DoubleCheck, so each get() calls the factory again. The transaction manager
    // below receives this provider itself, not a single instance.
    this.templateConfigReaderProvider =
        CacheManagerFactory.create(builder.cacheModule, contextProvider, realmManagerProvider);
    this.conditionalManagerProvider =
        ContentManagerFactory.create(
            builder.conditionalManagerModule, contextProvider, realmManagerProvider);
    this.locationTrackerProvider =
        DoubleCheck.provider(SessionStoreFactory.create(builder.appModule));
    this.settingsManagerProvider =
        DoubleCheck.provider(
            SettingsManagerFactory.create(builder.settingsModule, contextProvider));
    this.uploadProgressTrackerProvider =
        DoubleCheck.provider(
            ContextManagerModule_Factory.create(builder.uploadModule, contextProvider));
    // Takes ten providers, each assigned above. Reordering initialize so any of them comes later
    // would hand null to this factory.
    this.transactionManagerProvider =
        DoubleCheck.provider(
            TransactionManagerFactory.create(
                builder.transactionModule,
                contextProvider,
                analyticsTrackerProvider,
                conditionalManagerProvider,
                gsonProvider,
                realmManagerProvider,
                templateConfigReaderProvider,
                locationTrackerProvider,
                storageManagerProvider,
                settingsManagerProvider,
                uploadProgressTrackerProvider));
    DoubleCheck.provider(
        TransactionModule_Factory.create(
            builder.transactionModule2, realmManagerProvider, templateConfigReaderProvider, transactionManagerProvider));
  }

  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    // Base-class fields are set first through ActivityMembersInjector, then LaunchActivity's own
    // fields. The realm and transaction managers are injected twice, but both get() calls return
    // the same cached objects because those providers are DoubleCheck-wrapped.
    ActivityMembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    ActivityMembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    ActivityMembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    // Each injection builds a new Record360Api through getRecord360Api.
    ActivityMembersInjector.injectRecord360Api(instance, getRecord360Api());
    LaunchActivity_MembersInjector
        .injectRealmManager(instance, realmManagerProvider.get());
    LaunchActivity_MembersInjector
        .injectTransactionManager(instance, transactionManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(LaunchActivity activity) {
    injectLaunchActivity(activity);
  }

  public Record360Api getRecord360Api() {
    // Not cached: every call runs the provide method again with the singleton context, Gson and
    // realm manager.
    return Record360ApiFactory.proxyProvideRecord360Api(apiModule,
        contextProvider.get(),
        gsonProvider.get(),
        realmManagerProvider.get());
  }

  /**
   * Only appModule has a setter, so every other module always comes from the defaults made in
   * build.
   */
  public static final class Builder {

    private ConditionalManagerModule conditionalManagerModule;
    private AppModule appModule;
    private AnalyticsModule analyticsModule;
    private NetworkModule networkModule;
    private GsonModule gsonModule;
    private TransactionModule2 transactionModule2;
    private RealmModule realmModule;
    private SettingsModule settingsModule;
    private CacheModule cacheModule;
    private TransactionModule transactionModule;
    /**
     * The ContextManagerModule passed to ContextManagerModule_Factory for the upload progress
     * tracker provider.
     */
    private ContextManagerModule uploadModule;

    private Builder() {
    }

    /**
     * If appModule was never set, checkBuilderRequirement throws IllegalStateException, so
     * appModule(...) must be called before build.
     */
    public AppComponent build() {
      if (conditionalManagerModule == null) {
        this.conditionalManagerModule = new ConditionalManagerModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (transactionModule2 == null) {
        this.transactionModule2 = new TransactionModule2();
      }
      if (realmModule == null) {
        this.realmModule = new RealmModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (transactionModule == null) {
        this.transactionModule = new TransactionModule();
      }
      if (uploadModule == null) {
        this.uploadModule = new ContextManagerModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException, rather than failing later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
