/*
 * Decides how an inspection starts for the reference number held by the asset manager, then
 * creates the transaction and opens the transaction screen. onResume reads the asset response. A
 * record whose check-in state is null or true goes straight to createNewTransaction. An open
 * record (false) takes a return value from the template or from a choice list, kept in
 * newWillBeCheckIn. Later steps may swap the same RecyclerView to a workflow list and then a
 * form-type list, and every path ends in createTransaction. A draft that needs another workflow
 * version is downloaded through workflowManager, whose callbacks run createNewTransaction again;
 * workflowManager.template and workflowId hold the replaced active template so it can be restored.
 * One Realm opened in onCreate is shared by every method until onDestroy.
 */
package com.telvedex.sdk.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.segment.analytics.Properties
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonParser
import com.telvedex.sdk.R
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.SettingsManager
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.manager.SessionManager
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.AssetManager
import com.telvedex.sdk.manager.ModuleTabManager
import com.telvedex.sdk.manager.PdfTemplateManager
import com.telvedex.sdk.manager.WorkflowDownloader
import com.telvedex.sdk.model.Asset
import com.telvedex.sdk.model.Option
import com.telvedex.sdk.model.ReturnOption
import com.telvedex.sdk.model.Template
import com.telvedex.sdk.utils.handleSettingMenuClick
import com.telvedex.sdk.utils.showPopupMenu
import timber.log.Timber
import io.realm.Realm
import io.realm.RealmList
import javax.inject.Inject

/**
 * Acts as the workflow download listener, so download results come back into this activity, and as
 * the settings popup menu's click listener.
 */
class ReferenceDecisionActivity : AppCompatActivity(), WorkflowDownloader.WorkflowDownloadListener,
    PopupMenu.OnMenuItemClickListener {
    /**
     * Tri-state return choice: true and null both lead to checkForMissingDynamicSelections, false
     * leads to createNewTransaction. It starts as false, so pressing continue before any choice
     * takes the false path.
     */
    private var newWillBeCheckIn: Boolean? = false
    /**
     * Set in onCreate from the asset manager, and onResume shows it. It is passed to every
     * transaction-creation call.
     */
    lateinit var referenceNumber: String
    /**
     * Opened in onCreate and closed in onDestroy. Template lookups, the current-user read and the
     * label write transactions in getReturnSelections all use it.
     */
    lateinit var realm: Realm
    /**
     * Set only when the user chooses to continue after a failed workflow download.
     * createNewTransaction then restores the latest workflow instead of asking for the draft's
     * version again.
     */
    private var shouldForceWorkflow: Boolean = false

    @Inject
    lateinit var assetManager: AssetManager

    @Inject
    lateinit var realmManager: RealmManager

    @Inject
    lateinit var transactionManager: TransactionManager

    @Inject
    lateinit var navigationManager: ModuleTabManager

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var workflowManager: WorkflowDownloader

    @Inject
    lateinit var templateManager: TemplateConfigReader

    @Inject
    lateinit var pdfManager: PdfTemplateManager

    /**
     * Becomes true once a draft workflow has been downloaded. The second pass of
     * createNewTransaction then skips the version check and does not start the same download
     * again.
     */
    private var downloadedDraftWorkflow: Boolean = false
    /**
     * Holds the last session-timeout dialog, so a second session-end event while it is showing
     * does not open another one.
     */
    private var sessionDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every @Inject field is set before any lifecycle
        // code or view setup reads it.
        AppComponentHolder.getComponent().injectReferenceDecisionActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reference_decision)
        // The reference is fixed here once, and the cancel path resets the asset manager
        // afterwards. The activity therefore does not read it from the manager again.
        referenceNumber = assetManager.referenceNumber.toString()
        realm = realmManager.openRealm()
    }

    override fun onDestroy() {
        // Closes the Realm opened in onCreate. Nothing may use the realm field after this.
        realm.close()
        super.onDestroy()
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return handleSettingMenuClick(menuItem)
    }

    override fun onPause() {
        super.onPause()
        // While paused, session expiry shows no dialog and the download is cancelled, so no
        // callback can start a transaction behind another screen. onResume registers both again.
        sessionManager.onSessionEnded = null
        workflowManager.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The whole decision runs again on every resume: listeners are rebound, and a checked-in
        // record creates a transaction again.
        findViewById<TextInputEditText>(R.id.reference_id).setText(referenceNumber)
        findViewById<ImageButton>(R.id.cancel_button).setOnClickListener {
            analyticsManager.trackButtonPress("Cancel", null)
            handleCancel()
        }
        // Tapping the reference field cancels this screen, so the user can edit the reference on
        // the previous one.
        findViewById<TextInputEditText>(R.id.reference_id).setOnClickListener {
            analyticsManager.trackButtonPress("Ref Dec Edit", null)
            handleCancel()
        }
        findViewById<ImageButton>(R.id.menu_button).setOnClickListener {
            val props = Properties()
            props.putValue("Type", "Simple")
            analyticsManager.trackButtonPress("Settings", props)
            showPopupMenu(this, findViewById<ImageButton>(R.id.menu_button))
        }

        findViewById<RecyclerView>(R.id.choice_view).isNestedScrollingEnabled = false

        // Download callbacks are set up before any path below can call workflowManager.download.
        workflowManager.listener = this
        analyticsManager.trackScreen("Reference Decision Screen")

        setupSessionListener()

        // Only an explicit false (an open record) reaches the return decision. Null or true
        // creates a transaction at once.
        val newIsCheckedIn = assetManager.assetResponse?.asset?.checkIn
        if (newIsCheckedIn == null || newIsCheckedIn == true) {
            createNewTransaction()
            return
        }
        val newFormJsonString = assetManager.assetResponse?.asset?.assetFormJson
        // Form key taken from the asset's stored form JSON. A non-null key later stops the
        // form-type list from being shown.
        val newFormSchemaData = getFormSchemaData(newFormJsonString)

        val previousWorkflowModules = assetManager.assetResponse?.workflowModules
        val existingArchiveStatus = assetManager.assetResponse?.transactionArchiveStatus

        Timber.i("Asset had previous workflow modules set to %s", previousWorkflowModules?.joinToString() ?: "Null")

        // If the template has a return value hard coded, no need to use the dialogs
        if (templateManager.hasReturnValue(previousWorkflowModules)) {
            // The template value stands in for the user's tap and follows the same rule: null or
            // true checks for missing selections, false starts a new transaction.
            val autoSelection = templateManager.getLogicBranchToValue(previousWorkflowModules)
            Timber.i("Template has set value for return of %s", autoSelection ?: "Null")
            newWillBeCheckIn = autoSelection
            if (autoSelection == null || autoSelection == true) {
                checkForMissingDynamicSelections(
                    referenceNumber,
                    templateManager.getWorkflowOptions(realm),
                    templateManager.getFormTypeOptions(null, realm),
                    previousWorkflowModules,
                    newFormSchemaData,
                    assetManager.draftId,
                    autoSelection,
                    existingArchiveStatus
                )
            } else {
                createNewTransaction()
            }
            return
        }

        // Uses the template's prompt for these previous modules, or the default message if there
        // is none.
        val prompt = templateManager.getReturnPrompt(realm, previousWorkflowModules)
        findViewById<TextView>(R.id.choice_description).text = prompt ?: getString(R.string.existing_inspection_message)
        val customReturnOptions = templateManager.getReturnOptions(realm, previousWorkflowModules)

        val contents = getReturnSelections(customReturnOptions)

        // newIsCheckedIn is false here, since the null and true cases returned above. The header
        // therefore shows the "open" icon and the label of the first option whose value is false.
        updateAssetStatusUI(customReturnOptions, newIsCheckedIn)

        // The button disables itself and shows progress, so a double tap cannot create two
        // transactions. It reads newWillBeCheckIn at tap time, so the last list choice decides.
        findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
            findViewById<AppCompatButton>(R.id.continue_button).isEnabled = false
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            analyticsManager.trackButtonPress("Ref Dec Continue", null)
            // A local snapshot of the mutable property is made so the null and true test reads one
            // stable value.
            val newWillBeCheckInValue = newWillBeCheckIn
            if (newWillBeCheckInValue == null || newWillBeCheckInValue == true) {
                checkForMissingDynamicSelections(
                    referenceNumber,
                    templateManager.getWorkflowOptions(realm),
                    templateManager.getFormTypeOptions(null, realm),
                    previousWorkflowModules,
                    newFormSchemaData,
                    assetManager.draftId,
                    newWillBeCheckIn,
                    existingArchiveStatus
                )
            } else {
                createNewTransaction()
            }
        }

        val recyclerView = findViewById<RecyclerView>(R.id.choice_view)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        Timber.i("Creating return choice adapter with size %d", contents.size)

        // Each tap opens its own Realm in use, so that instance is closed after the block. The tap
        // only records the choice and enables continue; no transaction starts here.
        val adapter = ChoiceAdapter(contents) { value, position ->
            realmManager.openRealm().use {
                val options = templateManager.getReturnOptions(it, previousWorkflowModules)
                var buttonPressPayload: Boolean? = false
                Timber.i("User clicked %s within return options", value)
                // With no custom options, the list is the default string array, so the position
                // gives the value. For example, tapping the second row (position 1) gives null,
                // the update choice.
                if (options.isNullOrEmpty()) {
                    // This is the default button text
                    when (position) {
                        0 -> buttonPressPayload = true
                        1 -> buttonPressPayload = null
                        2 -> buttonPressPayload = false
                        else -> Timber.w("There was an unexpected transaction type %d", position)
                    }
                } else {
                    // Labels are matched against the options from the activity's realm. There is
                    // no break, so if two options share a label the last one wins. If nothing
                    // matches, the payload stays false.
                    val returnOptionsFallback = templateManager.getReturnOptions(realm, previousWorkflowModules)
                    for (option in returnOptionsFallback) {
                        if (option.label != null && option.label == value) {
                            buttonPressPayload = option.value
                        }
                    }
                }
                val props = Properties()
                props.putValue("Return Value", buttonPressPayload)
                analyticsManager.trackButtonPress("Return Choice", props)
                findViewById<AppCompatButton>(R.id.continue_button).isEnabled = true
                newWillBeCheckIn = buttonPressPayload
            }

        }

        findViewById<RecyclerView>(R.id.choice_view).adapter = adapter
    }

    /**
     * Builds the row labels for the return list. Custom options with no label get a default chosen
     * by their value, and that default is written back into the Realm object. The click handler,
     * which matches rows by label, then finds it. For example, an option with value true and no
     * label becomes close_record. With no custom options, the default array is used.
     */
    private fun getReturnSelections(customReturnOptions: RealmList<ReturnOption>?): ArrayList<String?> {
        val contents = arrayListOf<String?>()
        // Determine list to display: Custom changes vs default
        if (customReturnOptions != null && !customReturnOptions.isEmpty()) {
            Timber.i("Using custom return options from workflow with size %d", customReturnOptions.size)
            for (option in customReturnOptions) {
                // Assign a default label value if missing.
                if (option.value == null) {
                    if (option.label == null) {
                        // executeTransaction is needed because these are Realm-managed objects,
                        // which can only be changed inside a write transaction on this realm.
                        realm.executeTransaction { option.label = getString(R.string.update_record) }
                    }
                    contents.add(option.label)
                } else if (option.value == true) {
                    if (option.label == null) {
                        realm.executeTransaction { option.label = getString(R.string.close_record) }
                    }
                    contents.add(option.label)
                } else {
                    if (option.label == null) {
                        realm.executeTransaction { option.label = getString(R.string.new_record) }
                    }
                    contents.add(option.label)
                }
            }
        } else {
            Timber.i("Using default return option values")
            // The order of this array must match the position mapping in onResume's click handler:
            // 0 is true, 1 is null, 2 is false.
            contents.addAll(resources.getStringArray(R.array.existing_transaction_values))
        }
        return contents
    }

    /**
     * Returns _schema.form from the asset JSON. For example, {"_schema":{"form":"x"}} gives "x".
     * It returns null when the input is null or either key is missing. With Gson, malformed JSON
     * or a root that is not an object throws instead of returning null.
     */
    private fun getFormSchemaData(assetFormJson: String?): String? {
        assetFormJson?.let {
            val parser = JsonParser()
            val rootObj = parser.parse(it)
            val asJsonObject = rootObj.asJsonObject
            asJsonObject?.let {
                if (asJsonObject.has("_schema")) {
                    val schemaObj = asJsonObject.getAsJsonObject("_schema")
                    schemaObj?.let { sch ->
                        if (sch.has("form")) {
                            val formName = sch.get("form")
                            return formName.asString
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Clears the asset manager's state before reporting RESULT_CANCELED, so the caller does not
     * get a half-used asset response back.
     */
    private fun handleCancel() {
        Timber.i("Cancelling ref cap decision")
        assetManager.reset()
        setResult(Activity.RESULT_CANCELED)

        finish()
    }

    /**
     * Shows the record's current state in the header. The label comes from the first custom option
     * whose value equals isCheckedIn, otherwise from the default string for that state. The null
     * and false branches also set an icon; the true branch only sets the text.
     */
    private fun updateAssetStatusUI(
        customReturnOptions: RealmList<ReturnOption>?,
        isCheckedIn: Boolean?
    ) {
        // Update asset status header icon
        var customButtonLabel: String? = null
        if (customReturnOptions != null && !customReturnOptions.isEmpty()) {
            for (option in customReturnOptions) {
                if (option.value == isCheckedIn) {
                    customButtonLabel = option.label
                    break
                }
            }
        }
        if (isCheckedIn == null) {
            findViewById<TextView>(R.id.status).text = customButtonLabel ?: getString(R.string.update)
            findViewById<TextView>(R.id.status).setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.ic_type_update), null, null, null
            )
        } else if (isCheckedIn == false) {
            findViewById<TextView>(R.id.status).text = customButtonLabel ?: getString(R.string.open)
            findViewById<TextView>(R.id.status).setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.ic_type_open), null, null, null
            )
        } else if (isCheckedIn == true) {
            findViewById<TextView>(R.id.status).text = customButtonLabel ?: getString(R.string.close)
        }
    }

    /**
     * Two cases. If a draft asset exists, its saved workflow version may be needed: a download is
     * started, the method returns, and onWorkflowDownloaded calls it again. Otherwise a new
     * inspection starts on the latest workflow, using modules from the asset's extended JSON. Both
     * cases finish in decideTransactionCreationFlow.
     */
    private fun createNewTransaction() {
        val assetResponse = assetManager.assetResponse
        val asset = assetResponse?.asset
        val draftId = assetManager.draftId
        val assetExtendedJson = asset?.assetExtendedJson
        // Worked out before the branch but used only by the new-inspection branch.
        val selectedAssetExtendedWorkflow = transactionManager.getWorkflowOptionValue(draftId, assetExtendedJson, realm)
        val draftAsset = assetResponse?.draftAsset
        val draftWorkflowModules: List<String>?

        if (assetResponse != null && draftAsset != null) {
            val saveWorkflowId = assetResponse.draftWorkflowId
            Timber.i("Draft asset was found with id %s", saveWorkflowId ?: "No Draft ID")
            // The version check runs only while a replaced template is saved in workflowManager
            // and no draft workflow has been downloaded by this activity yet.
            if (workflowManager.template != null && !downloadedDraftWorkflow) {
                if (saveWorkflowId.isNullOrEmpty()) {
                    // No draft workflow id, so the workflow is not checked
                } else if (workflowManager.workflowId == saveWorkflowId
                    || shouldForceWorkflow) {
                    Timber.i("Draft should use latest workflow id %s: wasForced = %s", workflowManager.workflowId, shouldForceWorkflow)
                    switchBackToLatestWorkflow()
                } else if (assetResponse.workflowVersion != saveWorkflowId) {
                    Timber.i("Need to download workflow version %s for draft", saveWorkflowId)
                    workflowManager.download(saveWorkflowId)
                    return
                }
            }
            // The draft's own asset data is mapped, and its saved modules decide the flow.
            transactionManager.updateAssetMappingData(draftAsset, draftId)
            draftWorkflowModules = assetResponse.draftWorkflowModules
            Timber.i("Draft modules set to %s", draftWorkflowModules?.joinToString() ?: "Null")
        } else {
            Timber.i("Creating a new inspection with latest workflow")
            if (workflowManager.template != null) {
                switchBackToLatestWorkflow()
            }
            // Only the asset id and extended JSON are copied into a fresh Asset, so no other field
            // of the response asset reaches the mapping.
            val copiedAsset = Asset()
            copiedAsset.assetId = asset?.assetId
            copiedAsset.assetExtendedJson = asset?.assetExtendedJson
            transactionManager.updateAssetMappingData(copiedAsset, draftId)

            // The modules come from the workflow option value selected for the asset's extended
            // JSON, or null when there is none. Null leaves the choice to the dialogs.
            draftWorkflowModules = if (selectedAssetExtendedWorkflow != null)
                TemplateConfigReader.splitCommaSeparated(selectedAssetExtendedWorkflow) else null

            Timber.i("New inspection created with modules set to %s", draftWorkflowModules?.joinToString() ?: "Null")
        }

        // Check-in is passed as false and archive status as null on this path. The draft flag
        // comes from whether the response had a draft asset.
        decideTransactionCreationFlow(
            referenceNumber,
            false,
            draftAsset != null,
            draftWorkflowModules,
            templateManager.getWorkflowOptions(realm),
            templateManager.getFormTypeOptions(null, realm),
            null
        )
    }

    /**
     * Final step of every path. It resumes PDF downloads, creates the transaction with the current
     * user's workflow id, reloads the tabs, and hands over to the transaction screen. The method
     * is not private.
     */
    fun createTransaction(
        referenceNumber: String,
        isCheckIn: Boolean?,
        formKey: String?,
        workflowModules: List<String>?,
        hasDraft: Boolean,
        archiveStatus: String?
    ) {
        Timber.i("Create inspection with reference num %s", referenceNumber)
        pdfManager.resumeDownloads()
        pdfManager.enableFailureNotify()

        val user = realmManager.getCurrentUser(realm)
        transactionManager.createTransaction(
            referenceNumber,
            isCheckIn,
            hasDraft,
            formKey,
            workflowModules,
            realm,
            user.workflowId,
            archiveStatus
        )
        // Tabs are rebuilt after the new transaction exists and before the transaction screen
        // opens.
        navigationManager.reloadTabs()
        startTransactionActivity()
    }

    /**
     * Checks in order. If previous modules exist, the transaction is created with them. Otherwise
     * a non-empty workflow list opens the workflow chooser, then a non-empty form list opens the
     * form chooser. Failing all of these, the template's default module keys are used. For
     * example, no modules and two workflow options open the workflow chooser.
     */
    private fun decideTransactionCreationFlow(reference: String,
                                              checkedIn: Boolean?,
                                              hasDraftAsset: Boolean,
                                              previousWorkflowModules: List<String>?,
                                              workflowDialogOptions: RealmList<Option>?,
                                              formDialogOptions: RealmList<Option>?,
                                              archivedStatus: String?
    ) {
        if (previousWorkflowModules.isNullOrEmpty().not()) {
            createTransaction(reference, checkedIn, null, previousWorkflowModules, hasDraftAsset, archivedStatus)
        } else if (workflowDialogOptions?.isEmpty()?.not() == true) {
            showDynamicWorkflowDialog(reference, workflowDialogOptions, checkedIn, hasDraftAsset)
        } else if (formDialogOptions?.isEmpty()?.not() == true) {
            showDynamicFormsDialog(reference, formDialogOptions, null, checkedIn, hasDraftAsset)
        } else {
            createTransaction(reference, checkedIn, null, templateManager.getWorkflowModuleKeys(), hasDraftAsset, archivedStatus)
        }
    }

    /**
     * Registered again on each resume and cleared in onPause. A new timeout dialog is built only
     * when none is showing. It is not shown while the activity is finishing, because its window is
     * going away.
     */
    private fun setupSessionListener() {
        sessionManager.onSessionEnded = {
            if (sessionDialog == null || sessionDialog?.isShowing == false) {
                val timeoutDialog = sessionManager.buildLoginDialog(this) {
                    dropBackToLogin()
                }
                if (!isFinishing) {
                    sessionDialog = timeoutDialog
                    timeoutDialog.show()
                }
            }
        }
    }

    /**
     * Clears the stored user in every case. The activity goes to sign-in only when sign-in is in
     * use. finishAffinity then closes this activity and those below it in the task.
     */
    fun dropBackToLogin() {
        realmManager.clearCurrentUser()
        if (settingsManager.isSignInUsed()) {
            Timber.i("Dropping back to Login")
            val intent = Intent(this, SignInActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        finishAffinity()
    }

    /**
     * Restores the template saved before a draft download. It then clears both saved fields, so
     * later template != null checks see nothing left to restore.
     */
    private fun switchBackToLatestWorkflow() {
        Timber.i("Switching back to latest: %s", workflowManager.workflowId)
        val previousTemplate = workflowManager.template
        realmManager.setActiveTemplate(previousTemplate, workflowManager.workflowId)
        workflowManager.template = null
        workflowManager.workflowId = null
    }

    /**
     * Saves the user's current template once, only when no id is saved yet, so later downloads do
     * not overwrite the original. copyFromRealm makes a detached copy that survives
     * setActiveTemplate replacing the active one. The downloaded workflow is then made active, and
     * createNewTransaction runs again with downloadedDraftWorkflow set.
     */
    override fun onWorkflowDownloaded(template: Template?, workflowId: String?) {
        downloadedDraftWorkflow = true
        if (workflowManager.workflowId.isNullOrEmpty()) {
            // Perform a backup if it is empty
            val user = realmManager.getCurrentUser(realm)
            val prevTemplate = realm.copyFromRealm(user.template)
            workflowManager.template = prevTemplate
            workflowManager.workflowId = user.workflowId
        }
        realmManager.setActiveTemplate(template, workflowId)
        pdfManager.resumeDownloads()
        createNewTransaction()
    }

    /**
     * Hides progress and asks whether to continue; the dialog cannot be dismissed. Continue sets
     * shouldForceWorkflow, so the next createNewTransaction takes the switch-back branch instead
     * of downloading again. Cancel leaves the screen. Nothing is shown if the activity is
     * finishing.
     */
    override fun onWorkflowDownloadError(error: Throwable?) {
        Timber.e(error, "Workflow download error")
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        if (isFinishing) {
            return
        }

        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(getString(R.string.workflow_download_error_title))
        dialog.setMessage(getString(R.string.workflow_download_error_message))
        dialog.setCancelable(false)
        dialog.setPositiveButton(getString(R.string.continue_text)) { _, _ ->
            shouldForceWorkflow = true
            createNewTransaction()
        }
        dialog.setNegativeButton(getString(R.string.cancel)) { _, _ ->
            handleCancel()
        }
        dialog.show()
    }

    /**
     * Replaces the list with workflow labels and hides the status header. A tap maps the label
     * back to its option value and rebinds continue. Each tap replaces the previous continue
     * listener, so only the last choice counts.
     */
    private fun showDynamicWorkflowDialog(
        referenceNumber: String,
        options: RealmList<Option>,
        isCheckedIn: Boolean?,
        hasDraftAsset: Boolean
    ) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<TextView>(R.id.status_title).visibility = View.GONE
        findViewById<TextView>(R.id.status).visibility = View.GONE

        val contents = arrayListOf<String?>()

        for (option in options) {
            contents.add(option.label)
        }
        findViewById<TextView>(R.id.choice_description).text = getString(R.string.dynamic_workflow_dialog_message)
        val recyclerView = findViewById<RecyclerView>(R.id.choice_view)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        Timber.i("Creating dynamic workflow list with size %d", contents.size)

        val adapter = ChoiceAdapter(contents) { valuePressed, position ->
            val props = Properties()
            props.putValue("Workflow Name", valuePressed)
            analyticsManager.trackButtonPress("Workflow Choice", props)
            Timber.i("User selected %s for dynamic workflow", valuePressed)
            var workflowChoiceValue: String? = null
            // The label is read from the list by position. Because the lookup has a break, the
            // first option with that label gives the value.
            val workflowChoiceName = contents[position]
            for (option in templateManager.getWorkflowOptions(realm)) {
                if (option.label != null && option.label == workflowChoiceName) {
                    workflowChoiceValue = option.value
                    break
                }
            }
            findViewById<AppCompatButton>(R.id.continue_button).isEnabled = true
            findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
                findViewById<AppCompatButton>(R.id.continue_button).isEnabled = false
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                analyticsManager.trackButtonPress("Ref Dec Continue", null)

                // The chosen workflow's module list filters which form types are offered. If none
                // remain, the transaction is created straight away with those modules.
                val previousWorkflowModules = TemplateConfigReader.splitCommaSeparated(workflowChoiceValue)
                val formOptions = templateManager.getFormTypeOptions(previousWorkflowModules, realm)

                if (formOptions.isNullOrEmpty()) {
                    // Advance as normal, but pass in the workflow knowledge.
                    createTransaction(
                        referenceNumber,
                        isCheckedIn,
                        null,
                        previousWorkflowModules,
                        hasDraftAsset,
                        null
                    )
                } else {
                    // Go to dynamic forms dialog and add the workflow knowledge.
                    showDynamicFormsDialog(referenceNumber,
                        formOptions,
                        previousWorkflowModules,
                        isCheckedIn,
                        hasDraftAsset)
                }
            }
        }
        findViewById<RecyclerView>(R.id.choice_view).adapter = adapter
    }

    /**
     * Fills in what the template still needs from the user. A conflict means previous modules
     * exist but checkRemovedModules rejects them. For example, modules ["a"] that fail that check,
     * with workflow options present, open the workflow chooser. A form key already read from the
     * asset skips the form chooser. The draft flag is always false on this path.
     */
    private fun checkForMissingDynamicSelections(referenceNumber: String,
                                                 workflowDialogOptions:  RealmList<Option>?,
                                                 formDialogOptions:  RealmList<Option>?,
                                                 previousWorkflowModules: List<String>?,
                                                 formKey: String?,
                                                 draftId: String?,
                                                 newWillBeCheckIn: Boolean?,
                                                 existingArchiveStatus: String?) {
        val conflict = (previousWorkflowModules != null)
                && !templateManager.checkRemovedModules(previousWorkflowModules)

        if (workflowDialogOptions?.isEmpty()?.not() == true && (previousWorkflowModules.isNullOrEmpty() || conflict)) {
            showDynamicWorkflowDialog(referenceNumber, workflowDialogOptions, newWillBeCheckIn, false)
        } else if (formDialogOptions?.isEmpty()?.not() == true && formKey == null) {
            // An empty module list is passed on as null rather than as an empty list.
            if (!previousWorkflowModules.isNullOrEmpty()) {
                showDynamicFormsDialog(referenceNumber, formDialogOptions, previousWorkflowModules, newWillBeCheckIn, false)
            } else {
                showDynamicFormsDialog(referenceNumber, formDialogOptions, null, newWillBeCheckIn, false)
            }
        } else {
            createTransaction(
                referenceNumber,
                newWillBeCheckIn,
                formKey,
                previousWorkflowModules,
                false,
                existingArchiveStatus
            )
        }
    }

    /**
     * Shows form-type labels in the shared list. A tap looks the label up in the unfiltered form
     * options from getFormTypeOptions(null, realm), not in formDialogOptions, and the first match
     * wins. The tap then rebinds continue to create the transaction with that form key and the
     * given modules.
     */
    fun showDynamicFormsDialog(
        referenceNumber: String,
        formDialogOptions: RealmList<Option>,
        workflowModules: List<String>?,
        checkIn: Boolean?,
        hasDraft: Boolean
    ) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        findViewById<TextView>(R.id.status_title).visibility = View.GONE
        findViewById<TextView>(R.id.status).visibility = View.GONE

        val formTypeSelections = arrayListOf<String?>()
        for (option in formDialogOptions) {
            formTypeSelections.add(option.label)
        }
        findViewById<TextView>(R.id.choice_description).text = getString(R.string.dynamic_forms_dialog_message)

        val recyclerView = findViewById<RecyclerView>(R.id.choice_view)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        val adapter = ChoiceAdapter(formTypeSelections) { valuePressed, position ->
            Timber.i("User chose %s for dynamic form", valuePressed)
            var formTypeValue: String?  = null
            val formTypeSelection = formTypeSelections[position]
            for (option in templateManager.getFormTypeOptions(null, realm)) {
                if (option.label != null && option.label == formTypeSelection) {
                    formTypeValue = option.value
                    break
                }
            }

            findViewById<AppCompatButton>(R.id.continue_button).isEnabled = true
            findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
                findViewById<AppCompatButton>(R.id.continue_button).isEnabled = false
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                analyticsManager.trackButtonPress("Ref Dec Continue", null)

                createTransaction(
                    referenceNumber,
                    checkIn,
                    formTypeValue,
                    workflowModules,
                    hasDraft,
                    null
                )
            }
        }
        findViewById<RecyclerView>(R.id.choice_view).adapter = adapter
    }

    /**
     * CLEAR_TOP removes any TransactionActivity already above in the back stack. This screen then
     * reports RESULT_OK and finishes, so back does not return to it.
     */
    private fun startTransactionActivity() {
        val intent = Intent(this, TransactionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)

        setResult(Activity.RESULT_OK)
        finish()
    }
}
