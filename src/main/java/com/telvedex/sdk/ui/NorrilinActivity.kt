/*
 * The activity lets a user capture the front and back of a driver's license, send the captures for
 * processing, and see the results of optional OFAC and facial checks. onCreate reads the form key,
 * control id, license index and check flags from the intent, builds the source key, and passes
 * them with a callback object to a NorrilinManager that does the scanning and processing. Each
 * onResume settles camera permission and rationale dialogs, and unless it returns early it wires
 * the buttons, redraws the screen from TransactionManager data and applies the license region
 * setting. Manager callbacks lead back into updateUI, the shared errorDialog slot, or finishing
 * with result 631.
 */
package com.telvedex.sdk.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.telvedex.sdk.ColorResources
import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.NorrilinManager
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.NetworkStatusManager
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.SettingsManager
import com.telvedex.sdk.manager.StorageManager
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.utils.PermissionsHandler
import javax.inject.Inject

/**
 * Activity for scanning and processing driver's licenses with Norrilin.
 */
class NorrilinActivity : AppCompatActivity() {

    /**
     * Created at the end of onCreate and used by the click listeners, onPause, onResume and
     * onSaveInstanceState, so it must exist before any of those run.
     */
    private lateinit var norrilinManager: NorrilinManager

    /**
     * Built in onCreate around this activity; onRequestPermissionsResult records here which
     * refused permissions need a rationale and which go to the not-ask-again list.
     */
    private lateinit var permissionsHandler: PermissionsHandler

    private lateinit var toolbar: Record360Toolbar

    /**
     * Set to true once the chain of rationale dialogs reaches its end, so the next onResume skips
     * the rationales and goes on to the camera permission request; onResume clears it again as
     * soon as it has read it.
     */
    private var rationalesAsked: Boolean = false

    /**
     * Pairs the two capture URIs, where null means that side has not been captured, with a flag
     * telling whether the captures were already processed.
     */
    data class LicenseImages(
        val frontUrl: String?,
        val backUrl: String?,
        val areProcessed: Boolean
    )


    /**
     * Read from the intent extra in onCreate, falling back to an empty string, and joined with
     * formKey to build source.
     */
    lateinit var controlId: String

    private var formKey = ""

    /**
     * Key for every TransactionManager lookup in this activity, built as "$formKey.$controlId";
     * for example form key "inspection" and control id "dl1" give "inspection.dl1".
     */
    private var source = ""

    /**
     * Defaults to 0 when the intent has no index; passed to NorrilinManager and to
     * deleteLicenseCapture.
     */
    private var licenseIndex = 0

    /**
     * Decides whether the OFAC card is shown and whether a missing OFAC result counts as a
     * processing error in updateUI.
     */
    private var performOfacCheck = false

    /**
     * Decides whether the facial card is shown and whether a missing facial result counts as a
     * processing error in updateUI.
     */
    private var performFacialCheck = false

    /**
     * The injected managers are filled in by injectNorrilinActivity at the start of onCreate,
     * before super.onCreate, and must not be touched before that.
     */
    @Inject
    lateinit var transactionManager: TransactionManager

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var storageManager: StorageManager

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var networkManager: NetworkStatusManager

    @Inject
    lateinit var realmManager: RealmManager

    /**
     * One slot shared by the delete, generic and quality dialogs; each of them builds a new dialog
     * only when none is showing, so a second message that arrives while one is on screen is not
     * shown.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * Walks the permissions one at a time: shows the rationale dialog for permissionIndex, and
     * that dialog's callback calls this again with the next index. For two permissions this shows
     * dialog 0, then dialog 1, and then index 2 meets size 2. A null or empty array ends at once.
     */
    private fun handlePermissionRationales(permissionIndex: Int, permissions: Array<String>?) {
        if (permissions.isNullOrEmpty() || permissionIndex >= permissions.size) {
            rationalesAsked = true
            // Re-enters onResume with rationalesAsked true, so that call goes on to the camera
            // permission request instead of showing the rationales again.
            onResume()
        } else {
            val dialog = permissionsHandler.getRationaleDialogForPermission(
                    permissions[permissionIndex]) {
                handlePermissionRationales(permissionIndex + 1, permissions)
            }
            dialog?.show()
        }
    }

    /**
     * Called on each onResume that gets past the permission checks; setOnClickListener replaces
     * any earlier listener, so repeated calls do not stack handlers. The front buttons pass true
     * to scanLicense and the back buttons pass false.
     */
    private fun setupClickListeners() {
        findViewById<AppCompatButton>(ViewIdResources.scan_button).setOnClickListener {
            norrilinManager.scanLicense(true)
        }
        findViewById<AppCompatButton>(ViewIdResources.retry_button).setOnClickListener {
            norrilinManager.scanLicense(true)
        }
        findViewById<AppCompatButton>(ViewIdResources.scan_back_button).setOnClickListener {
            norrilinManager.scanLicense(false)
        }
        findViewById<AppCompatButton>(ViewIdResources.retry_back_button).setOnClickListener {
            norrilinManager.scanLicense(false)
        }
        findViewById<AppCompatButton>(ViewIdResources.continue_button).setOnClickListener {
            // Only CONNECTED and CONNECTED_NO_UPLOADS start processing; any other status shows the
            // network error and leaves the screen as it is.
            when(networkManager.publishNetworkStatus()) {
                //If there is connection, we want to process.
                NetworkStatusManager.ConnectionStatus.CONNECTED,
                NetworkStatusManager.ConnectionStatus.CONNECTED_NO_UPLOADS -> {
                    findViewById<ConstraintLayout>(ViewIdResources.progress_area).visibility =
                            View.VISIBLE
                    //So that it clearly says processing instead of checking ofac or facial data
                    findViewById<TextView>(ViewIdResources.progress_text).text =
                            getString(StringResources.processing)
                    // Disabled so a second upload cannot start during processing; updateUI enables
                    // it again, for example after the OK of a generic error dialog.
                    findViewById<AppCompatButton>(ViewIdResources.continue_button)
                            .isEnabled = false
                    // The outcome comes back through the NorrilinCallback methods set up in
                    // onCreate.
                    norrilinManager.uploadForProcessing()
                }
                //If there is no connection advise the user and don't continue
                else -> {
                    showGenericError(
                            getString(StringResources.error),
                            getString(StringResources.network_err_text), false
                    )
                }
            }
        }
    }

    /**
     * This function is called when the delete media button on the toolbar is clicked.
     * Displays a dialog to the user, asking if they are sure they want to delete this dl and
     * will delete it if affirmative
     */
    private fun showDeleteLicenseDialog() {
        // Shows nothing if another dialog is already on screen.
        if (errorDialog == null || errorDialog?.isShowing == false) {
            findViewById<ConstraintLayout>(ViewIdResources.progress_area).visibility = View.GONE
            val alertBuilder = AlertDialog.Builder(this)
            alertBuilder.setTitle(getString(StringResources.delete_media))
            alertBuilder.setMessage(getString(StringResources.delete_license_message))
            alertBuilder.setPositiveButton(getString(StringResources.yes)) { _, _ ->
                transactionManager.deleteLicenseCapture(source, formKey, licenseIndex)
                setResult(631)
                finish()
            }
            // A null listener means Cancel only dismisses the dialog and keeps the capture.
            alertBuilder.setNegativeButton(getString(StringResources.cancel), null)
            errorDialog = alertBuilder.create()
            errorDialog?.show()
        }
    }

    /**
     * This function is called to show a generic error dialog.
     * @param title the String title for the dialog
     * @param message the String message for the dialog
     * @param closeActivity true will finish the Norrilin activity, false will
     * remain on the Norrilin Activity
     */
    private fun showGenericError(title: String, message: String, closeActivity: Boolean) {
        // If a dialog is already showing, this call shows nothing and its OK action never runs.
        // Otherwise OK either closes the activity with result 631 or calls updateUI so the buttons
        // match the stored state again, for example re-enabling continue after a failed upload.
        if (errorDialog == null || errorDialog?.isShowing == false) {
            findViewById<ConstraintLayout>(ViewIdResources.progress_area).visibility = View.GONE
            val alertBuilder = AlertDialog.Builder(this)
            alertBuilder.setTitle(title)
            alertBuilder.setMessage(message)
            alertBuilder.setPositiveButton(getString(StringResources.ok)) { _, _ ->
                if (closeActivity) {
                    setResult(631)
                    finish()
                } else {
                    updateUI()
                }
            }
            errorDialog = alertBuilder.create()
            errorDialog?.show()
        }
    }


    /**
     * This function is called to show an error dialog depending what quality of image was rejected
     */
    fun showQualityError(title: String, message: String, isFront: Boolean) {
        // Logs before the guard, so the message reaches Timber even when no dialog can be shown;
        // unlike the other dialog methods, the progress area is hidden here even when the dialog
        // is skipped.
        timber.log.Timber.w("$title$message")
        findViewById<ConstraintLayout>(ViewIdResources.progress_area).visibility = View.GONE
        if (errorDialog == null || errorDialog?.isShowing == false) {
            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setTitle(title)
            dialogBuilder.setMessage(message)
            // Scan again restarts capture of the same side that was rejected.
            dialogBuilder.setPositiveButton(getString(StringResources.scan_again)) { _, _ ->
                norrilinManager.scanLicense(isFront)
            }
            dialogBuilder.setNegativeButton(getString(StringResources.cancel)) { _, _ ->
                findViewById<ConstraintLayout>(ViewIdResources.progress_area).visibility = View.GONE
            }
            errorDialog = dialogBuilder.create()
            errorDialog?.show()
        }
    }


    /**
     * Rebuilds the screen from the stored captures and results for source on each call, so any
     * callback can call it after a change. It only changes the buttons of sides that are captured;
     * buttons of uncaptured sides keep whatever state the layout or earlier calls gave them.
     */
    private fun updateUI() {

        findViewById<MaterialCardView>(ViewIdResources.ofac_card_area).visibility =
                if (performOfacCheck) View.VISIBLE else View.GONE

        findViewById<MaterialCardView>(ViewIdResources.facial_card_area).visibility =
                if (performFacialCheck) View.VISIBLE else View.GONE

        val licenseImages = transactionManager.getLicenseImages(source)

        // A side counts as captured when its URI is not null.
        val frontCaptured = licenseImages.frontUrl != null
        val backCaptured = licenseImages.backUrl != null

        if (frontCaptured) {
            //Front captured
            Glide.with(this)
                    .load(Uri.parse(licenseImages.frontUrl))
                    .into(findViewById<AppCompatImageView>(ViewIdResources.front_license_image))
            // The retry button is hidden once the captures are processed, so a side cannot be
            // scanned again after processing.
            findViewById<AppCompatButton>(ViewIdResources.retry_button).visibility =
                    if (licenseImages.areProcessed) View.GONE else View.VISIBLE
            findViewById<AppCompatButton>(ViewIdResources.scan_button).background =
                    ContextCompat.getDrawable(this, DrawableIds.button_complementary)
            findViewById<AppCompatButton>(ViewIdResources.scan_button).text =
                    getString(StringResources.scanned)
            // After capture the scan button is disabled and marked as scanned; any new scan of the
            // side goes through the retry button.
            findViewById<AppCompatButton>(ViewIdResources.scan_button).isEnabled = false
        }
        if (backCaptured) {
            //Back captured
            Glide.with(this)
                    .load(Uri.parse(licenseImages.backUrl))
                    .into(findViewById<AppCompatImageView>(ViewIdResources.back_license_image))
            findViewById<AppCompatButton>(ViewIdResources.retry_back_button).visibility =
                    if (licenseImages.areProcessed) View.GONE else View.VISIBLE
            findViewById<AppCompatButton>(ViewIdResources.scan_back_button).background =
                    ContextCompat.getDrawable(this, DrawableIds.button_complementary)
            findViewById<AppCompatButton>(ViewIdResources.scan_back_button).text =
                    getString(StringResources.scanned)
            findViewById<AppCompatButton>(ViewIdResources.scan_back_button).isEnabled = false
        }

        // Processed captures show each check result and decide whether reprocessing is offered.
        if(licenseImages.areProcessed) {
            val ofacResult =
                    transactionManager.getOfacResult(source)
            val facialResult =
                    transactionManager.getFacialRecognitionResult(source)
            // Becomes true only when a check that was asked for has no result (null); a false
            // result shows "fail" but is not counted as an error. With OFAC requested, facial not
            // requested and both results null, the OFAC branch sets true and the facial branch
            // keeps it.
            var processedWithErrors = false
            when(ofacResult) {
                true -> {
                    findViewById<AppCompatButton>(ViewIdResources.retry_ofac).text =
                            getString(StringResources.pass)
                    findViewById<AppCompatButton>(ViewIdResources.retry_ofac)
                            .setTextColor(ContextCompat
                                    .getColor(this, ColorResources.record360_complementary))
                }
                false -> {
                    findViewById<AppCompatButton>(ViewIdResources.retry_ofac).text =
                            getString(StringResources.fail)
                    findViewById<AppCompatButton>(ViewIdResources.retry_ofac)
                            .setTextColor(ContextCompat
                                    .getColor(this, ColorResources.record360_primary))
                }
                null -> {
                    findViewById<AppCompatButton>(ViewIdResources.retry_ofac).text =
                            getString(StringResources.not_complete)
                    findViewById<AppCompatButton>(ViewIdResources.retry_ofac)
                            .setTextColor(ContextCompat
                                    .getColor(this, ColorResources.record360_primary))
                    // Plain assignment works here because this is the first check and the flag
                    // still holds false.
                    processedWithErrors = performOfacCheck
                }
            }
            when(facialResult) {
                true -> {
                    findViewById<AppCompatButton>(ViewIdResources.retry_facial_match).text =
                            getString(StringResources.pass)
                    findViewById<AppCompatButton>(ViewIdResources.retry_facial_match)
                            .setTextColor(ContextCompat
                                    .getColor(this, ColorResources.record360_complementary))
                }
                false -> {
                    findViewById<AppCompatButton>(ViewIdResources.retry_facial_match).text =
                            getString(StringResources.fail)
                    findViewById<AppCompatButton>(ViewIdResources.retry_facial_match)
                            .setTextColor(ContextCompat
                                    .getColor(this, ColorResources.record360_primary))
                }
                null -> {
                    findViewById<AppCompatButton>(ViewIdResources.retry_facial_match).text =
                            getString(StringResources.not_complete)
                    findViewById<AppCompatButton>(ViewIdResources.retry_facial_match)
                            .setTextColor(ContextCompat
                                    .getColor(this, ColorResources.record360_primary))
                    // Keeps the value from the OFAC step when the facial check was not requested,
                    // so a null facial result alone cannot turn on reprocessing.
                    processedWithErrors =
                            if(performFacialCheck) true
                            else processedWithErrors
                }
            }

            // True offers an enabled reprocess button; false shows "processed" and disables the
            // button, so a clean result cannot be sent again.
            when(processedWithErrors) {
                //There are errors in some step of the processing, but still a success
                //So allow the user to reprocess
                true -> {
                    findViewById<AppCompatButton>(ViewIdResources.continue_button).text =
                            getString(StringResources.reprocess)
                    findViewById<AppCompatButton>(ViewIdResources.continue_button).isEnabled = true
                }
                //Otherwise there are no issues so they can't reprocess
                false -> {
                    findViewById<AppCompatButton>(ViewIdResources.continue_button).text =
                            getString(StringResources.processed)
                    findViewById<AppCompatButton>(ViewIdResources.continue_button).isEnabled = false
                }
            }
            // The delete button appears only after processing and opens showDeleteLicenseDialog.
            toolbar.showDeleteMediaButton(this, true) { showDeleteLicenseDialog() }
        } else {
            // Before processing, continue is enabled no matter which sides are captured.
            findViewById<AppCompatButton>(ViewIdResources.continue_button).isEnabled = true
            findViewById<AppCompatButton>(ViewIdResources.continue_button).text =
                    getString(StringResources.process)
            // The result labels are hidden before processing; the processed branch above only sets
            // their text and color, not their visibility.
            findViewById<AppCompatButton>(ViewIdResources.retry_ofac).visibility = View.GONE
            findViewById<AppCompatButton>(ViewIdResources.retry_facial_match).visibility = View.GONE
            toolbar.showDeleteMediaButton(this, false, null)
        }
    }

    /**
     * Request 660 with result 1 passes the capture data to the manager, and any other result for
     * 660 is ignored. Request 661 with result 2 shows progress and processes the facial image;
     * result 4 and every other result show the same cancelled error and keep the activity open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 660
            && resultCode == 1) {
                norrilinManager.processImageCaptureData(data)
        } else if (requestCode == 661) {
            when(resultCode){
                2 -> {
                    findViewById<ConstraintLayout>(ViewIdResources.progress_area).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIdResources.progress_text).text = getString(StringResources.processing_facial_data)
                    norrilinManager.processFacialImage(data)
                }
                4 -> {
                    showGenericError(
                        getString(StringResources.capture_error),
                        getString(StringResources.norrilin_facial_recognition_cancelled), false
                    )
                }
                else -> {
                    showGenericError(
                        getString(StringResources.capture_error),
                        getString(StringResources.norrilin_facial_recognition_cancelled), false
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected managers are ready for anything the
        // framework calls during creation.
        AppComponentHolder.getComponent().injectNorrilinActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_norrilin)

        permissionsHandler = PermissionsHandler(this)
        toolbar = findViewById(ViewIdResources.record360_toolbar)
        toolbar.initialize(
                this, analyticsManager, getString(StringResources.license_scan_title),
                Record360Toolbar.SettingsStyle.FULL
        )
        toolbar.setSettingType(SettingsPreferenceFragment.SettingsType.DL_SCANNER)

        // Each extra has a default, an empty string, 0 or false, so a missing extra does not stop
        // the activity from starting.
        controlId = intent.getStringExtra("Norrilin.Activity.Control.ID") ?: ""
        formKey = intent.getStringExtra("Norrilin.Activity.FormKey") ?: ""
        licenseIndex = intent.getIntExtra("Norrilin.Activity.LicenseIndex", 0)
        performOfacCheck = intent.getBooleanExtra("Norrilin.Activity.Ofac.Check", false)
        performFacialCheck = intent.getBooleanExtra("Norrilin.Activity.Facial.Check", false)
        source = "$formKey.$controlId"

        //Restore which side of the license was being captured, defaulting to the front
        val capturingFront = savedInstanceState?.getBoolean("isCapturingFront", true) ?: true


        // Gathers every reaction to manager events; errors go through the single dialog slot and
        // data changes go through updateUI.
        val callback = object : NorrilinManager.NorrilinCallback{
            // A failed OFAC check shows a generic error whose OK calls updateUI; a successful one
            // redraws the screen right away.
            override fun onOfacCheckSuccess(success: Boolean, errorString: SpannableString?) {
                if(!success) {
                    showGenericError(
                           getString(StringResources.error),
                           getString(StringResources.norrilin_ofac_failure), false
                    )
                } else {
                    updateUI()
                }
            }

            override fun onNorrilinInitSuccess() {
                findViewById<ConstraintLayout>(ViewIdResources.progress_area).visibility = View.GONE
            }

            override fun onOfacError(title: String, message: String) {
                showGenericError(title, message, false)
            }

            // An initialization failure passes closeActivity true, so OK closes the activity with
            // result 631.
            override fun onNorrilinInitError() {
                showGenericError(
                        getString(StringResources.error),
                        getString(StringResources.norrilin_start_error), true
                )
            }

            override fun onNorrilinError(errorMessage: String) {
                showGenericError(getString(StringResources.error), errorMessage, false)
            }

            override fun onImageAvailable() {
                updateUI()
            }

            override fun onImageScanFailed(title: String, message: String, isFront: Boolean) {
                showQualityError(title, message, isFront)
            }

            override fun onOfacCheckStarted() {
                findViewById<ConstraintLayout>(ViewIdResources.progress_area).visibility =
                        View.VISIBLE
                //So that it clearly says checking ofac instead of processing
                findViewById<TextView>(ViewIdResources.progress_text).text =
                        getString(StringResources.checking_ofac)
            }

            // Processing is done, so the progress area is hidden and the activity returns result
            // 631.
            override fun onFinishProcessingLicense() {
                findViewById<ConstraintLayout>(ViewIdResources.progress_area).visibility = View.GONE
                //Processing finished. Go back to the form process.
                this@NorrilinActivity.setResult(631)
                this@NorrilinActivity.finish()
            }

            override fun onFacialScanPassed() {
                findViewById<ConstraintLayout>(ViewIdResources.progress_area).visibility = View.GONE
                updateUI()
            }

            override fun onFacialScanFailed(title: String, message: String,) {
                showGenericError(title, message, false)

            }

        }
        // capturingFront comes from the saved instance state when there is one, so after
        // recreation the manager continues on the side that was being captured;
        // onSaveInstanceState writes that value.
        norrilinManager = NorrilinManager(
            this,
            transactionManager,
            storageManager,
            performOfacCheck,
            performFacialCheck,
            callback,
            formKey,
            source,
            licenseIndex,
            capturingFront
        )
    }

    /**
     * Capture data and observables are cleaned up on each pause, before super.onPause; the manager
     * object itself is kept across pause and resume.
     */
    override fun onPause() {
        norrilinManager.cleanUpCaptureData()
        norrilinManager.cleanUpObservables()
        super.onPause()
    }

    /**
     * Pairs each permission with its grant result by position through one iterator. A refused
     * permission goes to the rationale list when the handler says a rationale should be shown, and
     * to the not-ask-again list otherwise.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionsHandler.REQUEST_PERMISSIONS_CODE) {
            var needsRationale = false
            val resultIterator = grantResults.iterator()
            for (permission in permissions) {
                if (resultIterator.nextInt() == PackageManager.PERMISSION_GRANTED) {
                    if (permission == Manifest.permission.CAMERA) {
                        timber.log.Timber.i("Permission: Camera Granted")
                    }
                } else {
                    if (permissionsHandler.shouldShowPermissionRationale(permission)) {
                        needsRationale = true
                        permissionsHandler.addPermissionToNeedsRationale(permission)
                    } else {
                        timber.log.Timber.i(
                                "Permission: %s added to don't ask again", permission)
                        permissionsHandler.addPermissionToNotAskAgain(permission)
                    }
                }
            }
            // When no rationale is needed, onResume is called at once to check the camera
            // permission again; otherwise the recorded rationale permissions are left for onResume
            // to handle.
            if (!needsRationale) {
                onResume()
            }
        }
    }

    /**
     * With no pending rationales, or once they have been shown, it requests the missing camera
     * permission. A request in progress makes it return and wait; no request and no permission
     * shows an error that closes the activity.
     */
    override fun onResume() {
        super.onResume()
        val rationales = permissionsHandler.getPermissionsThatNeedRationale()

        if (rationales == null || rationalesAsked) {
            rationalesAsked = false
            if (!permissionsHandler.requestMissingCameraPermission()) {
                if (!permissionsHandler.hasCameraPermission()) {
                    //Permission was NOT given
                    showGenericError(
                            getString(StringResources.no_camera_access_title),
                            getString(StringResources.enable_camera_dl_scan_message),
                            true
                    )
                    return
                }
            } else {
                //The camera permission is being requested
                return
            }

        } else {
            // The rationale chain starts here, but this call still goes on to set up the listeners
            // and redraw the screen below.
            handlePermissionRationales(0, rationales)
        }

        setupClickListeners()
        // Redrawing on each resume brings in any captures or results that were stored while the
        // activity was paused.
        updateUI()
        //Apply the license region from the settings
        norrilinManager.setRegion(settingsManager.licenseRegion)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves which side is being captured so onCreate can pass it back to a new
        // NorrilinManager.
        outState.putBoolean("isCapturingFront", norrilinManager.isCapturingFront)
        super.onSaveInstanceState(outState)
    }

}
