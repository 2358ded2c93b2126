/*
 * Runs the SDK's home screen: it tracks upload progress and network state for the toolbar icons,
 * then on each resume walks a chain of gates before refreshing the signed-in user from the server.
 * The gates, in order, are template present, terms accepted, intro video watched, open
 * transaction, permissions, and a task or reference number from the intent. Upload events from
 * uploadObserver feed transactionItems through updateUploadTransactionEntry, and
 * checkUploadsStatus turns that list into the animated uploads icon, the error icon and a retry
 * snack bar. A Realm opened in onCreate and closed in onDestroy backs every current-user lookup on
 * the main thread. onResume is also called directly after permission results, rationale dialogs
 * and terms acceptance, so the whole gate chain re-runs from the top each time.
 */
package com.telvedex.sdk.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.segment.analytics.Properties
import com.google.gson.Gson
import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.Record360SDK
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.StyleResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.LocationTracker
import com.telvedex.sdk.manager.ModuleTabManager
import com.telvedex.sdk.manager.NetworkStatusManager
import com.telvedex.sdk.manager.NetworkStatusManager.ConnectionStatus
import com.telvedex.sdk.manager.PdfTemplateManager
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.SessionManager
import com.telvedex.sdk.manager.SettingsManager
import com.telvedex.sdk.manager.SnackBar
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.manager.UploadProgressTracker
import com.telvedex.sdk.model.UploadTransactionProgress
import com.telvedex.sdk.network.Record360Api
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.repository.UserRepository
import com.telvedex.sdk.utils.HomeCardView
import com.telvedex.sdk.utils.PermissionsHandler
import com.telvedex.sdk.utils.hideKeyboard
import timber.log.Timber
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.realm.Realm
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class HomeActivity : AppCompatActivity() {

    // Injections
    @Inject
    lateinit var pdfManager: PdfTemplateManager
    @Inject
    lateinit var templateManager: TemplateConfigReader
    @Inject
    lateinit var settingsManager: SettingsManager
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var networkManager: NetworkStatusManager
    @Inject
    lateinit var analyticsManager: AnalyticsTracker
    @Inject
    lateinit var uploadManager: UploadProgressTracker
    @Inject
    lateinit var transactionManager: TransactionManager
    @Inject
    lateinit var navigationManager: ModuleTabManager
    @Inject
    lateinit var realmManager: RealmManager
    @Inject
    lateinit var locationManager: LocationTracker
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var record360GraphQLApi: Record360GraphQLApi
    @Inject
    lateinit var record360Api: Record360Api

    /**
     * Drawable on the uploads button; it is null until setupUI runs and stays null if create
     * cannot build it, so every use goes through a ?. call.
     */
    private var animatedIcon: AnimatedVectorDrawableCompat? = null

    /**
     * Raised by checkUploadsStatus when an upload is in progress and read by the animation-end
     * callback to decide whether to loop. It is lowered only when the list empties, the upload
     * stream errors, or the loop stops.
     */
    var shouldAnimate = false

    /**
     * Built in onCreate from string resources and reused as the only card in the features grid.
     */
    private lateinit var taskFeature: FeatureCardAdapter.Feature

    private lateinit var permissionsHandler: PermissionsHandler
    private lateinit var userRepository: UserRepository

    /**
     * Read and cleared in onResume; it is set from the launching intent and again on each
     * onNewIntent.
     */
    private var newTransactionUploadStarted: Boolean = false

    /**
     * Deep-link values read once from the launching intent; onResume nulls each one after starting
     * its screen, so each starts at most once.
     */
    private var providedTaskId: String? = null

    private var providedReferenceNum: String? = null

    /**
     * True only between finishing the rationale dialogs and the next onResume pass, which resets
     * it and requests missing permissions instead of showing rationales again.
     */
    private var rationalesAsked: Boolean = false

    /**
     * Main-thread Realm; the coroutine in onResume touches it only inside
     * withContext(Dispatchers.Main).
     */
    private lateinit var realm: Realm

    /**
     * Uploads not yet Complete, keyed by getId(). It is cleared on every pause and resume, so it
     * holds only events received since the last resume.
     */
    private val transactionItems: ArrayList<UploadTransactionProgress> = arrayListOf()

    /**
     * Collects the Disposable handed to uploadObserver in onSubscribe.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Parent of the user-refresh coroutines; cancelling it in onDestroy cancels any refresh still
     * pending when the activity goes away.
     */
    private val userFetchJobs = Job()

    private val uploadObserver = object : Observer<UploadTransactionProgress> {
        override fun onComplete() {}

        override fun onSubscribe(d: Disposable) {
            compositeDisposable.add(d)
        }

        override fun onNext(t: UploadTransactionProgress) {
            updateUploadTransactionEntry(t)
        }

        override fun onError(e: Throwable) {
            // An error ends the stream, so the icon loop is told to stop at its next animation
            // end.
            shouldAnimate = false
            Timber.w("Error observing transactions on HomeActivity")
        }
    }

    private val networkObserver = object : Observer<ConnectionStatus> {
        override fun onComplete() {}

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: ConnectionStatus) {
            // Shows the no-connection icon for every status other than the two connected ones; the
            // ?. skips the update if the layout has no such view.
            findViewById<ImageView>(ViewIdResources.no_connection)?.visibility =
                    if (t == ConnectionStatus.CONNECTED || t == ConnectionStatus.CONNECTED_NO_UPLOADS) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
        }

        override fun onError(e: Throwable) {

        }
    }

    /**
     * Updates the animating icon and error indicator on the home screen
     */
    private fun checkUploadsStatus() {
        // An empty list stops the loop at once and hides the error icon; onResume relies on this
        // right after clearing the list.
        if (transactionItems.size == 0) {
            if (animatedIcon?.isRunning == true) {
                animatedIcon?.stop()
            }
            shouldAnimate = false
            findViewById<ImageView>(ViewIdResources.error_icon).visibility = View.GONE
        } else {
            var uploadsInProgress = false
            var hasErrors = false
            // Example: statuses ["Error: timeout", "Uploading", "Queued"] give hasErrors = true
            // and uploadsInProgress = true. The error prefix is tested first and
            // case-insensitively, so "ERROR" counts too.
            transactionItems.forEach {
                if (it.status.startsWith("error", ignoreCase = true)) {
                    hasErrors = true
                } else if (it.status.equals("Uploading", ignoreCase = true)) {
                    uploadsInProgress = true
                }
            }

            // shouldAnimate is only raised here. With no upload in progress it keeps its earlier
            // value, and the end-of-animation callback decides whether to loop.
            if (uploadsInProgress) {
                shouldAnimate = true
                if (animatedIcon?.isRunning == false) {
                    animatedIcon?.start()
                }
            }

            findViewById<ImageView>(ViewIdResources.error_icon).visibility = when {
                hasErrors -> View.VISIBLE
                else -> View.GONE
            }

            // A new retry snack bar is built for every progress event processed while any entry is
            // in error; its action restarts all uploads.
            if (hasErrors) {
                SnackBar.makeWithAction(findViewById<CoordinatorLayout>(ViewIdResources.snack_bar_frame)) {
                    analyticsManager.trackButtonPress("Snack Retry", null)
                    uploadManager.restartAllUploads()
                }.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before every use of the @Inject fields below, starting with
        // realmManager.openRealm.
        AppComponentHolder.getComponent().injectHomeActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_home)
        permissionsHandler = PermissionsHandler(this)
        realm = realmManager.openRealm()

        val taskDesc = getString(StringResources.tasks)
        val desc = getString(StringResources.task_feature_description)
        taskFeature = FeatureCardAdapter.Feature(
                "tasks.feature", taskDesc, "tasks", desc)

        userRepository = UserRepository(gson, record360GraphQLApi)

        // handleForcedUploadMode reads realm, so it must follow openRealm. getIntentData fills the
        // deep-link fields that the first onResume consumes.
        setupUI()
        handleForcedUploadMode()
        getIntentData()

        pdfManager.loadTemplateIds()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the parent job stops a user refresh still running before the Realm it would
        // use is closed.
        userFetchJobs.cancel()
        realm.close()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the upload flag is taken from the new intent. The task id and reference number keep
        // their values from getIntentData in onCreate, and getIntent() still returns the original
        // intent.
        newTransactionUploadStarted =
                intent?.getBooleanExtra("transaction.uploaded.intent.extra", false)
                        ?: false
    }

    override fun onPause() {
        super.onPause()
        // Clearing the list and detaching both observers means no progress events are kept while
        // paused; onResume re-subscribes and rebuilds the list from new events.
        transactionItems.clear()
        networkManager.removeObserver(networkObserver)
        uploadManager.removeProgressObserver(uploadObserver)
        locationManager.stopLocationUpdates()
        pdfManager.cancelDownloads()
        // Dropping the callback keeps session-end dialogs from showing while paused;
        // setupSessionListener sets it again in onResume.
        sessionManager.onSessionEnded = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var requiresRationale = false
        if (requestCode == PermissionsHandler.REQUEST_PERMISSIONS_CODE) {
            // permissions and grantResults are walked in step, so the n-th result belongs to the
            // n-th permission.
            val resultsIter = grantResults.iterator()
            permissions.forEach {
                if (resultsIter.nextInt() == PackageManager.PERMISSION_GRANTED) {
                    when (it) {
                        WRITE_EXTERNAL_STORAGE -> Timber.i("Permission: Storage Granted")
                        ACCESS_FINE_LOCATION -> Timber.i("Permission: Location Granted")
                        CAMERA -> Timber.i("Permission: Camera Granted")
                    }
                } else {
                    // A denied permission either joins the rationale list, when a rationale should
                    // still be shown, or the do-not-ask-again list.
                    if (permissionsHandler.shouldShowPermissionRationale(it)) {
                        permissionsHandler.addPermissionToNeedsRationale(it)
                        requiresRationale = true
                    } else {
                        Timber.i("Permission: %s added to don't ask again", it)
                        permissionsHandler.addPermissionToNotAskAgain(it)
                    }
                }
            }
            // When nothing needs a rationale and a reference number came with the intent, onResume
            // is re-run directly so that deep link can proceed.
            if (!requiresRationale && providedReferenceNum != null) {
                onResume()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers are attached before publishNetworkStatus is called. The list is then emptied
        // and checked, which stops the icon and hides the error icon until fresh events arrive.
        uploadManager.addProgressObserver(uploadObserver)
        networkManager.addObserver(networkObserver)
        networkManager.publishNetworkStatus()
        transactionItems.clear()
        checkUploadsStatus()

        // Without a template the user is cleared and sent back, and nothing else on this screen
        // runs.
        if (!templateManager.hasTemplate()) {
            Timber.w("No Template was found. Dropping back to login.")
            dropBackToSignIn()
            return
        }

        // Each gate returns true when it has shown a dialog or started a screen, and this block
        // runs only when both return false. Example: a pending terms prompt shows its dialog,
        // skips the block and just hides the keyboard.
        if (!hasRequiredTermsPrompt() && !hasIntroVideo()) {
            // An open reference number hands over to TransactionActivity, and this activity is
            // finished.
            if (transactionManager.hasReferenceNumber()) {
                startTransactionActivity()
                return
            }
            pdfManager.clearCache()
            analyticsManager.trackScreen("Home Screen")

            // On the first pass, rationales are pending and not yet asked, so the dialogs run and
            // end by calling onResume with rationalesAsked true. That pass takes the else branch,
            // resets the flag and requests whatever is still missing.
            val neededRationales = permissionsHandler.getPermissionsThatNeedRationale()
            if (neededRationales != null && !rationalesAsked) {
                handlePermissionRationales(0, neededRationales)
            } else {
                rationalesAsked = false
                val requestedMissing = permissionsHandler.requestMissingPermissions()
                // Deep links are acted on only when requestMissingPermissions returns false, and a
                // task id wins over a reference number. Each field is nulled after its start call,
                // because the start methods read it.
                if (!requestedMissing) {
                    if (permissionsHandler.hasLocationPermission()) {
                        locationManager.startLocationUpdates(this)
                    }

                    if (!providedTaskId.isNullOrEmpty()) {
                        startTasksActivity()
                        providedTaskId = null
                        return
                    } else if (!providedReferenceNum.isNullOrEmpty()) {
                        startReferenceNumberActivity()
                        providedReferenceNum = null
                        return
                    }
                }
            }

            // Server id and token are read here on the main thread so the background coroutine
            // gets plain values rather than the Realm-backed user.
            val user = realmManager.getCurrentUser(realm)
            val serverId = user.getServerId()
            val httpAuth = user.getHttpAuthToken()

            // Tasks card visibility follows the stored user; it is not refreshed after the fetch
            // below.
            showTasksLink(user.areTasksEnabled())

            // GlobalScope.launch runs on Dispatchers.Default with userFetchJobs as parent, so
            // onDestroy can cancel it.
            GlobalScope.launch(userFetchJobs) {
                try {
                    val nextUser = userRepository.getUser(serverId, httpAuth)
                    if (nextUser != null) {
                        // Realm writes and view changes go back to the main thread, where realm
                        // was opened.
                        withContext(Dispatchers.Main) {
                            // A template change switches users, reloads tabs and shows a dialog; a
                            // workflow-only change does the same without the dialog; otherwise
                            // only the location name is updated.
                            when {
                                realmManager.hasTemplateChanged(nextUser, realm) -> {
                                    realmManager.switchUserKeepingState(nextUser, realm)
                                    navigationManager.reloadTabs()
                                    Timber.i("Workflow has been updated to version %s", nextUser.getWorkflowId())
                                    showWorkflowUpdatedDialog()
                                }
                                realmManager.hasWorkflowChanged(nextUser, realm) -> {
                                    Timber.i("Resetting to latest workflow: %s", nextUser.getWorkflowId())
                                    realmManager.switchUserKeepingState(nextUser, realm)
                                    navigationManager.reloadTabs()
                                }
                                else -> {
                                    realmManager.updateLocationName(nextUser.getLocationName())
                                    Timber.i("No workflow changes detected")
                                }
                            }
                        }
                    } else {
                        // A null user is turned into a 401 so it takes the invalid-credentials
                        // path in the catch below.
                        throw UserRepository.UserRepoError(401, Throwable("User needs to re-authenticate"))
                    }
                } catch (error: UserRepository.UserRepoError) {
                    Timber.w("Error with user auth ${error.errorCode}: ${error.error?.message ?: "No message"}")
                    withContext(Dispatchers.Main) {
                        // Credentials count as invalid for a 401 code or a wrapped HttpException
                        // with code 401. Example: errorCode 500 around an HTTP 401 gives valid =
                        // false; errorCode 403 keeps valid = true and shows the inactive-user
                        // dialog.
                        var valid = error.errorCode != 401
                        val ex = error.error
                        if (ex is HttpException && ex.code() == 401) {
                            valid = false
                        }
                        // Every caught UserRepoError is broadcast locally with the validity flag
                        // and the underlying message before any dialog is shown.
                        LocalBroadcastManager.getInstance(this@HomeActivity).sendBroadcast(Intent("com.telvedex.sdk.FAILED_TO_AUTHENTICATE")
                                .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_CREDENTIALS_VALID", valid)
                                .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_ERROR", ex?.localizedMessage))
                        Timber.e(error.error, "Connection offline, failed while checking for updated workflow")

                        if (!valid) {
                            showAuthenticationError()
                        } else if (error.errorCode == 403) {
                            showInactiveUserError()
                        }
                    }
                }
            }

            // The upload flag is consumed once: a snack bar, an optional jump to the upload
            // screen, then a reset so a later resume does not repeat it.
            if (newTransactionUploadStarted) {
                SnackBar.makePlain(findViewById<CoordinatorLayout>(ViewIdResources.snack_bar_frame))
                        .show()
                if (templateManager.isUploadDialogVisibilityForced()) {
                    startUploadActivity()
                }
                newTransactionUploadStarted = false
            }

            // The session callback is installed only when the gates passed; onPause removes it
            // again.
            setupSessionListener()
        } else {
            // Reached when a terms dialog is showing or the intro video was started.
            hideKeyboard()
        }
    }

    private fun handlePermissionRationales(currentIndex: Int, neededRationales: Array<String>?) {
        // Runs one dialog per permission, each dialog's callback advancing the index. Example: two
        // permissions show dialogs for index 0 and 1, then index 2 ends the chain with
        // rationalesAsked = true and a fresh onResume. A null dialog shows nothing and stops the
        // chain at that permission.
        if (neededRationales.isNullOrEmpty() || currentIndex >= neededRationales.size) {
            rationalesAsked = true
            onResume()
        } else {
            val permission = neededRationales[currentIndex]
            permissionsHandler.getRationaleDialogForPermission(permission) {
                handlePermissionRationales(currentIndex + 1, neededRationales)
            }?.show()
        }
    }

    private fun hasRequiredTermsPrompt(): Boolean {
        // The prompt shows only when the template defines terms, the stored user has not agreed
        // and the activity is not finishing. True means the dialog is up and onResume must wait
        // for an answer.
        if (templateManager.getRequiredTermsPrompt() != null) {
            if (!realmManager.getCurrentUser(realm).agreedToTerms() && !isFinishing) {
                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setTitle(getString(StringResources.required_terms_prompt_title))
                alertDialog.setMessage(templateManager.getRequiredTermsPrompt())
                // Not cancelable, so the user must answer: yes records agreement, no signs out.
                alertDialog.setCancelable(false)
                // Agreement is written through a separate Realm that use closes afterwards;
                // onResume then re-runs the gates, which now pass this one.
                alertDialog.setPositiveButton(getString(StringResources.yes)) { _, _ ->
                    realmManager.openRealm().use { realm ->
                        val user = realmManager.getCurrentUser(realm)
                        realm.executeTransaction { user.setUserAgreedToTerms(true) }
                        Timber.i("User %s (%s) has agreed to required terms.", user.getUsername(), user.getServerId())
                        onResume()
                    }
                }
                alertDialog.setNegativeButton(getString(StringResources.no)) { _, _ ->
                    dropBackToSignIn()
                }
                alertDialog.show()
                Timber.i("Showing required terms prompt")
                return true
            }
        }
        return false
    }

    private fun hasIntroVideo(): Boolean {
        // Requires both the SDK-wide flag and a video URL in the template. The video screen starts
        // only if the stored user has not watched it, and true tells onResume to stop there.
        if (Record360SDK.showIntroVideoOnLogin && templateManager.getIntroVideoUrl() != null) {
            if (!realmManager.getCurrentUser(realm).watchedIntroVideo()) {
                Timber.i("Intro video is going to be shown with url %s", templateManager.getIntroVideoUrl())
                startActivity(Intent(this, IntroVideoActivity::class.java)
                        .putExtra("com.telvedex.sdk.ui.IntroVideoActivity.url", templateManager.getIntroVideoUrl())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                return true
            }
        }
        return false
    }

    private fun handleForcedUploadMode() {
        // Runs once from onCreate. A non-null mode from the template is applied, and the user is
        // told only when setUploadMode returns a value, which is formatted into the message.
        val uploadModeUsed = templateManager.getForcedUploadMode(realm)
        uploadModeUsed?.let {
            val forced = settingsManager.setUploadMode(uploadModeUsed)
            if (forced != null && !isFinishing) {
                Timber.i("Upload mode was forced to %s", forced)
                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setTitle(getString(StringResources.upload_mode_changed))
                val message = getString(StringResources.upload_mode_changed_message)
                        .format(forced)
                alertDialog.setMessage(message)
                alertDialog.setCancelable(false)
                alertDialog.setPositiveButton(getString(StringResources.ok), null)
                alertDialog.show()
            }
        }
    }

    private fun getIntentData() {
        // Both extras are null when absent, and getBooleanExtra defaults to false.
        providedTaskId = intent?.getStringExtra("com.telvedex.sdk.ui.TASK_ID_INTENT")
        providedReferenceNum = intent?.getStringExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT")
        newTransactionUploadStarted =
                intent?.getBooleanExtra("transaction.uploaded.intent.extra", false)
                        ?: false
    }

    private fun setupSessionListener() {
        // The callback builds a login dialog each time a session ends; its action drops back to
        // sign-in, and the dialog is shown only while the activity is not finishing.
        sessionManager.onSessionEnded = {
            val dialog = sessionManager.buildLoginDialog(this) {
                dropBackToSignIn()
            }
            if (!isFinishing) {
                dialog.show()
            }
        }
    }

    private fun setupUI() {
        // The card text uses the template description, falling back to the default message when
        // that is null.
        findViewById<HomeCardView>(ViewIdResources.main_card_view)
                .findViewById<TextView>(ViewIdResources.description).text = templateManager.getReferenceEntryDescription()
                ?: getString(StringResources.home_card_message)

        findViewById<HomeCardView>(ViewIdResources.main_card_view).setOnClickListener {
            analyticsManager.trackButtonPress("Start Transaction Home", null)
            startReferenceNumberActivity()
        }

        findViewById<ImageButton>(ViewIdResources.settings_button).setOnClickListener {
            analyticsManager.trackButtonPress("Settings", Properties().apply {
                putValue("Type", "Home")
            })
            startActivity(Intent(this, SettingsActivity::class.java)
                    .putExtra("com.telvedex.sdk.ui.SettingsPreferenceFragment.SETTINGS_TYPE", SettingsPreferenceFragment.SettingsType.HOME.name)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }

        findViewById<RecyclerView>(ViewIdResources.features_view).isNestedScrollingEnabled = false

        // create can return null, which leaves the uploads button without an icon; every later use
        // is a ?. call.
        animatedIcon = AnimatedVectorDrawableCompat.create(applicationContext, DrawableIds.uploading_animated)
        animatedIcon?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                // Posting to the button defers the restart until after this callback returns. The
                // loop continues while shouldAnimate is set and an upload is listed; otherwise it
                // stops and lowers the flag.
                findViewById<ImageButton>(ViewIdResources.uploads_button).post {
                    if (shouldAnimate && transactionItems.size > 0) {
                        animatedIcon?.start()
                    } else {
                        shouldAnimate = false
                        animatedIcon?.stop()
                    }
                }
            }
        })
        findViewById<ImageButton>(ViewIdResources.uploads_button).setImageDrawable(animatedIcon)

        // shouldAnimate is false on a fresh instance, so this start only matters if the flag was
        // raised earlier.
        if (shouldAnimate) {
            animatedIcon?.start()
        }

        findViewById<ImageButton>(ViewIdResources.uploads_button).setOnClickListener {
            analyticsManager.trackButtonPress("Upload Dialog", null)
            startActivity(Intent(this, UploadActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    private fun showTasksLink(shouldShow: Boolean) {
        // Two groups swap visibility: with tasks enabled, the grid and more-options text show and
        // the new-features promo hides; when disabled it is the reverse.
        findViewById<ImageView>(ViewIdResources.new_features_image).visibility = when {
            shouldShow -> View.GONE
            else -> View.VISIBLE
        }
        findViewById<TextView>(ViewIdResources.new_features_title).visibility = when {
            shouldShow -> View.GONE
            else -> View.VISIBLE
        }
        findViewById<TextView>(ViewIdResources.new_features_subtitle).visibility = when {
            shouldShow -> View.GONE
            else -> View.VISIBLE
        }
        findViewById<TextView>(ViewIdResources.more_options_text).visibility = when {
            shouldShow -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<RecyclerView>(ViewIdResources.features_view).visibility = when {
            shouldShow -> View.VISIBLE
            else -> View.GONE
        }
        if (shouldShow) {
            // A two-column grid with the tasks card as its only item; a new adapter is set each
            // time onResume calls this with tasks enabled.
            findViewById<RecyclerView>(ViewIdResources.features_view).layoutManager = GridLayoutManager(this, 2)
            val items = arrayListOf(taskFeature)
            val adapter = FeatureCardAdapter(items) { featureId ->
                Timber.i("Home feature with $featureId was clicked")
                // Only the tasks id is handled; any other id is logged.
                when (featureId) {
                    "tasks.feature" -> {
                        analyticsManager.trackEvent("Click Tasks", null)
                        startTasksActivity()
                    }
                    else -> {
                        Timber.w("Unknown feature selected: $featureId")
                    }
                }
            }
            findViewById<RecyclerView>(ViewIdResources.features_view).adapter = adapter
        }
    }

    private fun startUploadActivity() {
        startActivity(Intent(this, UploadActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    private fun startReferenceNumberActivity() {
        // Passes the deep-linked reference number, or null when none was given; onResume nulls the
        // field after this call.
        startActivity(Intent(this, ReferenceCaptureActivity::class.java)
                .putExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT", providedReferenceNum)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    private fun startTransactionActivity() {
        startActivity(Intent(this, TransactionActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        // Finishing here takes the home screen off the back stack while a transaction is open.
        finish()
    }

    private fun startTasksActivity() {
        val status = networkManager.publishNetworkStatus()
        // Only the two connected statuses count as online, as in networkObserver; the task id is
        // attached only when one came from the intent.
        if (status == ConnectionStatus.CONNECTED || status == ConnectionStatus.CONNECTED_NO_UPLOADS) {
            val intent = Intent(this, TasksActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (!providedTaskId.isNullOrEmpty()) {
                intent.putExtra("com.telvedex.sdk.ui.TASK_ID_INTENT", providedTaskId)
            }
            startActivity(intent)
        } else {
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle(getString(StringResources.network_error))
            dialog.setMessage(getString(StringResources.tasks_connection_required))
            dialog.setPositiveButton(getString(StringResources.ok), null)
            dialog.show()
        }
    }

    private fun dropBackToSignIn() {
        // The stored user is cleared first. The sign-in screen starts only if sign-in is used, and
        // finishAffinity then closes this activity and the ones below it with the same affinity
        // either way.
        realmManager.clearCurrentUser()
        if (settingsManager.isSignInUsed()) {
            startActivity(Intent(this, SignInActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        finishAffinity()
    }

    private fun showInactiveUserError() {
        // Both error dialogs check isFinishing because they are reached from the coroutine,
        // possibly after the activity began closing; their OK drops back to sign-in.
        if (!isFinishing) {
            AlertDialog.Builder(this, StyleResources.AlertDialogTheme)
                    .setMessage(getString(StringResources.login_inactive_user_error))
                    .setPositiveButton(getString(StringResources.ok)) { _, _ ->
                        dropBackToSignIn()
                    }
                    .show()
        }
    }

    private fun showAuthenticationError() {
        if (!isFinishing) {
            val alertDialog = AlertDialog.Builder(this)

            alertDialog.setTitle(getString(StringResources.expired_login_title))
            // Not cancelable, so the only way out is OK, which signs out.
            alertDialog.setCancelable(false)
            alertDialog.setMessage(getString(StringResources.expired_login_message))
            alertDialog.setPositiveButton(getString(StringResources.ok)) { _, _ ->
                dropBackToSignIn()
            }
            alertDialog.show()
        }
    }

    private fun showWorkflowUpdatedDialog() {
        val alertDialog = AlertDialog.Builder(this)

        alertDialog.setTitle(getString(StringResources.new_workflow_detected))
        // Offers only a dismissing OK; the tabs were already reloaded before it shows.
        alertDialog.setNegativeButton(getString(StringResources.ok), null)
        alertDialog.show()
    }

    /**
     * Adds or updates an UploadTransactionProgress entry in the list
     */
    private fun updateUploadTransactionEntry(uploadTransactionProgress: UploadTransactionProgress) {
        // Entries are matched by id. Example: a new id with "Uploading" is appended, a new id
        // already "Complete" is never added, and a listed id turning "Complete" is removed; any
        // other status replaces the entry. The comparison here is exact, unlike the
        // case-insensitive checks in checkUploadsStatus.
        val itemIndex = findIndexOfUploadInfo(uploadTransactionProgress)
        if (itemIndex < 0) {
            if (uploadTransactionProgress.getStatus() != "Complete") {
                transactionItems.add(uploadTransactionProgress)
            }
            checkUploadsStatus()
        } else {
            if (uploadTransactionProgress.getStatus() == "Complete") {
                transactionItems.removeAt(itemIndex)
            } else {
                transactionItems[itemIndex] = uploadTransactionProgress
            }
            checkUploadsStatus()
        }
    }

    /**
     * @return Index of item to update, -1 if not found
     */
    private fun findIndexOfUploadInfo(uploadTransaction: UploadTransactionProgress): Int {
        // index is raised before the comparison, so the first element yields 0, and the first
        // match wins.
        var index = -1
        for (item in transactionItems) {
            index++
            if (item.getId() == uploadTransaction.getId()) {
                return index
            }
        }
        return -1
    }
}
