/*
 * Lets the user enter a reference number, by typing with autocomplete or by a single barcode scan,
 * and turns it into a transaction. Input flows through checkAsset or populateAssetId, then
 * populateAssetMappingData, then requestAssetForReferenceNumber. Results come back through the
 * AssetManager and WorkflowDownloader listener callbacks, which this activity registers on every
 * onResume. If the asset's workflow version does not match, a workflow is downloaded and the asset
 * is requested again. workflowManager.template and workflowManager.workflowId hold the previously
 * active template so switchBackToLatestWorkflow can restore it. compositeDisposable lives from
 * onResume to onStop, and the realm lives from onCreate to onDestroy.
 */
package com.telvedex.sdk.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.core.util.Pair

import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.segment.analytics.Properties
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.MenuResources
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AssetManager
import com.telvedex.sdk.manager.LocationTracker
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.ModuleTabManager
import com.telvedex.sdk.manager.NetworkStatusManager
import com.telvedex.sdk.manager.PdfTemplateManager
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.SessionManager
import com.telvedex.sdk.manager.SettingsManager
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.manager.VoiceRecognitionManager
import com.telvedex.sdk.manager.WorkflowDownloader
import com.telvedex.sdk.model.Asset
import com.telvedex.sdk.model.Template
import com.telvedex.sdk.network.AssetResponse
import com.telvedex.sdk.network.Record360Api
import com.telvedex.sdk.utils.AutocompleteTextView
import com.telvedex.sdk.utils.CapitalizationEditText
import com.telvedex.sdk.utils.NumericTextWatcher
import com.telvedex.sdk.utils.TextValidator
import com.telvedex.sdk.utils.handleSettingMenuClick
import com.telvedex.sdk.utils.hideKeyboard
import com.telvedex.sdk.utils.showPopupMenu

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.realm.Realm

import javax.inject.Inject
import timber.log.Timber

import retrofit2.HttpException

/**
 * Also receives popup menu clicks, which onMenuItemClick passes on to handleSettingMenuClick.
 */
class ReferenceCaptureActivity : AppCompatActivity(), WorkflowDownloader.WorkflowDownloadListener, AssetManager.AssetListener, PopupMenu.OnMenuItemClickListener {

    /**
     * All injected fields are filled by injectReferenceCaptureActivity at the start of onCreate;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsTracker
    @Inject
    lateinit var assetManager: AssetManager
    @Inject
    lateinit var locationManager: LocationTracker
    @Inject
    lateinit var navigationManager: ModuleTabManager
    @Inject
    lateinit var networkManager: NetworkStatusManager
    @Inject
    lateinit var pdfManager: PdfTemplateManager
    @Inject
    lateinit var realmManager: RealmManager
    @Inject
    lateinit var record360Api: Record360Api
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var settingsManager: SettingsManager
    @Inject
    lateinit var templateManager: TemplateConfigReader
    @Inject
    lateinit var transactionManager: TransactionManager
    @Inject
    lateinit var voiceRecognitionManager: VoiceRecognitionManager
    @Inject
    lateinit var workflowManager: WorkflowDownloader

    /**
     * Created in onCreate; checkAsset reads the id pairs from its last autocomplete query, so it
     * must be initialised before any submission.
     */
    private lateinit var autocompleteAdapter: AutocompleteAdapter

    /**
     * Null between onStop and the next onResume; while it is null, the ?.add calls drop new
     * subscriptions without starting them.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Reference number supplied by settings or by the launching intent's extra; checkAsset clears
     * it, so a later onResume does not submit it again through the intent path.
     */
    private var providedRefNum: String? = null
    /**
     * Opened in onCreate and closed in onDestroy; used to read the current user and to copy its
     * template.
     */
    private var realm: Realm? = null
    /**
     * True shows the text entry layout and false shows the barcode scanner; saved and restored
     * across instance state.
     */
    private var showingKeyboardEntry = true
    /**
     * Set when the user chooses to continue after a workflow download error, so the next
     * onAssetResponse skips the workflow match check; onAssetResponse resets it once used.
     */
    private var shouldForceWorkflow: Boolean = false
    /**
     * Keeps updateDisplay from recomputing the locked orientation on repeated calls while scan
     * mode is already active; cleared when keyboard mode is shown.
     */
    private var vinScanOrientationLocked: Boolean = false

    /**
     * Holds the last session-ended login dialog, so setupSessionListener does not stack a second
     * one over a dialog that is still showing.
     */
    internal var sessionDialog: AlertDialog? = null

    /**
     * Each of these getters calls findViewById on every access without caching, so they are only
     * valid after setContentView in onCreate.
     */
    private val reference_id: AutocompleteTextView get() = findViewById(ViewIdResources.reference_id)
    private val reference_id_input: TextInputLayout get() = findViewById(ViewIdResources.reference_id_input)
    private val text_entry_layout: View get() = findViewById(ViewIdResources.text_entry_layout)
    private val barcode_scanner: DecoratedBarcodeView get() = findViewById(ViewIdResources.barcode_scanner)
    private val reference_capture_progress: ProgressBar get() = findViewById(ViewIdResources.reference_capture_progress)
    private val asset_autocomplete_progress: ProgressBar get() = findViewById(ViewIdResources.asset_autocomplete_progress)
    private val ref_cap_description: TextView get() = findViewById(ViewIdResources.ref_cap_description)
    private val continue_button: AppCompatButton get() = findViewById(ViewIdResources.continue_button)
    private val scan_button: ImageButton get() = findViewById(ViewIdResources.scan_button)
    private val keyboard_button: ImageButton get() = findViewById(ViewIdResources.keyboard_button)
    private val cancel_button: ImageButton get() = findViewById(ViewIdResources.cancel_button)
    private val menu_button: ImageButton get() = findViewById(ViewIdResources.menu_button)
    private val button_torch: ImageButton get() = findViewById(ViewIdResources.button_torch)

    /**
     * Skips the server search when the typed text exactly matches a suggestion from the
     * autocomplete adapter. For example, returned ids [("ABC","42")] with input "ABC" go to
     * populateAssetMappingData("ABC","42"), while "abc" finds no case-sensitive match and goes to
     * populateAssetId.
     */
    private fun checkAsset(referenceNumber: String) {
        providedRefNum = null
        val returnedIds = autocompleteAdapter.getReturnedIds()
        val assetId = returnedIds?.firstOrNull { it.first == referenceNumber }?.second

        if (assetId == null) {
            populateAssetId(referenceNumber)
        } else {
            populateAssetMappingData(referenceNumber, assetId)
        }
    }

    /**
     * With a draft, the mapping data is stored on the draft asset and the server's draft modules
     * are used. Otherwise a fresh Asset is built from the response's id and extended JSON, and the
     * modules come from the comma-separated active forms. Either way the transaction is created as
     * not check-in, with hasDraft true only when a draft exists.
     */
    private fun createNewTransaction(referenceNumber: String, assetResponse: AssetResponse, assetMappingData: String?) {
        val asset = assetResponse.asset
        val draftAsset = assetResponse.draftAsset
        val activeForms = transactionManager.getWorkflowOptionValue(assetMappingData, asset.assetExtendedJson, realm)
        val draftModules = if (draftAsset != null) {
            transactionManager.updateAssetMappingData(draftAsset, assetMappingData)
            Timber.i("Creating a transaction from draft")
            assetResponse.draftWorkflowModules
        } else {
            // A saved template here means an older workflow was temporarily activated for this
            // asset; it is restored before a new, non-draft transaction is built.
            if (workflowManager.template != null) {
                switchBackToLatestWorkflow()
            }
            val newAssetObj = Asset().apply {
                assetExtendedJson = asset.assetExtendedJson
                assetId = asset.assetId
            }
            transactionManager.updateAssetMappingData(newAssetObj, assetMappingData)

            // A null list here makes decideTransactionCreationFlow fall back to the template's
            // module keys.
            if (activeForms != null) {
                TemplateConfigReader.splitCommaSeparated(activeForms)
            } else {
                null
            }
        }
        decideTransactionCreationFlow(referenceNumber, false, draftAsset != null, draftModules, null)
    }

    /**
     * Creates the transaction under the current user's workflowId, reloads the module tabs and
     * opens TransactionActivity, which finishes this screen. The shown callers always pass a null
     * formId.
     */
    private fun createTransaction(referenceNumber: String, isCheckIn: Boolean?, formId: String?, workflowModules: List<String>?, hasDraft: Boolean, archiveStatus: String?) {
        pdfManager.enableFailureNotify()
        val currentUser = realmManager.getCurrentUser(realm)
        transactionManager.createTransaction(referenceNumber, isCheckIn, hasDraft, formId, workflowModules, realm, currentUser.workflowId, archiveStatus)
        reference_capture_progress.visibility = View.GONE
        navigationManager.reloadTabs()
        startTransactionActivity()
    }

    /**
     * A null or empty module list falls back to the active template's module keys; for example, an
     * emptyList() is replaced by templateManager.getWorkflowModuleKeys().
     */
    private fun decideTransactionCreationFlow(referenceNumber: String, isCheckIn: Boolean?, hasDraft: Boolean, workflowModules: List<String>?, archiveStatus: String?) {
        if (workflowModules != null && workflowModules.isNotEmpty()) {
            createTransaction(referenceNumber, isCheckIn, null, workflowModules, hasDraft, archiveStatus)
        } else {
            createTransaction(referenceNumber, isCheckIn, null, templateManager.getWorkflowModuleKeys(), hasDraft, archiveStatus)
        }
    }

    /**
     * Called from both onStop and onDestroy; nulling the field makes a second call do nothing to
     * the disposables and lets onResume create a fresh one. It also cancels any in-flight workflow
     * download.
     */
    private fun disposeObservables() {
        compositeDisposable?.dispose()
        compositeDisposable = null
        workflowManager.cancel()
    }

    /**
     * Clears the current user and opens SignInActivity only when the SDK sign-in is in use.
     * finishAffinity then closes this activity together with those below it in the task, in either
     * case.
     */
    internal fun dropBackToLogin() {
        realmManager.clearCurrentUser()
        if (settingsManager.isSignInUsed) {
            Timber.i("Dropping back to SDK Login")
            val intent = Intent(this, SignInActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        finishAffinity()
    }

    /**
     * Forces keyboard mode and disables both the field and the scan button, so the supplied number
     * can be neither edited nor replaced by a scan.
     */
    private fun fillProvidedRefNum(refnum: String?) {
        showingKeyboardEntry = true
        reference_id.setText(refnum)
        reference_id.isEnabled = false
        scan_button.isEnabled = false
    }

    /**
     * Proceeds only when the status is CONNECTED or CONNECTED_NO_UPLOADS. The fetch runs on the io
     * scheduler and results arrive on the main thread. A non-null result is passed on as mapping
     * data; null asks whether to continue without it; an HTTP 401 shows the expired-login dialog;
     * any other error shows the connection error dialog.
     */
    private fun populateAssetMappingData(referenceNumber: String, assetId: String?) {
        reference_capture_progress.visibility = View.VISIBLE
        val connectionStatus = networkManager.publishNetworkStatus()
        if (connectionStatus == NetworkStatusManager.ConnectionStatus.CONNECTED || connectionStatus == NetworkStatusManager.ConnectionStatus.CONNECTED_NO_UPLOADS) {
            compositeDisposable?.add(templateManager.fetchAssetMappingData(assetId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<String> { mappingData: String? ->
                                if (mappingData != null) {
                                    requestAssetForReferenceNumber(referenceNumber, mappingData, false)
                                } else {
                                    val assetMappingDataErrorBuilder = AlertDialog.Builder(this@ReferenceCaptureActivity)
                                    assetMappingDataErrorBuilder.setTitle(getString(StringResources.data_mapping_error_title))
                                    assetMappingDataErrorBuilder.setMessage(getString(StringResources.data_mapping_error_message))
                                    // Yes continues the asset lookup with null mapping data; No
                                    // hides the progress bar and resets the screen so the user can
                                    // try again.
                                    assetMappingDataErrorBuilder.setPositiveButton(getString(StringResources.yes)) { dialog, _ ->
                                        requestAssetForReferenceNumber(referenceNumber, null, false)
                                    }
                                    assetMappingDataErrorBuilder.setNegativeButton(getString(StringResources.no)) { _, _ ->
                                        reference_capture_progress.visibility = View.GONE
                                        resetReferenceCapture()
                                    }
                                    assetMappingDataErrorBuilder.show()
                                }
                            },
                            Consumer {
                                Timber.e(it, "Failed to get asset mapping data")
                                // A 401 is treated as an expired login rather than a connection
                                // problem, and it ends in dropBackToLogin.
                                if (it is HttpException && it.code() == 401) {
                                    showAuthenticationError()
                                } else {
                                    showAssetConnectionError(referenceNumber)
                                }
                            }))
        } else {
            Timber.w("No network connection when trying to get asset mapping data")
            showAssetConnectionError(referenceNumber)
        }
    }

    /**
     * When assetManager asks for a decision step, the mapping data is stored on the returned asset
     * and ReferenceDecisionActivity chooses what happens next; otherwise a transaction is created
     * directly.
     */
    private fun processAssetResponse(referenceNum: String, assetResponse: AssetResponse, assetMappingData: String?) {
        if (assetManager.shouldCreateTransaction()) {
            transactionManager.updateAssetMappingData(assetResponse.asset, assetMappingData)
            startDecisionActivity()
        } else {
            createNewTransaction(referenceNum, assetResponse, assetMappingData)
        }
    }

    /**
     * Online, the request goes to assetManager, and its outcome arrives through onAssetResponse or
     * one of the error callbacks. Offline, assetManager is marked with assetCreated and the
     * reference number, and the user is offered to go on without a server asset.
     */
    internal fun requestAssetForReferenceNumber(referenceNumber: String, assetMappingData: String?, overrideRefWarning: Boolean) {
        reference_capture_progress.visibility = View.VISIBLE
        val connectionStatus = networkManager.publishNetworkStatus()
        if (connectionStatus == NetworkStatusManager.ConnectionStatus.CONNECTED || connectionStatus == NetworkStatusManager.ConnectionStatus.CONNECTED_NO_UPLOADS) {
            assetManager.requestAsset(referenceNumber, assetMappingData, overrideRefWarning)
        } else {
            assetManager.assetCreated = true
            assetManager.referenceNumber = referenceNumber
            showTransactionCreationError(referenceNumber)
        }
    }

    /**
     * Deletes the pending asset, restores the saved workflow if one is held and re-enables
     * Continue. In scan mode it re-arms decodeSingle, because each decodeSingle call delivers only
     * one result.
     */
    private fun resetReferenceCapture() {
        transactionManager.deleteAsset()
        if (workflowManager.template != null) {
            switchBackToLatestWorkflow()
        }
        continue_button.setEnabled(true)
        if (!showingKeyboardEntry) {
            if (barcode_scanner.visibility == View.VISIBLE) {
                barcode_scanner.decodeSingle(barcodeCallback)
            }
        }
    }

    /**
     * A keyboard type of -1 leaves the field's input type unchanged, -99 sets plain text and turns
     * on the character check below, and any other value is used directly as the inputType.
     */
    private fun setupKeyboard() {
        val keyboardType = templateManager.getKeyboardType2()
        if (keyboardType != -1) {
            if (keyboardType != -99) {
                reference_id.inputType = keyboardType
            } else {
                reference_id.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
        // The watcher is attached only when at least one rewrite (capitalization, character check
        // or space removal) can apply.
        if (templateManager.getKeyboardAutoCapitalizationType() != null || keyboardType == -99 || templateManager.getNoSpacesAllowed2()) {
            reference_id.addTextChangedListener(object : NumericTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    var value = s.toString()
                    if (keyboardType == -99) {
                        value = checkForValidCharacters(this@ReferenceCaptureActivity, value, reference_id)
                    }
                    if (value.isNotEmpty()) {
                        var formatted = value
                        if (templateManager.getKeyboardAutoCapitalizationType() != null) {
                            formatted = CapitalizationEditText.performCapitalization(formatted, templateManager.getKeyboardAutoCapitalizationType())
                        }
                        if (templateManager.getNoSpacesAllowed2()) {
                            formatted = formatted.replace(" ", "")
                        }
                        // setText fires afterTextChanged again; the second pass finds nothing left
                        // to change, so the recursion stops. For example, with no spaces allowed,
                        // "ab c" is set to "abc", the next pass sees "abc" unchanged, and the
                        // cursor is moved to the end.
                        if (formatted != value) {
                            reference_id.setText(formatted)
                            reference_id.setSelection(formatted.length)
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
        }
    }

    /**
     * The callback is set in onResume and cleared in onPause, so only the foreground screen
     * reacts. Nothing is shown while a previous dialog is still showing or the activity is
     * finishing, and the dialog's action is dropBackToLogin.
     */
    private fun setupSessionListener() {
        sessionManager.onSessionEnded = {
            if (sessionDialog == null || !sessionDialog!!.isShowing) {
                val dialog = sessionManager.buildLoginDialog(this, this::dropBackToLogin)
                if (!isFinishing) {
                    sessionDialog = dialog
                    dialog.show()
                }
            }
        }
    }

    /**
     * Continue starts disabled and the TextValidator enables it only while the trimmed text is
     * non-empty. Each click disables it again to block double submission until
     * resetReferenceCapture re-enables it.
     */
    private fun setupUI() {
        cancel_button.setOnClickListener { _ ->
            analyticsManager.trackButtonPress("Cancel", null)
            finish()
        }
        button_torch.setOnClickListener { _ ->
            analyticsManager.trackButtonPress("Flash", null)
            toggleTorch()
        }
        menu_button.setOnClickListener {
            analyticsManager.trackButtonPress("Settings", Properties().apply { putValue("Type", "Simple") })
            showPopupMenu(this, menu_button)
        }
        keyboard_button.setOnClickListener {
            analyticsManager.trackButtonPress("Ref Cap Keyboard", null)
            showingKeyboardEntry = true
            updateDisplay()
        }

        if (templateManager.getReferenceEntryDescription() != null) {
            ref_cap_description.text = templateManager.getReferenceEntryDescription()
        }
        if (templateManager.getReferenceEntryPrompt() != null) {
            reference_id_input.hint = templateManager.getReferenceEntryPrompt()
        }
        setupKeyboard()
        continue_button.isEnabled = false
        continue_button.setOnClickListener {
            it.isEnabled = false
            analyticsManager.trackButtonPress("Ref Cap Continue", null)
            hideKeyboard()
            // trim { it <= ' ' } strips leading and trailing spaces and control characters; for
            // example, "  AB1 \n" becomes "AB1".
            checkAsset(reference_id.text.toString().trim { it <= ' ' })
        }
        reference_id.addTextChangedListener(object : TextValidator(reference_id) {
            override fun validate(textView: EditText, text: String) {
                val nextButton = continue_button
                nextButton.isEnabled = text.trim { it <= ' ' }.isNotEmpty()
            }
        })
    }

    /**
     * The dialog cannot be dismissed by tapping outside it: Yes goes on without mapping data and
     * No resets the screen. The isFinishing check keeps a dialog from being built for an activity
     * that is closing.
     */
    private fun showAssetConnectionError(referenceNumber: String) {
        reference_capture_progress.visibility = View.GONE
        if (!isFinishing) {
            val assetMappingDataErrorBuilder = AlertDialog.Builder(this@ReferenceCaptureActivity)
            assetMappingDataErrorBuilder.setTitle(getString(StringResources.data_mapping_error_title))
            assetMappingDataErrorBuilder.setMessage(getString(StringResources.data_mapping_error_message))
            assetMappingDataErrorBuilder.setCancelable(false)
            assetMappingDataErrorBuilder.setPositiveButton(getString(StringResources.yes)) { _, _ ->
                requestAssetForReferenceNumber(referenceNumber, null, false)
            }
            assetMappingDataErrorBuilder.setNegativeButton(getString(StringResources.no)) { _, _ -> resetReferenceCapture() }
            assetMappingDataErrorBuilder.show()
        }
    }

    /**
     * The only way out is OK, which clears the user and leaves through dropBackToLogin.
     */
    private fun showAuthenticationError() {
        reference_capture_progress.visibility = View.GONE
        if (!isFinishing) {
            val assetMappingDataErrorBuilder = AlertDialog.Builder(this@ReferenceCaptureActivity)
            assetMappingDataErrorBuilder.setTitle(getString(StringResources.expired_login_title))
            assetMappingDataErrorBuilder.setCancelable(false)
            assetMappingDataErrorBuilder.setMessage(getString(StringResources.expired_login_message))
            assetMappingDataErrorBuilder.setPositiveButton(getString(StringResources.ok)) { _, _ ->
                dropBackToLogin()
            }
            assetMappingDataErrorBuilder.show()
        }
    }

    /**
     * Shown both offline and from onAssetError. Yes opens a realm for the duration of the block
     * (use closes it). It then opens the decision screen or creates a transaction that is not
     * check-in, has no draft and uses the template's modules. No resets the screen.
     */
    private fun showTransactionCreationError(referenceNumber: String) {
        reference_capture_progress.visibility = View.GONE
        if (!isFinishing) {
            val assetMappingDataErrorBuilder = AlertDialog.Builder(this@ReferenceCaptureActivity)
            assetMappingDataErrorBuilder.setTitle(getString(StringResources.default_to_check_in_title))
            assetMappingDataErrorBuilder.setMessage(getString(StringResources.default_to_check_in_message))
            assetMappingDataErrorBuilder.setCancelable(false)
            assetMappingDataErrorBuilder.setPositiveButton(getString(StringResources.yes)) { _, _ ->
                realmManager.openRealm().use {
                    if (assetManager.shouldCreateTransaction()) {
                        startDecisionActivity()
                    } else {
                        decideTransactionCreationFlow(referenceNumber, false, false, null, null)
                    }
                }
            }
            assetMappingDataErrorBuilder.setNegativeButton(getString(StringResources.no)) { _, _ -> resetReferenceCapture() }
            assetMappingDataErrorBuilder.show()
        }
    }

    /**
     * The only way out is OK, which clears the user and leaves through dropBackToLogin.
     */
    private fun showTransactionLimitError() {
        reference_capture_progress.visibility = View.GONE
        if (!isFinishing) {
            val transactionLimitErrorBuilder = AlertDialog.Builder(this@ReferenceCaptureActivity)
            transactionLimitErrorBuilder.setTitle(getString(StringResources.error_402))
            transactionLimitErrorBuilder.setCancelable(false)
            transactionLimitErrorBuilder.setMessage(getString(StringResources.error_402_message))
            transactionLimitErrorBuilder.setPositiveButton(getString(StringResources.ok)) { _, _ ->
                dropBackToLogin()
            }
            transactionLimitErrorBuilder.show()
        }
    }

    /**
     * Continue sets shouldForceWorkflow and re-requests the asset for the field's current text, so
     * the next response is processed under the active workflow without another download. Cancel
     * resets the screen.
     */
    private fun showWorkflowDownloadError() {
        reference_capture_progress.visibility = View.GONE
        if (!isFinishing) {
            val workflowDownloadErrorBuilder = AlertDialog.Builder(this@ReferenceCaptureActivity)
            workflowDownloadErrorBuilder.setTitle(getString(StringResources.workflow_download_error_title))
            workflowDownloadErrorBuilder.setMessage(getString(StringResources.workflow_download_error_message))
            workflowDownloadErrorBuilder.setCancelable(false)
            workflowDownloadErrorBuilder.setPositiveButton(getString(StringResources.continue_text)) { _, _ ->
                shouldForceWorkflow = true
                requestAssetForReferenceNumber(reference_id!!.text.toString().trim { it <= ' ' }, null, false)
            }
            workflowDownloadErrorBuilder.setNegativeButton(getString(StringResources.cancel)) { _, _ -> resetReferenceCapture() }
            workflowDownloadErrorBuilder.show()
        }
    }

    /**
     * Receives one decodeSingle result. An empty result re-arms the scanner. A non-empty one is
     * normalized, written into the field and sent straight to populateAssetId, which skips the
     * Continue button and the exact-match check against the autocomplete suggestions.
     */
    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            if (!result.text.isNullOrEmpty()) {
                val barcodeText = result.text
                val cleanedReferenceNumber = transactionManager.normalizeReferenceNumber(barcodeText)
                reference_id.setText(cleanedReferenceNumber)
                BeepManager(this@ReferenceCaptureActivity).playBeepSoundAndVibrate()
                Timber.i("Scanned barcode: %s", cleanedReferenceNumber)
                populateAssetId(cleanedReferenceNumber)
            } else {
                barcode_scanner.decodeSingle(this)
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    /**
     * Request code 363 is matched in onActivityResult.
     */
    private fun startDecisionActivity() {
        val decisionIntent = Intent(this, ReferenceDecisionActivity::class.java)
        decisionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(decisionIntent, 363)
    }

    /**
     * Finishing here removes the capture screen, so going back from the transaction does not
     * return to it.
     */
    private fun startTransactionActivity() {
        val intent = Intent(this, TransactionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Re-activates the template that was active before a downloaded workflow replaced it, then
     * clears the saved pair so it cannot be restored twice.
     */
    private fun switchBackToLatestWorkflow() {
        Timber.i("Switching back to latest: %s", workflowManager.workflowId)
        realmManager.setActiveTemplate(workflowManager.template, workflowManager.workflowId)
        workflowManager.template = null
        workflowManager.workflowId = null
    }

    /**
     * The button's selected state doubles as the torch state, so both must change together.
     */
    private fun toggleTorch() {
        if (button_torch.isSelected) {
            barcode_scanner.setTorchOff()
        } else {
            barcode_scanner.setTorchOn()
        }
        button_torch.isSelected = !button_torch.isSelected
    }

    /**
     * Shows either the text entry layout or the scanner, never both. The torch button appears only
     * in scan mode on devices with a flash, and the keyboard button only in scan mode. Keyboard
     * mode returns orientation to the sensor and turns the torch off. Scan mode locks the current
     * orientation once, then arms a single decode and resumes the camera.
     */
    private fun updateDisplay() {
        val hasFlash = applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        text_entry_layout.visibility = if (showingKeyboardEntry) View.VISIBLE else View.GONE
        barcode_scanner.visibility = if (showingKeyboardEntry) View.GONE else View.VISIBLE
        button_torch.visibility = if (!showingKeyboardEntry && hasFlash) View.VISIBLE else View.GONE
        keyboard_button.visibility = if (showingKeyboardEntry) View.GONE else View.VISIBLE

        if (showingKeyboardEntry) {
            vinScanOrientationLocked = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            if (button_torch.isSelected) {
                toggleTorch()
            }
        } else {
            hideKeyboard()
            if (!vinScanOrientationLocked) {
                vinScanOrientationLocked = true
                // In landscape, rotation 0 or 90 maps to LANDSCAPE and any other rotation maps to
                // REVERSE_LANDSCAPE; for example, landscape at ROTATION_270 locks
                // REVERSE_LANDSCAPE. Every portrait case locks plain PORTRAIT.
                requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    when (windowManager.defaultDisplay.rotation) {
                        Surface.ROTATION_0, Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        else -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            barcode_scanner.decodeSingle(barcodeCallback)
            barcode_scanner.resume()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OK from the decision screen closes capture. Cancel resets it, but when the number came
        // from settings it closes instead, since that number would only be submitted again.
        if (requestCode == 363) {
            if (resultCode == RESULT_OK) {
                finish()
            } else if (resultCode == RESULT_CANCELED) {
                resetReferenceCapture()
                if (settingsManager.isRefNumUsed) {
                    finish()
                }
            }
        }
    }

    /**
     * Falls back to the same offer as being offline: continue without a server asset, or reset.
     */
    override fun onAssetError(referenceNum: String) {
        showTransactionCreationError(referenceNum)
    }

    /**
     * Only the restriction type "warn" offers to create the unit, by repeating the request with
     * overrideRefWarning true. Any other value is treated as locked and only allows a reset.
     */
    override fun onAssetNotFoundError(referenceNum: String, restrictionType: String) {
        reference_capture_progress.visibility = View.GONE
        if (!isFinishing) {
            val assetNotFoundErrorBuilder = AlertDialog.Builder(this@ReferenceCaptureActivity)
            assetNotFoundErrorBuilder.setCancelable(false)

            if (restrictionType == "warn") {
                assetNotFoundErrorBuilder.setTitle(getString(StringResources.ref_num_warn_title))
                assetNotFoundErrorBuilder.setMessage(getString(StringResources.ref_num_warn_message))
                assetNotFoundErrorBuilder.setNegativeButton(getString(StringResources.cancel)) { _, _ -> resetReferenceCapture() }
                assetNotFoundErrorBuilder.setPositiveButton(getString(StringResources.create_unit)) { _, _ ->
                    requestAssetForReferenceNumber(referenceNum, null, true)
                }
                assetNotFoundErrorBuilder.show()
            } else {
                assetNotFoundErrorBuilder.setTitle(getString(StringResources.ref_num_locked_title))
                assetNotFoundErrorBuilder.setMessage(getString(StringResources.ref_num_locked_message))
                assetNotFoundErrorBuilder.setPositiveButton(getString(StringResources.ok)) { _, _ -> resetReferenceCapture() }
                assetNotFoundErrorBuilder.show()
            }
        }
    }

    /**
     * A forced or matching workflow processes the response at once. Otherwise, if a previous
     * template is saved and its id equals the asset's workflow version, that template is restored
     * and the response is processed. In any other case the version is downloaded, and
     * onWorkflowDownloaded repeats the request.
     */
    override fun onAssetResponse(referenceNum: String, assetResponse: AssetResponse, assetMappingData: String?) {
        reference_capture_progress.visibility = View.GONE
        if (shouldForceWorkflow || workflowManager.matchesWorkflow(assetResponse.workflowVersion, assetResponse.asset.checkIn, assetResponse.shouldUseDraft())) {
            shouldForceWorkflow = false
            processAssetResponse(referenceNum, assetResponse, assetMappingData)
        } else {
            if (workflowManager.template != null && workflowManager.workflowId != null && assetResponse.workflowVersion == workflowManager.workflowId) {
                switchBackToLatestWorkflow()
                processAssetResponse(referenceNum, assetResponse, assetMappingData)
            } else {
                workflowManager.download(assetResponse.workflowVersion)
            }
        }
    }

    override fun onAuthenticationError() {
        showAuthenticationError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before anything below touches the injected
        // managers.
        AppComponentHolder.getComponent().injectReferenceCaptureActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_reference_capture)
        compositeDisposable = CompositeDisposable()
        realm = realmManager.openRealm()

        // Starts in scan mode when the tabs include the module checked by hasRcModule, and
        // otherwise in keyboard mode.
        showingKeyboardEntry = !navigationManager.hasRcModule()

        setupUI()

        autocompleteAdapter = AutocompleteAdapter(this, templateManager, AutocompleteAdapter.Type.ASSET)
        reference_id.setProgressBar(asset_autocomplete_progress)
        reference_id.setAdapter(autocompleteAdapter)
        reference_id.setOnItemClickListener { _, _, _, _ ->
            analyticsManager.trackButtonPress("Ref Cap AutoComplete Item", null)
            hideKeyboard()
        }
        scan_button.setOnClickListener { _ ->
            analyticsManager.trackButtonPress("Ref Cap Scan", null)
            Timber.i("Switching to barcode scan reference capture")
            // This button toggles between the two modes rather than only switching to scanning.
            showingKeyboardEntry = !showingKeyboardEntry
            updateDisplay()
        }

        // A number from settings takes precedence; the intent extra is read only when no such
        // number is set.
        if (settingsManager.isRefNumUsed) {
            providedRefNum = settingsManager.refNumValue
        } else {
            if (intent.hasExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT")) {
                providedRefNum = intent.getStringExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT")
            }
        }

        pdfManager.loadTemplateIds()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuResources.dropdown_menu, menu)
        return true
    }

    /**
     * Disposes subscriptions and closes the realm opened in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposeObservables()
        realm?.close()
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        return handleSettingMenuClick(menuItem)
    }

    /**
     * Detaching the session callback stops a paused screen from showing the login dialog.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
        barcode_scanner.pause()
        locationManager.stopLocationUpdates()
        pdfManager.cancelDownloads()
        sessionManager.onSessionEnded = null
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Defaults to keyboard mode when the key is absent.
        showingKeyboardEntry = savedInstanceState.getBoolean("com.telvedex.sdk.ui.SHOWING_KEYBOARD", true)
    }

    override fun onResume() {
        super.onResume()
        // Listeners are re-registered on every resume, so callbacks reach whichever screen resumed
        // last.
        workflowManager.listener = this
        assetManager.listener = this

        analyticsManager.trackScreen("Reference Capture Screen")

        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }

        // Without a template nothing on this screen can work, so it returns early before filling,
        // scanner setup or auto-submit.
        if (!templateManager.hasTemplate()) {
            Timber.w("No template found.  Dropping back to login.")
            dropBackToLogin()
            return
        }

        if (settingsManager.isRefNumUsed) {
            fillProvidedRefNum(settingsManager.refNumValue)
        } else {
            if (providedRefNum != null && !providedRefNum!!.isEmpty()) {
                fillProvidedRefNum(providedRefNum)
            }
        }
        // Outside VIN scan an empty intent is passed, so the scanner keeps its default formats.
        val barcodeIntent = Intent()
        if (settingsManager.isVinScan) {
            barcodeIntent.putExtra("SCAN_FORMATS", settingsManager.barcodeFormatsText)
        }
        barcode_scanner.initializeFromIntent(barcodeIntent)

        updateDisplay()
        setupSessionListener()
        // && binds tighter than ||, so when isRefNumUsed is set the settings number is submitted
        // on every resume, even though checkAsset cleared providedRefNum. The field text is passed
        // without trimming here.
        if (settingsManager.isRefNumUsed || providedRefNum != null && !providedRefNum!!.isEmpty()) {
            checkAsset(reference_id.text.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("com.telvedex.sdk.ui.SHOWING_KEYBOARD", showingKeyboardEntry)
    }

    /**
     * Pending network results are dropped here; onResume creates a fresh container.
     */
    override fun onStop() {
        super.onStop()
        disposeObservables()
    }

    override fun onTransactionLimitError() {
        showTransactionLimitError()
    }

    override fun onWorkflowDownloadError(error: Throwable?) {
        Timber.e(error, "Workflow download error")
        showWorkflowDownloadError()
    }

    /**
     * Saves a detached copy of the currently active template and its id into workflowManager, so
     * it survives realm changes and can be restored later. It then activates the downloaded
     * template, reloads PDF template ids and repeats the asset request for the field's trimmed
     * text.
     */
    override fun onWorkflowDownloaded(template: Template?, workflowId: String?) {
        reference_capture_progress.visibility = View.GONE
        val currentUser = realmManager.getCurrentUser(realm)
        workflowManager.template = realm?.copyFromRealm(currentUser.template)
        workflowManager.workflowId = currentUser.workflowId
        realmManager.setActiveTemplate(template, workflowId)
        pdfManager.loadTemplateIds()
        requestAssetForReferenceNumber(reference_id.text.toString().trim { it <= ' ' }, null, false)
    }

    /**
     * When the template has an autocomplete URL and the device is online, the assets are searched
     * on the io scheduler. The first pair whose first value equals the number has its second value
     * used as the asset id for fetching mapping data; with no match the asset is requested without
     * mapping data. For example, searching "X1" and getting [("X10","7"), ("X1","9")] fetches
     * mapping data for "9".
     */
    fun populateAssetId(referenceNumber: String) {
        reference_capture_progress.visibility = View.VISIBLE
        if (templateManager.hasAssetAutocompleteUrl()) {
            val connectionStatus = networkManager.publishNetworkStatus()
            if (connectionStatus == NetworkStatusManager.ConnectionStatus.CONNECTED || connectionStatus == NetworkStatusManager.ConnectionStatus.CONNECTED_NO_UPLOADS) {
                compositeDisposable?.add(Observable.create<List<Pair<String, String>>> { e ->
                    e.onNext(templateManager.searchAssets(referenceNumber))
                    e.onComplete()
                }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                object : Consumer<List<Pair<String, String>>> {
                                    override fun accept(t: List<Pair<String, String>>) {
                                        for (pair in t) {
                                            if (pair.first == referenceNumber) {
                                                populateAssetMappingData(referenceNumber, pair.second)
                                                // This return leaves accept only, so matches after
                                                // the first are ignored.
                                                return
                                            }
                                        }
                                        requestAssetForReferenceNumber(referenceNumber, null, false)
                                    }
                                },
                                object : Consumer<Throwable> {
                                    override fun accept(it: Throwable) {
                                        Timber.e(it, "Failed to get asset id")
                                        showAssetConnectionError(referenceNumber)
                                    }
                                }))
            } else {
                Timber.w("No network connection when trying to get asset autocomplete id")
                showAssetConnectionError(referenceNumber)
            }
        } else {
            // Without an autocomplete URL there is no search step, and the asset is requested
            // directly.
            requestAssetForReferenceNumber(referenceNumber, null, false)
        }
    }
}
