/*
 * Hosts one transaction as a pager of workflow modules, with a tab bar, back and continue buttons,
 * and a toolbar kept in step with the current page. ModuleTabManager supplies the tabs and
 * fragments. Every page change, whether by swipe, tab tap or button, goes through
 * tryToSetCurrentItem, which can refuse; a refusal keeps the old tab and shows the required-field
 * dialog. PDF fragments report form and annotation editing back here, which swaps in a form bar or
 * an annotation toolbar. onResume starts the sync, location, user-refresh and session listeners,
 * and onPause stops them.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pspdfkit.ui.forms.FormEditingBar;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;
import com.pspdfkit.ui.forms.manager.FormManager;
import com.pspdfkit.ui.inspector.annotation.AnnotationEditingInspector;
import com.pspdfkit.ui.inspector.annotation.EditingModeInspector;
import com.pspdfkit.ui.inspector.forms.FormEditingInspectorController;
import com.pspdfkit.ui.special_mode.controller.EditingModeController;
import com.pspdfkit.ui.special_mode.controller.FormEditingController;
import com.pspdfkit.ui.toolbar.AnnotationEditingToolbar;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners;
import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.SessionManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.UploadProgressTracker;
import com.telvedex.sdk.manager.VoiceRecognitionManager;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.CameraRecorder;
import com.telvedex.sdk.manager.LocationTracker;
import com.telvedex.sdk.manager.ModuleTabManager;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.PdfTemplateManager;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.network.Record360Api;
import com.telvedex.sdk.network.UserResponse;
import com.telvedex.sdk.utils.ActivityExtKt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Implements the PDF library's form-field and annotation editing-mode listeners, so
 * setupPdfListeners can register the activity itself on each PDF fragment.
 */
public class TransactionActivity extends AppCompatActivity implements FormManager.OnFormElementEditingModeChangeListener, AnnotationModeListeners.AnnotationEditingModeListener {

    /**
     * These views are bound by ButterKnife.bind in onCreate and are null until setContentView and
     * bind have run.
     */
    @BindView(ViewIdResources.pager) CancellableViewPager viewPager;
    @BindView(ViewIdResources.record360_toolbar) Record360Toolbar toolbar;
    @BindView(ViewIdResources.toolbar_coordinator) ToolbarCoordinatorLayout toolbarCoordinator;
    @BindView(ViewIdResources.tabBar) TabBar tabBar;
    @BindView(ViewIdResources.continue_button) AppCompatButton continueButton;
    @BindView(ViewIdResources.back_button) ImageButton backButton;
    @BindView(ViewIdResources.form_bar) FormEditingBar pspdfFormBar;
    @BindView(ViewIdResources.con_layout) ConstraintLayout layout;
    @BindView(ViewIdResources.inspectorCoordinatorLayout) PropertyInspectorCoordinatorLayout inspectorCoordinatorLayout;

    /**
     * Filled by the app component at the top of onCreate, before super.onCreate, so they are set
     * before any fragment restored by the superclass runs.
     */
    @Inject TransactionManager transactionManager;
    @Inject ModuleTabManager navigationManager;
    @Inject AnalyticsTracker analyticsManager;
    @Inject Record360Api API;
    @Inject SessionManager sessionManager;
    @Inject LocationTracker locationManager;
    @Inject UploadProgressTracker uploadManager;
    @Inject PdfTemplateManager pdfManager;
    @Inject TemplateConfigReader templateManager;
    @Inject VoiceRecognitionManager voiceRecognitionManager;
    @Inject NetworkStatusManager networkManager;
    @Inject CameraRecorder cameraManager;
    @Inject RealmManager realmManager;
    @Inject SettingsManager settingsManager;

    private WorkflowModulePagerAdapter workflowModulePagerAdapter;
    private AlertDialog sessionDialog;
    /**
     * Opened in onCreate and closed in onDestroy. It is the Realm passed to the transaction and
     * realm managers for every read or change made from this screen.
     */
    private Realm realm;
    /**
     * Subscription to the user-refresh request made in onResume. cleanUpDisposable disposes it on
     * pause and before a new one is made, so at most one is live.
     */
    private Disposable userDisposable;
    /**
     * Recomputed by setTransparency and carried across recreation under the "orientation" key of
     * the saved state.
     */
    private boolean isLandscapeOrientation;
    /**
     * Non-null only while a PDF form field is being edited. hidePdfFormBar uses it to end the edit
     * when the page changes.
     */
    private FormEditingController formEditingController;
    private FormEditingInspectorController formEditingInspectorController;
    private AnnotationEditingToolbar annotationEditingToolbar;
    private EditingModeInspector annotationEditingInspectorController;
    /**
     * Kept so that a second updated-contract notice is not stacked on top of one already showing.
     */
    private AlertDialog pdfDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, so the managers are set when the superclass
        // recreates fragments.
        AppComponentHolder.getComponent().injectTransactionActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_transaction);
        ButterKnife.bind(this);
        // One Realm for the whole life of the activity; every stored read below uses it.
        realm = realmManager.openRealm();

        formEditingInspectorController = new FormEditingInspectorController(this, inspectorCoordinatorLayout);
        formEditingController = null;

        annotationEditingInspectorController = new AnnotationEditingInspector(this, inspectorCoordinatorLayout);
        annotationEditingToolbar = new AnnotationEditingToolbar(this);

        // When a PDF template download finishes, the manager calls refreshPdfAfterDelay with the
        // form key and whether the file changed.
        this.pdfManager.setListener(this::refreshPdfAfterDelay);

        // Tabs are reloaded before the adapter is built so the adapter starts from the current
        // module list. The pager's right-to-left flag is passed on to the adapter.
        navigationManager.reloadTabs();
        workflowModulePagerAdapter = new WorkflowModulePagerAdapter(getSupportFragmentManager(), navigationManager, viewPager.isRtlEnabled());
        workflowModulePagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(workflowModulePagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int newPosition) {
                // Any open form edit is ended and the keyboard hidden before the move is judged,
                // so even a refused move leaves the form bar closed.
                TransactionActivity.this.hidePdfFormBar();
                ActivityExtKt.hideKeyboard(TransactionActivity.this);
                int oldPosition = viewPager.getLastSelectedPage();
                // Only an accepted move updates the manager, the tab bar, the last selected page,
                // the cancel interface, the toolbar and the buttons. Example: an accepted swipe
                // from page 2 to 3 records 3, so a later refused swipe snaps back to 3.
                if (newPosition != oldPosition && viewPager.tryToSetCurrentItem(newPosition)) {
                    navigationManager.selectTab(newPosition);
                    tabBar.selectTab(newPosition, oldPosition);
                    viewPager.setLastSelectedPage(newPosition);
                    setCancelInterface(newPosition);
                    updateToolbar(newPosition);
                    handleButtonVisibility(newPosition);
                } else if (newPosition != oldPosition) { //This handles the case where the page is now blocked
                    // By now the swipe has already moved the pager, so it is set back to the last
                    // accepted page before the dialog appears.
                    viewPager.setCurrentItem(oldPosition);
                    showRequiredFieldDialog();
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        // When a transaction is stored, its form key is put first among the modules.
        if (transactionManager != null && transactionManager.getTransaction(realm) != null) {
            navigationManager.addModuleFirst(transactionManager.getTransaction(realm).getFormKey());
        }

        // setup tabs and listeners
        tabBar.setup(navigationManager, transactionManager);
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old position comes from the manager, not from the pager. Tapping the tab
                // that is already current only refreshes the toolbar.
                int oldPosition = navigationManager.findCurrentTabIndex();
                int newPosition = tab.getPosition();
                if (oldPosition != newPosition) {
                    // Only a refusal is handled here: the old tab is selected again, passed as
                    // both new and old, and the dialog is shown.
                    if (!viewPager.tryToSetCurrentItem(newPosition)) {
                        tabBar.selectTab(oldPosition, oldPosition);
                        showRequiredFieldDialog();
                    }
                } else {
                    updateToolbar(newPosition);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Each template value below overrides the user's setting only when it is non-null for the
        // transaction's modules; null leaves the current setting as it is.
        String forcedResolution = templateManager.getForcedResolution(transactionManager.getWorkflowModuleKeys());
        if (forcedResolution != null) {
            settingsManager.setResolution(forcedResolution);
        }

        Boolean forcedNativeMode = templateManager.getForcedNativeMode(transactionManager.getWorkflowModuleKeys());
        if (forcedNativeMode != null) {
            settingsManager.setNativeResolution(forcedNativeMode);
        }

        Boolean forcedTimestamp = templateManager.getForcedTimestampMode(transactionManager.getWorkflowModuleKeys());
        if (forcedTimestamp != null) {
            settingsManager.setTimestampEnabled(forcedTimestamp);
        }

        voiceRecognitionManager.checkForUpdates();
        // The listener set above hears of its templates also when they are unchanged (304) or were
        // downloaded before this screen opened.
        pdfManager.enableFailureNotify();
        // Downloads resume only after the pdfManager listener was set at the top of onCreate, so
        // completions reach refreshPdfAfterDelay.
        pdfManager.resumeDownloads();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the Realm opened in onCreate. Realm objects read through it are invalid after
        // this.
        realm.close();
    }

    @Override
    public void onEnterAnnotationEditingMode(EditingModeController editingModeController) {
        // Shows the coordinator, binds the inspector and the annotation toolbar to the controller,
        // and disables the main toolbar. onExitAnnotationEditingMode undoes each step.
        toolbarCoordinator.setVisibility(View.VISIBLE);
        annotationEditingInspectorController.attachController(editingModeController);
        annotationEditingToolbar.bindController(editingModeController);
        toolbarCoordinator.setMainToolbarEnabled(false);
        toolbarCoordinator.displayContextualToolbar(annotationEditingToolbar, true);
        toolbarCoordinator.showContextualToolbar();
    }

    @Override
    public void onChangeAnnotationEditingMode(EditingModeController editingModeController) {

    }

    @Override
    public void onExitAnnotationEditingMode(EditingModeController editingModeController) {
        toolbarCoordinator.setVisibility(View.GONE);
        annotationEditingInspectorController.detachController();
        annotationEditingToolbar.unbindController();
        toolbarCoordinator.setMainToolbarEnabled(true);
        toolbarCoordinator.hideContextualToolbar();
        toolbarCoordinator.removeContextualToolbar(true);
    }

    @Override
    public void onEnterFormElementEditingMode(FormEditingController formEditingController) {
         // Stores the controller so hidePdfFormBar can end the edit on a page change, and swaps
         // the back and continue buttons for the form bar.
         this.formEditingController = formEditingController;
         formEditingInspectorController.bindFormEditingController(formEditingController);
         pspdfFormBar.bindController(formEditingController);
         continueButton.setVisibility(View.GONE);
         backButton.setVisibility(View.GONE);
         pspdfFormBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChangeFormElementEditingMode(FormEditingController formEditingController) {

    }

    @Override
    public void onExitFormElementEditingMode(FormEditingController formEditingController) {
        // Clearing the controller first means a later hidePdfFormBar won't try to finish an edit
        // that has already ended.
        this.formEditingController = null;
        formEditingInspectorController.unbindFormEditingController();
        pspdfFormBar.unbindController();
        continueButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        pspdfFormBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item also opens settings; the superclass result is returned unchanged.
        boolean shouldDisplayHomeUp = super.onOptionsItemSelected(item);

        int id = item.getItemId();
        if (id == android.R.id.home) {
            startActivity(new Intent(this, SettingsActivity.class));
        }

        return shouldDisplayHomeUp;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Refreshes the pager and then stops what onResume started: the user subscription, the
        // toolbar, sync listening, location updates, downloads and the session callback.
        if (viewPager != null) {
            notifyAdapter();
        }

        cleanUpDisposable();
        toolbar.onPause();
        transactionManager.syncHelper.stopListening();

        locationManager.stopLocationUpdates();
        voiceRecognitionManager.cancelDownloads();
        pdfManager.cancelDownloads();
        // With the callback cleared, a session that ends while the screen is paused shows no
        // dialog here.
        sessionManager.setOnSessionEnded(null);

        transactionManager.syncHelper.stopListening();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Defaults to portrait (false) when the key is missing.
        if (savedInstanceState != null) {
            isLandscapeOrientation = savedInstanceState.getBoolean("orientation", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a template, nothing else in onResume runs; the user is signed out and the screen
        // closes.
        if (!templateManager.hasTemplate()) {
            dropBackToLogin();
            return;
        }

        setupConditionalListeners();
        toolbar.onResume(this, transactionManager.getToolbarTitle(), Record360Toolbar.SettingsStyle.FULL,
                analyticsManager, transactionManager, networkManager);
        // A null observable means there is no refresh to make. Otherwise any older subscription is
        // dropped first, the request runs on the io scheduler, results are delivered on the main
        // thread, and errors are only logged.
        Observable<UserResponse> observable = transactionManager.getUserResponseObservable();

        if (observable != null) {
            cleanUpDisposable();

            userDisposable = observable
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userResponse -> promptWorkflowUpdate(userResponse), timber.log.Timber::e);
        }

        locationManager.startLocationUpdates(this);

        // Brings the pager, tab bar, cancel interface, toolbar and session listener back to the
        // manager's current tab. An IllegalStateException from any of these steps is treated as a
        // missing template and closes the screen.
        try {
            prepareContinueBar();
            int position = navigationManager.findCurrentTabIndex();
            viewPager.setCurrentItem(position);
            notifyAdapter();
            tabBar.selectTab(position, -1);
            setCancelInterface(position);

            updateToolbar(position);
            setupSessionListener();

        } catch (IllegalStateException exception) {
            timber.log.Timber.e(exception, "Template null or empty on resume.  Return to login.");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so that onRestoreInstanceState can bring the flag back after recreation.
        outState.putBoolean("orientation", isLandscapeOrientation);
    }

    /**
     * Reverses setupPdfListeners for one PDF fragment.
     */
    public void removePdfListeners(Record360PdfFragment documentView) {
        documentView.removeOnFormElementEditingModeChangeListener(this);
        documentView.removeOnAnnotationEditingModeChangeListener(this);
    }

    public void setupPdfListeners(Fragment fragment) {
        // The cast has no check, so the caller must pass a PDF fragment or a ClassCastException
        // follows.
        Record360PdfFragment documentView = (Record360PdfFragment) fragment;
        documentView.addOnFormElementEditingModeChangeListener(this);
        documentView.addOnAnnotationEditingModeChangeListener(this);
    }

    /**
     * On tab 0 the target is -1, so the press does nothing. Otherwise only a refused move is
     * handled here, by keeping the old tab and showing the dialog.
     */
    void onPreviousClicked(View view) {
        ActivityExtKt.hideKeyboard(TransactionActivity.this);
        analyticsManager.trackButtonPress("Transaction Previous", null);
        int oldPosition = navigationManager.findCurrentTabIndex();
        int newPosition = oldPosition - 1;

        if (newPosition >= 0 && !viewPager.tryToSetCurrentItem(newPosition)) {
            tabBar.selectTab(oldPosition, oldPosition);
            showRequiredFieldDialog();
        }
    }

    /**
     * On the last tab, for example index 4 of 5, the target 5 equals the tab count, so the press
     * does nothing.
     */
    void onContinueClicked(View view) {
        ActivityExtKt.hideKeyboard(TransactionActivity.this);
        analyticsManager.trackButtonPress("Transaction Continue", null);
        int oldPosition = navigationManager.findCurrentTabIndex();
        int newPosition = oldPosition + 1;

        if (newPosition < navigationManager.getTabCount() && !viewPager.tryToSetCurrentItem(newPosition)) {
            tabBar.selectTab(oldPosition, oldPosition);
            showRequiredFieldDialog();
        }
    }

    /**
     * The button is disabled during the upload so it can't be pressed twice. It is enabled again
     * only when upload() reports it did not complete, so a finished upload leaves it disabled.
     */
    void onUploadClicked(Fragment fragment, View view) {
        ActivityExtKt.hideKeyboard(this);
        analyticsManager.trackButtonPress("Transaction Upload", null);
        continueButton.setEnabled(false);
        boolean isComplete = ((CompletionFragment) fragment).upload();

        if (!isComplete) {
            continueButton.setEnabled(true);
        }
    }

    /**
     * Media pages get no dialog. The page is looked up from the manager's current tab, so after a
     * refused move it is the page that blocked it.
     */
    public void showRequiredFieldDialog() {
        Fragment fragment = navigationManager.getFragment(navigationManager.findCurrentTabIndex());

        if (!(fragment instanceof MediaFragment)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(getString(StringResources.required_field))
                    .setMessage(getString(StringResources.required_field_message))
                    .setPositiveButton(getString(StringResources.ok), null)
                    .show();
        }
    }

    /**
     * Returns Unit because it is handed to the session manager as a Kotlin function.
     */
    private Unit onSessionExpired() {
        dropBackToLogin();
        return Unit.INSTANCE;
    }

    /**
     * Nothing is scheduled until the pager has an adapter. After a one-second delay,
     * TransactionResultHandler runs on the main thread with the form key and the update flag;
     * errors are only logged.
     */
    private void refreshPdfAfterDelay(String formKey, boolean updated) {
        if (viewPager != null && viewPager.getAdapter() != null) {

            Observable.just(Boolean.TRUE).delay(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new TransactionResultHandler(this, updated, formKey))
                    .subscribe(new Observer<Boolean>() {
                @Override
                public void onComplete() {}

                @Override
                public void onError(Throwable throwable) {
                    timber.log.Timber.e(throwable);
                }

                @Override
                public void onNext(Boolean success) {}

                @Override
                public void onSubscribe(Disposable d) {}
            });
        }
    }

    /**
     * Select the fragment located at tabIndex.
     *
     * @param moduleKey of fragment to select.
     */
    public void goToModule(String moduleKey) {
        int tabIndex = navigationManager.indexOfModule(moduleKey);
        // An unknown key gives a negative index and is ignored. A refused move is also ignored
        // here, with no dialog.
        if (tabIndex >= 0) {
            viewPager.tryToSetCurrentItem(tabIndex);
        }
    }

    /*
        Connects and configures the continue (forward and back) buttons on the bottom of the screen.
     */
    private void prepareContinueBar() {
        // Only the back button is wired here. The continue button's text and handler come from
        // handleButtonVisibility, because both change on the upload page.
        backButton.setOnClickListener(view -> onPreviousClicked(view));
        int position = navigationManager.findCurrentTabIndex();
        handleButtonVisibility(position);
    }

    /**
     * After the adapter refresh, a PDF fragment on the current tab is told it is selected. Lookup
     * failures are logged and skipped, because the transaction may already have been deleted or
     * uploaded.
     */
    private void notifyAdapter() {
        if (workflowModulePagerAdapter != null) {
            workflowModulePagerAdapter.notifyDataSetChanged();
            try {
                Fragment fragment = navigationManager.getFragment(navigationManager.findCurrentTabIndex());

                if (fragment instanceof Record360PdfFragment) {
                    ((Record360PdfFragment) fragment).setSelected();
                }
            } catch (Exception exception) {
                timber.log.Timber.e(exception, "Not going to select tab, inspection was deleted or uploaded");
            }
        }
    }

    /**
     * A page that implements the cancel interface can veto pager moves. Any other page clears the
     * previous one, so a page that is no longer current can't block.
     */
    private void setCancelInterface(int position) {
        Fragment fragment = navigationManager.getFragment(position);

        if (fragment instanceof CancellableViewPager.ViewPagerCancelInterface) {
            viewPager.setViewPagerCancelInterface((CancellableViewPager.ViewPagerCancelInterface) fragment);
        } else {
            viewPager.setViewPagerCancelInterface(null);
        }
    }

    /**
     * Runs on the main thread for each refreshed user. The dialog appears only when the realm
     * manager reports a changed template; choosing No keeps the current workflow.
     */
    private void promptWorkflowUpdate(UserResponse response) throws Exception {
        final User newUser = response.getUser();
        if (realmManager.hasTemplateChanged(newUser, realm)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(getString(StringResources.new_workflow_available_title))
                    .setMessage(getString(StringResources.new_workflow_available_message))
                    .setPositiveButton(getString(StringResources.yes), (dialog, which) -> onWorkflowUpdateConfirmed(newUser, dialog, which))
                    .setNegativeButton(getString(StringResources.no), null)
                    .show();
        }
    }

    /**
     * Switches to the new user while keeping local state. It then returns to the home screen,
     * clearing the activities above it, unless the launch came from outside; this screen closes in
     * both cases.
     */
    private void onWorkflowUpdateConfirmed(User user, DialogInterface dialog, int which) {
        // switch to the new user and then finish the activity
        realmManager.switchUserKeepingState(user, realm);
        if (!transactionManager.getLaunchOptions().isLaunchedExternally()) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        finish();
    }

    private void setupConditionalListeners() {
        // Sync reports changed forms as a list of keys. Listening starts on every resume and stops
        // in onPause.
        transactionManager.syncHelper.setOnFormsChangedListener(formKeys -> refreshFormControls(formKeys));
        transactionManager.syncHelper.startListening();
    }

    /**
     * The raw list is read as form keys. Only form pages are refreshed, and the keyboard is hidden
     * first when the page being refreshed is the current tab. Returns Unit for the Kotlin
     * callback.
     */
    private Unit refreshFormControls(ArrayList formKeys) {

        for (String key : (ArrayList<String>) formKeys) {
            timber.log.Timber.i("Refreshing control list for form %s", key);
            int tab = navigationManager.indexOfModule(key);
            Fragment fragment = navigationManager.getFragment(tab);

            if (fragment != null && fragment instanceof FormFragment) {
                if (tab == navigationManager.findCurrentTabIndex()) {
                    ActivityExtKt.hideKeyboard(this);
                }

                ((FormFragment) fragment).notifyDataChanges();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Picks the toolbar's settings type from the fragment's type; the delete-media button is
     * hidden first on every page. The first matching instanceof wins, so the order matters if one
     * listed fragment class extends another.
     */
    private void updateToolbar(int position) {
        if (toolbar != null) {
            Fragment fragment = navigationManager.getFragment(position);
            toolbar.showDeleteMediaButton(this, false, null);

            if (fragment instanceof MediaFragment) {
                toolbar.setSettingType(SettingsPreferenceFragment.SettingsType.CAMERA);
            } else if (fragment instanceof CompletionFragment) {
                setTransparency(false);
                toolbar.setSettingType(SettingsPreferenceFragment.SettingsType.HOME);
            } else if (fragment instanceof Record360PdfFragment) {
                toolbar.setSettingType(SettingsPreferenceFragment.SettingsType.HOME);
                ((Record360PdfFragment) fragment).setSelected();
                notifyAdapter();
            } else if (fragment instanceof ModuleFragment) {
                toolbar.setSettingType(SettingsPreferenceFragment.SettingsType.HOME);
                notifyAdapter();
            } else if (fragment instanceof FormFragment) {
                toolbar.setSettingType(SettingsPreferenceFragment.SettingsType.BARCODE_SCANNER);
            } else {
                toolbar.setSettingType(SettingsPreferenceFragment.SettingsType.HOME);
                setTransparency(false);
            }
        }
    }

    private void setTransparency(boolean shouldShow) {
        // Landscape counts only below extra-large screens, so a landscape XLARGE tablet never
        // hides the bars. With shouldShow true on such a screen, the tab bar and toolbar are
        // hidden; with false, they are shown again.
        isLandscapeOrientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE &&
                (getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE;

        if (shouldShow && isLandscapeOrientation && toolbar.getVisibility() != View.GONE) {
            tabBar.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else if (!shouldShow && toolbar.getVisibility() != View.VISIBLE) {
            toolbar.setVisibility(View.VISIBLE);
            tabBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The pager is refreshed only when applying the new form data reports success.
     */
    private void onFormUpdateConfirmed(String formKey, DialogInterface dialog, int which) {
        if (transactionManager.applyModuleFormData(formKey)) {
            notifyAdapter();
        }
    }

    /**
     * Back shows from the second tab on. On the completion page, continue becomes the upload
     * button bound to that fragment; on other pages it moves forward.
     */
    private void handleButtonVisibility(int tabIndex) {
        if (tabIndex > 0) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }

        Fragment fragment = navigationManager.getFragment(tabIndex);
        if (fragment instanceof CompletionFragment) {
            continueButton.setText(getString(StringResources.upload_inspection));
            continueButton.setOnClickListener(view -> onUploadClicked(fragment, view));
        } else {
            continueButton.setText(getString(StringResources.continue_text));
            continueButton.setOnClickListener(view -> onContinueClicked(view));
        }
    }

    private Unit showSessionDialog() {
        // A new dialog is built only when none is showing, so repeated session-end events show a
        // single dialog. It is skipped while finishing, and its positive button starts disabled.
        if (sessionDialog == null || !sessionDialog.isShowing()) {
            sessionDialog = sessionManager.buildLoginDialog(this, this::onSessionExpired);

            if (!isFinishing()) {
                sessionDialog.show();
                Button button = sessionDialog.getButton(DialogInterface.BUTTON_POSITIVE);

                if (button != null) {
                    button.setEnabled(false);
                }
            }
        }

        return Unit.INSTANCE;
    }

    private void setupSessionListener() {
        // Registered on each resume and cleared in onPause.
        sessionManager.setOnSessionEnded(this::showSessionDialog);
    }

    private void cleanUpDisposable() {
        // Safe to call repeatedly: an already-disposed or missing subscription is left alone.
        if (userDisposable != null && !userDisposable.isDisposed()) {
            userDisposable.dispose();
        }
    }

    private void dropBackToLogin() {
        // Clears the stored current user, opens sign-in only when sign-in is in use, and then
        // finishes this activity and those below it in the task with the same affinity.
        realmManager.clearCurrentUser();
        if (settingsManager.isSignInUsed()) {
            Intent intent = new Intent(this, SignInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        finishAffinity();
    }

    private void hidePdfFormBar() {
        if (formEditingController != null) {
            formEditingController.finishEditing();
        }
        continueButton.setVisibility(View.VISIBLE);
        // Back visibility here uses the manager's tab; after an accepted move,
        // handleButtonVisibility sets it again for the new page.
        backButton.setVisibility(navigationManager.findCurrentTabIndex() > 0 ? View.VISIBLE : View.GONE);
        pspdfFormBar.setVisibility(View.GONE);
    }

    /**
     * Public so a result handler can call it. It shows the dialog or applies the data, then
     * returns success unchanged. Checked exceptions pass through sneakyThrow unwrapped, so callers
     * need no throws clause.
     */
    public Boolean checkForUpdatedPdf(boolean updated, String formKey, Boolean success) {
        try {
            showUpdatedContractDialog(updated, formKey, success);
            return success;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private Boolean showUpdatedContractDialog(boolean updated, String formKey, Boolean success) throws Exception {
        // Nothing happens once the activity is finishing. An updated PDF asks first, with at most
        // one dialog at a time.
        if (!isFinishing()) {
            if (updated) {
                if (pdfDialog == null || !pdfDialog.isShowing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TransactionActivity.this);
                    builder.setTitle(getString(StringResources.new_pdf_doc_available))
                            .setMessage(getString(StringResources.new_contract_available_message))
                            .setPositiveButton(getString(StringResources.yes), (dialog, which) -> onFormUpdateConfirmed(formKey, dialog, which))
                            .setNegativeButton(getString(StringResources.no), (dialog, which) -> timber.log.Timber.i("User chose to not load updated contract"));
                    pdfDialog = builder.create();
                    pdfDialog.show();
                }
            } else { // If the PDF didn't update, apply changes anyway
                if (transactionManager.applyModuleFormData(formKey)) {
                    notifyAdapter();
                }
            }
        }

        return success;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); nothing is
        // ever returned.
        throw (T) thrown;
    }
}
