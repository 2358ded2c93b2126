/*
 * Declares the Dagger object graph. The @Component annotation names the modules whose @Provides
 * methods supply the bindings, and each injectX method fills the @Inject members of one activity,
 * fragment or UploadService from that graph. The default inject overloads let a class write
 * inject(this), and the compiler picks the matching injectX from the argument's static type.
 * Because the component is @Singleton, each @Singleton binding is created at most once per
 * component instance. Every class injected from the same instance therefore shares those objects.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.network.UploadService;
import com.telvedex.sdk.ui.NorrilinActivity;
import com.telvedex.sdk.ui.ArchivedMediaDetailActivity;
import com.telvedex.sdk.ui.CompletionFragment;
import com.telvedex.sdk.ui.FollowUpTaskDetailActivity;
import com.telvedex.sdk.ui.ForgotPasswordActivity;
import com.telvedex.sdk.ui.FormFragment;
import com.telvedex.sdk.ui.HomeActivity;
import com.telvedex.sdk.ui.IntroVideoActivity;
import com.telvedex.sdk.ui.MediaDetailActivity;
import com.telvedex.sdk.ui.MediaFragment;
import com.telvedex.sdk.ui.MediaFullPreviewActivity;
import com.telvedex.sdk.ui.ModuleFragment;
import com.telvedex.sdk.ui.Record360PdfFragment;
import com.telvedex.sdk.ui.RecordingActivity;
import com.telvedex.sdk.ui.ReferenceCaptureActivity;
import com.telvedex.sdk.ui.ReferenceDecisionActivity;
import com.telvedex.sdk.ui.SettingsActivity;
import com.telvedex.sdk.ui.SettingsPreferenceFragment;
import com.telvedex.sdk.ui.SignInActivity;
import com.telvedex.sdk.ui.SignatureActivity;
import com.telvedex.sdk.ui.TaskCommentsFragment;
import com.telvedex.sdk.ui.TaskCreateBottomSheetFragment;
import com.telvedex.sdk.ui.TaskDetailActivity;
import com.telvedex.sdk.ui.TaskDetailsFragment;
import com.telvedex.sdk.ui.TasksActivity;
import com.telvedex.sdk.ui.ToolbarBarcodeScannerActivity;
import com.telvedex.sdk.ui.TransactionActivity;
import com.telvedex.sdk.ui.UploadActivity;
import com.telvedex.sdk.ui.UploadLogActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A type may be bound by only one of these modules, since Dagger reports duplicate bindings as a
 * compile error. Paired modules such as SettingsModule and SettingsModule2 must therefore bind
 * different types. Modules that cache an instance in a field keep it for as long as the component
 * that holds them.
 */
@Singleton
@Component(modules = {AnalyticsModule.class, AssetManagerModule.class, BackupModule.class,ConditionalManagerModule.class, AppModule.class, NetworkModule.class, SessionManagerModule2.class, GsonModule.class, ReportModule2.class, RealmModule.class, TransactionModule2.class, SettingsModule2.class, SessionManagerModule.class, SettingsModule.class, ReportModule.class, CacheModule.class, TransactionModule.class, ContextManagerModule.class, EventManagerModule.class, WorkflowManagerModule.class})
public interface AppComponent {

    // Dagger assigns the @Inject fields and methods declared on UploadService and its
    // superclasses. Until this runs, those fields keep their Java defaults, which is null for
    // object references.
    void injectUploadService(UploadService uploadService);

    // Calling this again on the same activity assigns the fields again. @Singleton bindings yield
    // the same objects as before, while unscoped ones yield new objects.
    void injectHomeActivity(HomeActivity homeActivity);

    void injectRecordingActivity(RecordingActivity recordingActivity);

    void injectMediaDetailActivity(MediaDetailActivity mediaDetailActivity);

    void injectTransactionActivity(TransactionActivity transactionActivity);

    void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);

    // Fragments such as this bottom sheet are injected through the same component, so they share
    // its @Singleton objects with the activities.
    void injectTaskCreateBottomSheetFragment(TaskCreateBottomSheetFragment taskCreateBottomSheetFragment);

    void injectSettingsActivity(SettingsActivity settingsActivity);

    void injectUploadActivity(UploadActivity uploadActivity);

    void injectTaskDetailActivity(TaskDetailActivity taskDetailActivity);

    void injectCompletionFragment(CompletionFragment completionFragment);

    void injectModuleFragment(ModuleFragment moduleFragment);

    void injectTasksActivity(TasksActivity tasksActivity);

    void injectArchivedMediaDetailActivity(ArchivedMediaDetailActivity archivedMediaDetailActivity);

    void injectUploadLogActivity(UploadLogActivity uploadLogActivity);

    void injectIntroVideoActivity(IntroVideoActivity introVideoActivity);

    void injectFollowUpTaskDetailActivity(FollowUpTaskDetailActivity followUpTaskDetailActivity);

    void injectSettingsPreferenceFragment(SettingsPreferenceFragment settingsPreferenceFragment);

    void injectTaskCommentsFragment(TaskCommentsFragment taskCommentsFragment);

    void injectTaskDetailsFragment(TaskDetailsFragment taskDetailsFragment);

    void injectMediaFullPreviewActivity(MediaFullPreviewActivity mediaFullPreviewActivity);

    void injectReferenceCaptureActivity(ReferenceCaptureActivity referenceCaptureActivity);

    void injectSignInActivity(SignInActivity signInActivity);

    void injectReferenceDecisionActivity(ReferenceDecisionActivity referenceDecisionActivity);

    void injectNorrilinActivity(NorrilinActivity norrilinActivity);

    void injectToolbarBarcodeScannerActivity(ToolbarBarcodeScannerActivity toolbarBarcodeScannerActivity);

    void injectMediaFragment(MediaFragment mediaFragment);

    void injectFormFragment(FormFragment formFragment);

    void injectRecord360PdfFragment(Record360PdfFragment record360PdfFragment);

    void injectSignatureActivity(SignatureActivity signatureActivity);

    // No inject overload forwards here, so Record360Activity must call injectRecord360Activity by
    // name. inject(this) from it compiles only if it is a subtype of one of the overload parameter
    // types.
    void injectRecord360Activity(Record360Activity record360Activity);

    // The screens call inject(this); each overload forwards to its injectX method above.
    default void inject(UploadService uploadService) {
        // The default method adds no behaviour of its own, so calling inject or
        // injectUploadService has the same effect.
        injectUploadService(uploadService);
    }

    default void inject(HomeActivity homeActivity) {
        // Overloads are chosen by static type, so a HomeActivity subclass calling inject(this)
        // lands here. It gets only the fields that HomeActivity and its superclasses declare, and
        // fields added in the subclass stay unset.
        injectHomeActivity(homeActivity);
    }

    default void inject(RecordingActivity recordingActivity) {
        injectRecordingActivity(recordingActivity);
    }

    default void inject(MediaDetailActivity mediaDetailActivity) {
        injectMediaDetailActivity(mediaDetailActivity);
    }

    default void inject(TransactionActivity transactionActivity) {
        injectTransactionActivity(transactionActivity);
    }

    default void inject(ForgotPasswordActivity forgotPasswordActivity) {
        injectForgotPasswordActivity(forgotPasswordActivity);
    }

    default void inject(TaskCreateBottomSheetFragment taskCreateBottomSheetFragment) {
        injectTaskCreateBottomSheetFragment(taskCreateBottomSheetFragment);
    }

    default void inject(SettingsActivity settingsActivity) {
        injectSettingsActivity(settingsActivity);
    }

    default void inject(UploadActivity uploadActivity) {
        injectUploadActivity(uploadActivity);
    }

    default void inject(TaskDetailActivity taskDetailActivity) {
        injectTaskDetailActivity(taskDetailActivity);
    }

    default void inject(CompletionFragment completionFragment) {
        injectCompletionFragment(completionFragment);
    }

    default void inject(ModuleFragment moduleFragment) {
        injectModuleFragment(moduleFragment);
    }

    default void inject(TasksActivity tasksActivity) {
        injectTasksActivity(tasksActivity);
    }

    default void inject(ArchivedMediaDetailActivity archivedMediaDetailActivity) {
        injectArchivedMediaDetailActivity(archivedMediaDetailActivity);
    }

    default void inject(UploadLogActivity uploadLogActivity) {
        injectUploadLogActivity(uploadLogActivity);
    }

    default void inject(FollowUpTaskDetailActivity followUpTaskDetailActivity) {
        injectFollowUpTaskDetailActivity(followUpTaskDetailActivity);
    }

    default void inject(SettingsPreferenceFragment settingsPreferenceFragment) {
        injectSettingsPreferenceFragment(settingsPreferenceFragment);
    }

    default void inject(TaskCommentsFragment taskCommentsFragment) {
        injectTaskCommentsFragment(taskCommentsFragment);
    }

    default void inject(TaskDetailsFragment taskDetailsFragment) {
        injectTaskDetailsFragment(taskDetailsFragment);
    }

    default void inject(MediaFullPreviewActivity mediaFullPreviewActivity) {
        injectMediaFullPreviewActivity(mediaFullPreviewActivity);
    }

    default void inject(ReferenceCaptureActivity referenceCaptureActivity) {
        injectReferenceCaptureActivity(referenceCaptureActivity);
    }

    default void inject(SignInActivity signInActivity) {
        injectSignInActivity(signInActivity);
    }

    default void inject(ReferenceDecisionActivity referenceDecisionActivity) {
        injectReferenceDecisionActivity(referenceDecisionActivity);
    }

    default void inject(NorrilinActivity norrilinActivity) {
        injectNorrilinActivity(norrilinActivity);
    }

    default void inject(ToolbarBarcodeScannerActivity toolbarBarcodeScannerActivity) {
        injectToolbarBarcodeScannerActivity(toolbarBarcodeScannerActivity);
    }

    default void inject(MediaFragment mediaFragment) {
        // Injection only assigns fields and does not check whether the fragment is attached.
        injectMediaFragment(mediaFragment);
    }

    default void inject(Record360PdfFragment record360PdfFragment) {
        injectRecord360PdfFragment(record360PdfFragment);
    }

    default void inject(SignatureActivity signatureActivity) {
        // Each new injectable class needs both an injectX declaration and a matching inject
        // overload to keep the inject(this) call working.
        injectSignatureActivity(signatureActivity);
    }
}
