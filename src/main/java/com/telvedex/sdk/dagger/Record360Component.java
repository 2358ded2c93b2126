/*
 * Builds the SDK's object graph with Dagger's Provider and DoubleCheck types and uses it to fill
 * the members of activities, fragments and the upload service. The builder gathers the modules and
 * creates defaults for any left unset. The private constructor then turns the modules into a chain
 * of providers, with each factory taking the providers it depends on. Each inject method passes
 * its object to a populate method, which reads the providers and hands every value to that type's
 * members injector. Most managers are wrapped in DoubleCheck, so all injected objects in one
 * component share them. The REST API, GraphQL API and template reader come from a direct module
 * call on each injection.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.telvedex.sdk.ActivityMembersInjector;
import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.AssetManager;
import com.telvedex.sdk.manager.CameraRecorder;
import com.telvedex.sdk.manager.ConditionalManager;
import com.telvedex.sdk.manager.DownloadClient;
import com.telvedex.sdk.manager.LocationTracker;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.ModuleTabManager;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.PdfTemplateManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SessionManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.SupportLogSender;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressTracker;
import com.telvedex.sdk.manager.VoiceRecognitionManager;
import com.telvedex.sdk.manager.WorkflowDownloader;
import com.telvedex.sdk.network.Record360Api;
import com.telvedex.sdk.network.Record360GraphQLApi;
import com.telvedex.sdk.network.UploadService;
import com.telvedex.sdk.network.UploadService_MembersInjector;
import com.telvedex.sdk.ui.NorrilinActivity;
import com.telvedex.sdk.ui.NorrilinActivity_MembersInjector;
import com.telvedex.sdk.ui.ArchivedMediaDetailActivity;
import com.telvedex.sdk.ui.ArchivedMediaDetailActivity_MembersInjector;
import com.telvedex.sdk.ui.CompletionFragment;
import com.telvedex.sdk.ui.CompletionFragment_MembersInjector;
import com.telvedex.sdk.ui.FollowUpTaskDetailActivity;
import com.telvedex.sdk.ui.FollowUpTaskDetailActivity_MembersInjector;
import com.telvedex.sdk.ui.ForgotPasswordActivity;
import com.telvedex.sdk.ui.ForgotPasswordActivity_MembersInjector;
import com.telvedex.sdk.ui.FormFragment;
import com.telvedex.sdk.ui.FormFragment_MembersInjector;
import com.telvedex.sdk.ui.HomeActivity;
import com.telvedex.sdk.ui.HomeActivity_MembersInjector;
import com.telvedex.sdk.ui.IntroVideoActivity;
import com.telvedex.sdk.ui.IntroVideoActivity_MembersInjector;
import com.telvedex.sdk.ui.MediaDetailActivity;
import com.telvedex.sdk.ui.MediaDetailActivity_MembersInjector;
import com.telvedex.sdk.ui.MediaFragment;
import com.telvedex.sdk.ui.MediaFragment_MembersInjector;
import com.telvedex.sdk.ui.MediaFullPreviewActivity;
import com.telvedex.sdk.ui.MediaFullPreviewActivity_MembersInjector;
import com.telvedex.sdk.ui.ModuleFragment;
import com.telvedex.sdk.ui.ModuleFragment_MembersInjector;
import com.telvedex.sdk.ui.Record360PdfFragment;
import com.telvedex.sdk.ui.Record360PdfFragment_MembersInjector;
import com.telvedex.sdk.ui.RecordingActivity;
import com.telvedex.sdk.ui.RecordingActivity_MembersInjector;
import com.telvedex.sdk.ui.ReferenceCaptureActivity;
import com.telvedex.sdk.ui.ReferenceCaptureActivity_MembersInjector;
import com.telvedex.sdk.ui.ReferenceDecisionActivity;
import com.telvedex.sdk.ui.ReferenceDecisionActivity_MembersInjector;
import com.telvedex.sdk.ui.SettingsActivity;
import com.telvedex.sdk.ui.SettingsActivity_MembersInjector;
import com.telvedex.sdk.ui.SettingsPreferenceFragment;
import com.telvedex.sdk.ui.SettingsPreferenceFragment_MembersInjector;
import com.telvedex.sdk.ui.SignInActivity;
import com.telvedex.sdk.ui.SignInActivity_MembersInjector;
import com.telvedex.sdk.ui.SignatureActivity;
import com.telvedex.sdk.ui.SignatureActivity_MembersInjector;
import com.telvedex.sdk.ui.TaskCommentsFragment;
import com.telvedex.sdk.ui.TaskCommentsFragment_MembersInjector;
import com.telvedex.sdk.ui.TaskCreateBottomSheetFragment;
import com.telvedex.sdk.ui.TaskCreateBottomSheetFragment_MembersInjector;
import com.telvedex.sdk.ui.TaskDetailActivity;
import com.telvedex.sdk.ui.TaskDetailActivity_MembersInjector;
import com.telvedex.sdk.ui.TaskDetailsFragment;
import com.telvedex.sdk.ui.TaskDetailsFragment_MembersInjector;
import com.telvedex.sdk.ui.TasksActivity;
import com.telvedex.sdk.ui.TasksActivity_MembersInjector;
import com.telvedex.sdk.ui.ToolbarBarcodeScannerActivity;
import com.telvedex.sdk.ui.ToolbarBarcodeScannerActivity_MembersInjector;
import com.telvedex.sdk.ui.TransactionActivity;
import com.telvedex.sdk.ui.TransactionActivity_MembersInjector;
import com.telvedex.sdk.ui.UploadActivity;
import com.telvedex.sdk.ui.UploadActivity_MembersInjector;
import com.telvedex.sdk.ui.UploadLogActivity;
import com.telvedex.sdk.ui.UploadLogActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * One instance owns one set of scoped managers. Objects injected by two separately built
 * components therefore do not share managers, even when both components use the same module
 * instances.
 */
public final class Record360Component implements AppComponent {
  /**
   * Kept after construction because provideRecord360Api and provideRecord360GraphQLApi call this
   * module directly each time they run. The other modules are only needed while initialize builds
   * providers, so they are not stored.
   */
  private final NetworkModule apiModule;

  /**
   * Kept for the same reason as apiModule: provideTemplateManager calls it on every injection that
   * needs a template reader.
   */
  private final CacheModule templateModule;

  /**
   * Root of the graph, built from the AppModule alone. Nearly every other factory receives it, so
   * it is the first field initialize assigns.
   */
  private Provider<Context> contextProvider;

  /**
   * Scoped, and built from the AppModule and the context. The realm, transaction, camera and
   * support log providers take it, so it must exist before them.
   */
  private Provider<StorageManager> storageManagerProvider;

  /**
   * Scoped realm access, passed to more factories than any provider except the context. Every
   * consumer in this component receives the same RealmManager.
   */
  private Provider<RealmManager> realmManagerProvider;

  /**
   * Scoped, and built from the context and realm providers. Nearly every populate method injects
   * it, so objects in one component share a single AnalyticsTracker.
   */
  private Provider<AnalyticsTracker> analyticsManagerProvider;

  /**
   * Scoped Gson shared by the API factory, the transaction manager and the screens that take Gson
   * directly.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Not scoped. Only other providers read it (asset, session, support log and workflow); injected
   * objects get their REST API from provideRecord360Api instead.
   */
  private Provider<Record360Api> record360ApiProvider;

  /**
   * Not scoped. Several manager factories take it as a dependency, while screens receive their
   * reader from provideTemplateManager.
   */
  private Provider<TemplateConfigReader> templateManagerProvider;

  /**
   * Not scoped. Among the shown code, only the transaction manager's factory reads it.
   */
  private Provider<ConditionalManager> configManagerProvider;

  /**
   * Scoped and built from the AppModule alone, with no other provider as input.
   */
  private Provider<LocationTracker> locationManagerProvider;

  private Provider<SettingsManager> settingsManagerProvider;

  /**
   * Scoped. The transaction and session factories take it, and it is also injected directly into
   * the upload and sign-in screens.
   */
  private Provider<UploadProgressTracker> uploadManagerProvider;

  /**
   * Central scoped manager. The asset, camera, navigation and notation providers all take it, so
   * it must be assigned before any of them.
   */
  private Provider<TransactionManager> transactionManagerProvider;

  private Provider<AssetManager> assetManagerProvider;

  private Provider<CameraRecorder> cameraManagerProvider;

  /**
   * Built from its own module with no provider inputs, but the pdf and voice recognition providers
   * take it.
   */
  private Provider<DownloadClient> fileManagerProvider;

  private Provider<NetworkStatusManager> networkManagerProvider;

  private Provider<PdfTemplateManager> pdfManagerProvider;

  private Provider<ModuleTabManager> navigationManagerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<SupportLogSender> supportLogManagerProvider;

  /**
   * Depends on the transaction and template providers and is itself an input of the voice
   * recognition provider, which fixes its place in the build order.
   */
  private Provider<MediaNotationManager> notationManagerProvider;

  private Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider;

  private Provider<WorkflowDownloader> workflowManagerProvider;

  /**
   * Private, so instances come only from ComponentBuilder.build. That method replaces every null
   * module with a default and rejects a missing AppModule, so every argument here is non-null.
   */
  private Record360Component(final AnalyticsModule analyticsModule, final AssetManagerModule assetModule, final BackupModule backupModule, final ConditionalManagerModule configModule, final AppModule appModule, final NetworkModule apiModule, final SessionManagerModule2 fileModule, final GsonModule gsonModule, final ReportModule2 pdfModule, final RealmModule realmModule, final TransactionModule2 navigationModule, final SettingsModule2 networkModule, final SessionManagerModule sessionModule, final SettingsModule settingsModule, final ReportModule supportLogModule, final CacheModule templateModule, final TransactionModule transactionModule, final ContextManagerModule uploadModule, final EventManagerModule voiceModule, final WorkflowManagerModule workflowModule) {
    this.apiModule = apiModule;
    this.templateModule = templateModule;
    // Creates every provider before the constructor returns. As a result, no inject or provide
    // method can read a provider field while it is still null.
    initialize(analyticsModule, assetModule, backupModule, configModule, appModule, apiModule, fileModule, gsonModule, pdfModule, realmModule, navigationModule, networkModule, sessionModule, settingsModule, supportLogModule, templateModule, transactionModule, uploadModule, voiceModule, workflowModule);
  }

  // Scoped bindings are wrapped in DoubleCheck so each instance is created only once.
  private void initialize(final AnalyticsModule analyticsModule, final AssetManagerModule assetModule, final BackupModule backupModule, final ConditionalManagerModule configModule, final AppModule appModule, final NetworkModule apiModule, final SessionManagerModule2 fileModule, final GsonModule gsonModule, final ReportModule2 pdfModule, final RealmModule realmModule, final TransactionModule2 navigationModule, final SettingsModule2 networkModule, final SessionManagerModule sessionModule, final SettingsModule settingsModule, final ReportModule supportLogModule, final CacheModule templateModule, final TransactionModule transactionModule, final ContextManagerModule uploadModule, final EventManagerModule voiceModule, final WorkflowManagerModule workflowModule) {
    // Order is required here: each factory is handed the provider fields as they stand when its
    // line runs. Moving a line above one of its inputs would pass that factory a null provider.
    // DoubleCheck only defers creation until the first get(); it does not fix the order of
    // assignment.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModule));
    this.storageManagerProvider = DoubleCheck.provider(StorageManagerFactory.create(appModule, contextProvider));
    this.realmManagerProvider = DoubleCheck.provider(RealmManagerFactory.create(realmModule, contextProvider, storageManagerProvider));
    this.analyticsManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(analyticsModule, contextProvider, realmManagerProvider));
    this.gsonProvider = DoubleCheck.provider(GsonModule_Factory.create(gsonModule));
    // Not wrapped, so the component keeps no cached Record360Api. Whether repeated get() calls
    // return the same object is left to the factory and module.
    this.record360ApiProvider = Record360ApiFactory.create(apiModule, contextProvider, gsonProvider, realmManagerProvider);
    // Also unwrapped, like the API provider. It must still be assigned before the transaction,
    // asset, pdf, navigation, session, notation and voice providers, which all take it.
    this.templateManagerProvider = CacheManagerFactory.create(templateModule, contextProvider, realmManagerProvider);
    // Must precede the transaction manager provider, which is the only consumer of this provider
    // in the shown code.
    this.configManagerProvider = ContentManagerFactory.create(configModule, contextProvider, realmManagerProvider);
    this.locationManagerProvider = DoubleCheck.provider(SessionStoreFactory.create(appModule));
    this.settingsManagerProvider = DoubleCheck.provider(SettingsManagerFactory.create(settingsModule, contextProvider));
    this.uploadManagerProvider = DoubleCheck.provider(ContextManagerModule_Factory.create(uploadModule, contextProvider));
    // Takes ten providers: context, analytics, config, gson, realm, template, location, storage,
    // settings and upload. Every one of them is assigned above this line, so none is passed as
    // null.
    this.transactionManagerProvider = DoubleCheck.provider(TransactionManagerFactory.create(transactionModule, contextProvider, analyticsManagerProvider, configManagerProvider, gsonProvider, realmManagerProvider, templateManagerProvider, locationManagerProvider, storageManagerProvider, settingsManagerProvider, uploadManagerProvider));
    // Needs the transaction provider from the line above. It also uses the unscoped API provider
    // rather than provideRecord360Api.
    this.assetManagerProvider = DoubleCheck.provider(TransferManagerFactory.create(assetModule, contextProvider, realmManagerProvider, record360ApiProvider, templateManagerProvider, transactionManagerProvider));
    // Built from the module named backupModule, which the builder stores in its cameraModule
    // field. It needs settings, storage and transaction providers, all assigned earlier.
    this.cameraManagerProvider = DoubleCheck.provider(BackupManagerFactory.create(backupModule, contextProvider, settingsManagerProvider, storageManagerProvider, transactionManagerProvider));
    this.fileManagerProvider = DoubleCheck.provider(SessionManagerModule_Factory.create(fileModule));
    // Needs settingsManagerProvider, so it must follow that assignment.
    this.networkManagerProvider = DoubleCheck.provider(SettingsModule_Factory.create(networkModule, contextProvider, settingsManagerProvider));
    // Needs the file and network providers from the two lines above, plus the realm and template
    // providers.
    this.pdfManagerProvider = DoubleCheck.provider(SyncServiceFactory.create(pdfModule, contextProvider, fileManagerProvider, networkManagerProvider, realmManagerProvider, templateManagerProvider));
    this.navigationManagerProvider = DoubleCheck.provider(TransactionModule_Factory.create(navigationModule, realmManagerProvider, templateManagerProvider, transactionManagerProvider));
    // Needs the unscoped API and template providers together with the scoped upload provider.
    this.sessionManagerProvider = DoubleCheck.provider(ExportManagerFactory.create(sessionModule, contextProvider, realmManagerProvider, record360ApiProvider, templateManagerProvider, uploadManagerProvider));
    // Passes the context provider last, after storage, unlike the other factories; the factory's
    // own parameter order decides this.
    this.supportLogManagerProvider = DoubleCheck.provider(ReportManagerFactory.create(supportLogModule, realmManagerProvider, record360ApiProvider, storageManagerProvider, contextProvider));
    // Reuses transactionModule, the same module instance given to the transaction manager factory,
    // together with the transaction provider built from it.
    this.notationManagerProvider = DoubleCheck.provider(TransactionWorkerFactory.create(transactionModule, contextProvider, transactionManagerProvider, templateManagerProvider));
    // Takes notationManagerProvider, so it has to come after the notation line. Placed any
    // earlier, it would receive null.
    this.voiceRecognitionManagerProvider = DoubleCheck.provider(EventManagerModule_Factory.create(voiceModule, contextProvider, fileManagerProvider, settingsManagerProvider, notationManagerProvider, templateManagerProvider));
    // Last in the chain. It needs only the realm provider and the unscoped API provider.
    this.workflowManagerProvider = DoubleCheck.provider(ApiManagerFactory.create(workflowModule, realmManagerProvider, record360ApiProvider));
  }

  /**
   * Calls the module's provide method directly with the shared context, Gson and realm manager.
   * Each injected object that asks for the REST API therefore causes a separate module call, not a
   * read of a cached value. The scoped arguments are the same objects on every call.
   */
  public Record360Api provideRecord360Api() {
    return Record360ApiFactory.proxyProvideRecord360Api(apiModule, contextProvider.get(), gsonProvider.get(), realmManagerProvider.get());
  }

  /**
   * No provider field exists for this type, so this direct module call is the only route to it. It
   * makes one call per injection, using the shared context and realm manager.
   */
  public Record360GraphQLApi provideRecord360GraphQLApi() {
    return Record360GraphQLApiFactory.proxyProvideRecord360GraphQLApi(apiModule, contextProvider.get(), realmManagerProvider.get());
  }

  /**
   * Makes a fresh module call each time it runs. For example, injecting a HomeActivity and then a
   * CompletionFragment makes two separate calls, each with the same context and realm manager.
   */
  public TemplateConfigReader provideTemplateManager() {
    return CacheManagerFactory.proxyProvideTemplateConfigReader(templateModule, contextProvider.get(), realmManagerProvider.get());
  }

  /**
   * Each inject method is the AppComponent entry point for one type and only forwards to its
   * populate method. The caller passes an existing object, and its members are filled on that
   * instance; no new one is created.
   */
  @Override
  public void injectSignatureActivity(final SignatureActivity signatureActivity) {
    populateSignatureActivity(signatureActivity);
  }

  @Override
  public void injectModuleFragment(final ModuleFragment moduleFragment) {
    populateModuleFragment(moduleFragment);
  }

  @Override
  public void injectTasksActivity(final TasksActivity tasksActivity) {
    populateTasksActivity(tasksActivity);
  }

  @Override
  public void injectSettingsPreferenceFragment(final SettingsPreferenceFragment settingsPreferenceFragment) {
    populateSettingsPreferenceFragment(settingsPreferenceFragment);
  }

  @Override
  public void injectTaskDetailActivity(final TaskDetailActivity taskDetailActivity) {
    populateTaskDetailActivity(taskDetailActivity);
  }

  @Override
  public void injectToolbarBarcodeScannerActivity(final ToolbarBarcodeScannerActivity toolbarBarcodeScannerActivity) {
    populateToolbarBarcodeScannerActivity(toolbarBarcodeScannerActivity);
  }

  @Override
  public void injectTransactionActivity(final TransactionActivity transactionActivity) {
    populateTransactionActivity(transactionActivity);
  }

  @Override
  public void injectCompletionFragment(final CompletionFragment completionFragment) {
    populateCompletionFragment(completionFragment);
  }

  @Override
  public void injectSettingsActivity(final SettingsActivity settingsActivity) {
    populateSettingsActivity(settingsActivity);
  }

  @Override
  public void injectHomeActivity(final HomeActivity homeActivity) {
    populateHomeActivity(homeActivity);
  }

  @Override
  public void injectFollowUpTaskDetailActivity(final FollowUpTaskDetailActivity followUpTaskDetailActivity) {
    populateFollowUpTaskDetailActivity(followUpTaskDetailActivity);
  }

  @Override
  public void injectSignInActivity(final SignInActivity signInActivity) {
    populateSignInActivity(signInActivity);
  }

  @Override
  public void injectRecordingActivity(final RecordingActivity recordingActivity) {
    populateRecordingActivity(recordingActivity);
  }

  @Override
  public void injectReferenceCaptureActivity(final ReferenceCaptureActivity referenceCaptureActivity) {
    populateReferenceCaptureActivity(referenceCaptureActivity);
  }

  @Override
  public void injectTaskCommentsFragment(final TaskCommentsFragment taskCommentsFragment) {
    populateTaskCommentsFragment(taskCommentsFragment);
  }

  @Override
  public void injectMediaDetailActivity(final MediaDetailActivity mediaDetailActivity) {
    populateMediaDetailActivity(mediaDetailActivity);
  }

  @Override
  public void injectMediaFullPreviewActivity(final MediaFullPreviewActivity mediaFullPreviewActivity) {
    populateMediaFullPreviewActivity(mediaFullPreviewActivity);
  }

  /**
   * Routed like the others, but the populate step it reaches uses ActivityMembersInjector rather
   * than a type-specific injector.
   */
  @Override
  public void injectRecord360Activity(final Record360Activity record360Activity) {
    populateRecord360Activity(record360Activity);
  }

  @Override
  public void injectTaskDetailsFragment(final TaskDetailsFragment taskDetailsFragment) {
    populateTaskDetailsFragment(taskDetailsFragment);
  }

  @Override
  public void injectFormFragment(final FormFragment formFragment) {
    populateFormFragment(formFragment);
  }

  @Override
  public void injectMediaFragment(final MediaFragment mediaFragment) {
    populateMediaFragment(mediaFragment);
  }

  @Override
  public void injectTaskCreateBottomSheetFragment(final TaskCreateBottomSheetFragment taskCreateBottomSheetFragment) {
    populateTaskCreateBottomSheetFragment(taskCreateBottomSheetFragment);
  }

  /**
   * The upload service goes through the same path as the screens, so it receives the same scoped
   * managers they do.
   */
  @Override
  public void injectUploadService(final UploadService uploadService) {
    populateUploadService(uploadService);
  }

  @Override
  public void injectNorrilinActivity(final NorrilinActivity norrilinActivity) {
    populateNorrilinActivity(norrilinActivity);
  }

  @Override
  public void injectRecord360PdfFragment(final Record360PdfFragment record360PdfFragment) {
    populateRecord360PdfFragment(record360PdfFragment);
  }

  @Override
  public void injectArchivedMediaDetailActivity(final ArchivedMediaDetailActivity archivedMediaDetailActivity) {
    populateArchivedMediaDetailActivity(archivedMediaDetailActivity);
  }

  @Override
  public void injectReferenceDecisionActivity(final ReferenceDecisionActivity referenceDecisionActivity) {
    populateReferenceDecisionActivity(referenceDecisionActivity);
  }

  @Override
  public void injectForgotPasswordActivity(final ForgotPasswordActivity forgotPasswordActivity) {
    populateForgotPasswordActivity(forgotPasswordActivity);
  }

  @Override
  public void injectIntroVideoActivity(final IntroVideoActivity introVideoActivity) {
    populateIntroVideoActivity(introVideoActivity);
  }

  @Override
  public void injectUploadLogActivity(final UploadLogActivity uploadLogActivity) {
    populateUploadLogActivity(uploadLogActivity);
  }

  @Override
  public void injectUploadActivity(final UploadActivity uploadActivity) {
    populateUploadActivity(uploadActivity);
  }

  /**
   * The first get() on any DoubleCheck provider creates that instance. Later gets in this or any
   * other populate method return the same object. The returned instance is the one passed in.
   */
  private NorrilinActivity populateNorrilinActivity(NorrilinActivity instance) {
    NorrilinActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    NorrilinActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    NorrilinActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    NorrilinActivity_MembersInjector.injectStorageManager(instance, storageManagerProvider.get());
    NorrilinActivity_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    NorrilinActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the shared analytics tracker.
   */
  private ArchivedMediaDetailActivity populateArchivedMediaDetailActivity(ArchivedMediaDetailActivity instance) {
    ArchivedMediaDetailActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Mixes five shared managers with a template reader that comes from its own call to
   * provideTemplateManager.
   */
  private CompletionFragment populateCompletionFragment(CompletionFragment instance) {
    CompletionFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    CompletionFragment_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    CompletionFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    CompletionFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    CompletionFragment_MembersInjector.injectStorageManager(instance, storageManagerProvider.get());
    CompletionFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  /**
   * Gets both the GraphQL API and the template reader from direct module calls; its other three
   * members are shared scoped instances.
   */
  private FollowUpTaskDetailActivity populateFollowUpTaskDetailActivity(FollowUpTaskDetailActivity instance) {
    FollowUpTaskDetailActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    FollowUpTaskDetailActivity_MembersInjector.injectRecord360GraphQLApi(instance, provideRecord360GraphQLApi());
    FollowUpTaskDetailActivity_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    FollowUpTaskDetailActivity_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    FollowUpTaskDetailActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  /**
   * Receives the REST API through a direct module call, plus the shared analytics tracker.
   */
  private ForgotPasswordActivity populateForgotPasswordActivity(ForgotPasswordActivity instance) {
    ForgotPasswordActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    ForgotPasswordActivity_MembersInjector.injectRecord360Api(instance, provideRecord360Api());
    return instance;
  }

  /**
   * Receives three shared managers and a template reader from a separate module call.
   */
  private FormFragment populateFormFragment(FormFragment instance) {
    FormFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    FormFragment_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    FormFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    FormFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    return instance;
  }

  /**
   * Fourteen members. The REST API, GraphQL API and template reader come from three separate
   * module calls. The rest are shared, so this screen's TransactionManager is the same object
   * given to TransactionActivity by this component.
   */
  private HomeActivity populateHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    HomeActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    HomeActivity_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    HomeActivity_MembersInjector.injectPdfManager(instance, pdfManagerProvider.get());
    HomeActivity_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    HomeActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    HomeActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    HomeActivity_MembersInjector.injectRecord360Api(instance, provideRecord360Api());
    HomeActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    HomeActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    HomeActivity_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    HomeActivity_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    HomeActivity_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    HomeActivity_MembersInjector.injectRecord360GraphQLApi(instance, provideRecord360GraphQLApi());
    return instance;
  }

  /**
   * Receives only the shared analytics tracker and realm manager.
   */
  private IntroVideoActivity populateIntroVideoActivity(IntroVideoActivity instance) {
    IntroVideoActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    IntroVideoActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  /**
   * Receives the shared notation manager, the same scoped instance RecordingActivity gets from
   * this component.
   */
  private MediaDetailActivity populateMediaDetailActivity(MediaDetailActivity instance) {
    MediaDetailActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    MediaDetailActivity_MembersInjector.injectNotationManager(instance, notationManagerProvider.get());
    MediaDetailActivity_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    return instance;
  }

  /**
   * Receives two shared managers and a template reader from a separate module call.
   */
  private MediaFragment populateMediaFragment(MediaFragment instance) {
    MediaFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    MediaFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    MediaFragment_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the shared analytics and transaction managers.
   */
  private MediaFullPreviewActivity populateMediaFullPreviewActivity(MediaFullPreviewActivity instance) {
    MediaFullPreviewActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    MediaFullPreviewActivity_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    return instance;
  }

  /**
   * Receives the shared pdf manager. Its first get() builds the file and network managers that the
   * pdf provider depends on, if they do not exist yet.
   */
  private ModuleFragment populateModuleFragment(ModuleFragment instance) {
    ModuleFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    ModuleFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    ModuleFragment_MembersInjector.injectPdfManager(instance, pdfManagerProvider.get());
    return instance;
  }

  /**
   * Uses ActivityMembersInjector. It takes the shared realm, settings and transaction managers and
   * a REST API from a direct module call.
   */
  private Record360Activity populateRecord360Activity(Record360Activity instance) {
    ActivityMembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    ActivityMembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    ActivityMembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    ActivityMembersInjector.injectRecord360Api(instance, provideRecord360Api());
    return instance;
  }

  /**
   * Receives the shared realm and transaction managers and a template reader from a separate
   * module call.
   */
  private Record360PdfFragment populateRecord360PdfFragment(Record360PdfFragment instance) {
    Record360PdfFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    Record360PdfFragment_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    Record360PdfFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    return instance;
  }

  /**
   * Eight members, including the camera, voice recognition and notation managers. All are shared
   * except the template reader, which comes from a direct module call.
   */
  private RecordingActivity populateRecordingActivity(RecordingActivity instance) {
    RecordingActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    RecordingActivity_MembersInjector.injectVoiceRecognitionManager(instance, voiceRecognitionManagerProvider.get());
    RecordingActivity_MembersInjector.injectCameraManager(instance, cameraManagerProvider.get());
    RecordingActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    RecordingActivity_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    RecordingActivity_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    RecordingActivity_MembersInjector.injectNotationManager(instance, notationManagerProvider.get());
    RecordingActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  /**
   * Fourteen members, the most of any populate method here along with the home and transaction
   * screens. Its asset and workflow managers were built on the unscoped API provider, while its
   * own REST API member comes from provideRecord360Api.
   */
  private ReferenceCaptureActivity populateReferenceCaptureActivity(ReferenceCaptureActivity instance) {
    ReferenceCaptureActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectAssetManager(instance, assetManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectPdfManager(instance, pdfManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectRecord360Api(instance, provideRecord360Api());
    ReferenceCaptureActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    ReferenceCaptureActivity_MembersInjector.injectVoiceRecognitionManager(instance, voiceRecognitionManagerProvider.get());
    ReferenceCaptureActivity_MembersInjector.injectWorkflowManager(instance, workflowManagerProvider.get());
    return instance;
  }

  /**
   * Ten members. It matches the capture screen's set minus location, network, REST API and voice
   * recognition.
   */
  private ReferenceDecisionActivity populateReferenceDecisionActivity(ReferenceDecisionActivity instance) {
    ReferenceDecisionActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    ReferenceDecisionActivity_MembersInjector.injectAssetManager(instance, assetManagerProvider.get());
    ReferenceDecisionActivity_MembersInjector.injectPdfManager(instance, pdfManagerProvider.get());
    ReferenceDecisionActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    ReferenceDecisionActivity_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    ReferenceDecisionActivity_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    ReferenceDecisionActivity_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    ReferenceDecisionActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ReferenceDecisionActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    ReferenceDecisionActivity_MembersInjector.injectWorkflowManager(instance, workflowManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the shared analytics tracker.
   */
  private SettingsActivity populateSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Seven members, including the shared upload and voice recognition managers. The template reader
   * comes from a separate module call.
   */
  private SettingsPreferenceFragment populateSettingsPreferenceFragment(SettingsPreferenceFragment instance) {
    SettingsPreferenceFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    SettingsPreferenceFragment_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    SettingsPreferenceFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    SettingsPreferenceFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    SettingsPreferenceFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    SettingsPreferenceFragment_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    SettingsPreferenceFragment_MembersInjector.injectVoiceRecognitionManager(instance, voiceRecognitionManagerProvider.get());
    return instance;
  }

  /**
   * Receives the GraphQL API through a direct module call and the shared Gson, realm and upload
   * managers.
   */
  private SignInActivity populateSignInActivity(SignInActivity instance) {
    SignInActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    SignInActivity_MembersInjector.injectRecord360GraphQLApi(instance, provideRecord360GraphQLApi());
    SignInActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    SignInActivity_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    SignInActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * One of the few populate methods here that does not inject the analytics tracker. It takes the
   * transaction and storage managers and a template reader.
   */
  private SignatureActivity populateSignatureActivity(SignatureActivity instance) {
    SignatureActivity_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    SignatureActivity_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    SignatureActivity_MembersInjector.injectStorageManager(instance, storageManagerProvider.get());
    return instance;
  }

  /**
   * Receives the shared network and realm managers and a GraphQL API from a direct module call.
   */
  private TaskCommentsFragment populateTaskCommentsFragment(TaskCommentsFragment instance) {
    TaskCommentsFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    TaskCommentsFragment_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    TaskCommentsFragment_MembersInjector.injectRecord360GraphQLApi(instance, provideRecord360GraphQLApi());
    TaskCommentsFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  /**
   * Both the GraphQL API and the template reader come from direct module calls; its other three
   * members are shared.
   */
  private TaskCreateBottomSheetFragment populateTaskCreateBottomSheetFragment(TaskCreateBottomSheetFragment instance) {
    TaskCreateBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    TaskCreateBottomSheetFragment_MembersInjector.injectRecord360GraphQLApi(instance, provideRecord360GraphQLApi());
    TaskCreateBottomSheetFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    TaskCreateBottomSheetFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    TaskCreateBottomSheetFragment_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    return instance;
  }

  /**
   * Same four kinds of member as the task comments fragment: analytics, network, GraphQL API and
   * realm.
   */
  private TaskDetailActivity populateTaskDetailActivity(TaskDetailActivity instance) {
    TaskDetailActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    TaskDetailActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    TaskDetailActivity_MembersInjector.injectRecord360GraphQLApi(instance, provideRecord360GraphQLApi());
    TaskDetailActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  /**
   * Receives three shared managers and a template reader from a separate module call.
   */
  private TaskDetailsFragment populateTaskDetailsFragment(TaskDetailsFragment instance) {
    TaskDetailsFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    TaskDetailsFragment_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    TaskDetailsFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    TaskDetailsFragment_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    return instance;
  }

  /**
   * Same four kinds of member as the task detail screen, injected in a different order.
   */
  private TasksActivity populateTasksActivity(TasksActivity instance) {
    TasksActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    TasksActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    TasksActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    TasksActivity_MembersInjector.injectRecord360GraphQLApi(instance, provideRecord360GraphQLApi());
    return instance;
  }

  /**
   * Receives only the shared analytics tracker.
   */
  private ToolbarBarcodeScannerActivity populateToolbarBarcodeScannerActivity(ToolbarBarcodeScannerActivity instance) {
    ToolbarBarcodeScannerActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Fourteen members. Camera is read first, so if no camera manager exists yet, that get() builds
   * it and, through DoubleCheck, any of its scoped inputs such as the transaction manager.
   */
  private TransactionActivity populateTransactionActivity(TransactionActivity instance) {
    TransactionActivity_MembersInjector.injectCameraManager(instance, cameraManagerProvider.get());
    TransactionActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    TransactionActivity_MembersInjector.injectPdfManager(instance, pdfManagerProvider.get());
    TransactionActivity_MembersInjector.injectVoiceRecognitionManager(instance, voiceRecognitionManagerProvider.get());
    TransactionActivity_MembersInjector.injectAPI(instance, provideRecord360Api());
    TransactionActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    TransactionActivity_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    TransactionActivity_MembersInjector.injectTransactionManager(instance, transactionManagerProvider.get());
    TransactionActivity_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    TransactionActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    TransactionActivity_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    TransactionActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    TransactionActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    TransactionActivity_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the shared analytics, upload and realm managers.
   */
  private UploadActivity populateUploadActivity(UploadActivity instance) {
    UploadActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    UploadActivity_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    UploadActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  /**
   * The only place the support log manager is injected, so that scoped instance is created on the
   * first UploadLogActivity injection.
   */
  private UploadLogActivity populateUploadLogActivity(UploadLogActivity instance) {
    UploadLogActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    UploadLogActivity_MembersInjector.injectSupportLogManager(instance, supportLogManagerProvider.get());
    return instance;
  }

  /**
   * Eight members, including both APIs and a template reader, each from its own module call. It
   * also receives the shared managers the screens use.
   */
  private UploadService populateUploadService(UploadService instance) {
    UploadService_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    UploadService_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    UploadService_MembersInjector.injectApi(instance, provideRecord360Api());
    UploadService_MembersInjector.injectRecord360GraphQLApi(instance, provideRecord360GraphQLApi());
    UploadService_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    UploadService_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    UploadService_MembersInjector.injectTemplateManager(instance, provideTemplateManager());
    UploadService_MembersInjector.injectStorageManager(instance, storageManagerProvider.get());
    return instance;
  }

  /**
   * The only way to obtain a builder, because the ComponentBuilder constructor is private.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Every module field except appModule has no setter. Those fields stay null until build puts a
   * default instance in them.
   */
  public static final class ComponentBuilder {
    private AnalyticsModule analyticsModule;

    private AssetManagerModule assetModule;

    /**
     * Passed to the constructor in the backupModule position.
     */
    private BackupModule cameraModule;

    private ConditionalManagerModule configModule;

    private NetworkModule apiModule;

    private SessionManagerModule2 fileModule;

    private GsonModule gsonModule;

    private ReportModule2 pdfModule;

    private RealmModule realmModule;

    private TransactionModule2 navigationModule;

    private SettingsModule2 networkModule;

    private SessionManagerModule sessionModule;

    private SettingsModule settingsModule;

    private ReportModule supportLogModule;

    private CacheModule templateModule;

    private TransactionModule transactionModule;

    private ContextManagerModule uploadModule;

    private EventManagerModule voiceModule;

    private WorkflowManagerModule workflowModule;

    /**
     * The one required module, set only through setModule. build fails if it is still null.
     */
    private AppModule appModule;

    private ComponentBuilder() {
    }

    /**
     * Fills each null module with a new default, checks for the AppModule, then constructs the
     * component. A second call on the same builder reuses the module instances kept from the first
     * call, but creates a new component with its own scoped managers.
     */
    public AppComponent build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (assetModule == null) {
        this.assetModule = new AssetManagerModule();
      }
      if (cameraModule == null) {
        this.cameraModule = new BackupModule();
      }
      if (configModule == null) {
        this.configModule = new ConditionalManagerModule();
      }
      // Checked after four defaults have already been created. If setModule was never called, this
      // throws, those defaults remain stored on the builder, and no component is made.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (apiModule == null) {
        this.apiModule = new NetworkModule();
      }
      if (fileModule == null) {
        this.fileModule = new SessionManagerModule2();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (pdfModule == null) {
        this.pdfModule = new ReportModule2();
      }
      if (realmModule == null) {
        this.realmModule = new RealmModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new TransactionModule2();
      }
      if (networkModule == null) {
        this.networkModule = new SettingsModule2();
      }
      if (sessionModule == null) {
        this.sessionModule = new SessionManagerModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (supportLogModule == null) {
        this.supportLogModule = new ReportModule();
      }
      if (templateModule == null) {
        this.templateModule = new CacheModule();
      }
      if (transactionModule == null) {
        this.transactionModule = new TransactionModule();
      }
      if (uploadModule == null) {
        this.uploadModule = new ContextManagerModule();
      }
      if (voiceModule == null) {
        this.voiceModule = new EventManagerModule();
      }
      if (workflowModule == null) {
        this.workflowModule = new WorkflowManagerModule();
      }
      // Arguments follow the constructor's parameter order, so the builder's cameraModule field
      // fills the BackupModule slot.
      return new Record360Component(analyticsModule, assetModule, cameraModule, configModule, appModule, apiModule, fileModule, gsonModule, pdfModule, realmModule, navigationModule, networkModule, sessionModule, settingsModule, supportLogModule, templateModule, transactionModule, uploadModule, voiceModule, workflowModule);
    }

    /**
     * Returns the builder for chaining. Calling it again replaces the earlier AppModule before
     * build.
     */
    public ComponentBuilder setModule(AppModule module) {
      // A null module fails here at once with an exception, rather than at build time.
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
