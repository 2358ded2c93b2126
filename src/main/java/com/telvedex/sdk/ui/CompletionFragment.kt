/*
 * Builds the last step of a transaction as a single RecyclerView whose ConcatAdapter stacks an
 * optional email section, an optional follow-up task section and an always-present signature
 * section, chosen from template and user settings when the view is created. The fragment opens its
 * own Realm in onCreateView and closes it in onDestroyView, and every transaction lookup in
 * between passes that instance to the transaction manager. upload() runs the form and media-count,
 * email, signature and bad-media checks in that order. It stops at the first failure with a
 * dialog; otherwise it uploads directly or after an options dialog. Visibility changes and resumes
 * also drive the new-damage question and the signatory name refresh.
 */
package com.telvedex.sdk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.segment.analytics.Properties
import com.telvedex.sdk.R
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.SettingsManager
import com.telvedex.sdk.manager.StorageManager
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.model.Signature
import com.telvedex.sdk.model.Task
import com.telvedex.sdk.utils.hideKeyboard
import timber.log.Timber
import io.realm.Realm
import io.realm.RealmList
import javax.inject.Inject

class CompletionFragment : Fragment(),
    TaskCreateBottomSheetFragment.TaskCreateListener,
    SignatureAdapter.SignatureAdapterListener
{

    // Tells showErrorDialog how to turn an item index into a list position; MEDIA has no scroll
    // branch, so a MEDIA error never scrolls.
    enum class ErrorType {
        EMAIL, MEDIA, SIGNATURE
    }

    // These fields are filled in onAttach, so no lifecycle method that runs earlier may read them.
    @Inject lateinit var transactionManager: TransactionManager
    @Inject lateinit var templateManager: TemplateConfigReader
    @Inject lateinit var analyticsManager: AnalyticsTracker
    @Inject lateinit var realmManager: RealmManager
    @Inject lateinit var settingsManager: SettingsManager
    @Inject lateinit var storageManager: StorageManager

    private var recycler: RecyclerView? = null

    // Used for the signature adapter and also as a one-row offset when scrolling to a signature
    // error, so both must agree.
    private var shouldShowCDW = false
    private var shouldShowEmail = true
    private var shouldShowFollowUpTasks = false

    private var emailAdapter: EmailAdapter? = null
    private var tasksAdapter: FollowUpTaskAdapter? = null
    private var signatureAdapter: SignatureAdapter? = null

    // Assigned only when onCreateView's final guard passes; otherwise the recycler is left without
    // an adapter.
    private lateinit var concatAdapter: ConcatAdapter

    private var taskCreateFragment: TaskCreateBottomSheetFragment? = null

    // Opened per view in onCreateView and closed in onDestroyView; it is the instance passed to
    // getTransaction and the one written to by the new-damage answers.
    var realm: Realm? = null

    // Flag to make sure we don't process the new damage dialog multiple times
    private var newDamageDialogProcessed = false
    // Flag to make sure new damage dialog only processed on active fragment
    private var isUserVisible = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every @Inject field is set before any later
        // callback uses it.
        AppComponentHolder.getComponent().injectCompletionFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val fragmentView = inflater.inflate(R.layout.fragment_completion, container, false)

        // Must be opened before the getTransaction(realm) calls below.
        this.realm = realmManager.openRealm()

        // CDW is shown only when the template enables it for the current workflow modules and the
        // transaction is not a check-in-or-add-media one.
        this.shouldShowCDW = templateManager.showsCdw(transactionManager.getWorkflowModuleKeys())
                && !this.transactionManager.getTransaction(this.realm).isCheckInOrAddMedia
        this.shouldShowEmail = templateManager.isEmailVisible(this.transactionManager.getWorkflowModuleKeys())
        // The task panel depends on the current user's setting, not on the template.
        this.shouldShowFollowUpTasks = this.realmManager.getCurrentUser(this.realm).areTasksEnabled()

        recycler = fragmentView.findViewById(R.id.concat_recycler)
        recycler?.isNestedScrollingEnabled = false

        // Adapters will be added according to the visibility of the corresponding panels. Start with a mutable list.
        val adapters: MutableList<RecyclerView.Adapter<*>> = mutableListOf()

        if (shouldShowEmail) {
            emailAdapter = EmailAdapter(activity as AppCompatActivity, analyticsManager, templateManager, transactionManager)
            adapters.add(emailAdapter!!)
        }

        if (this.shouldShowFollowUpTasks) {
            // After recreation, the sheet found by the same tag used in show() gets this fragment
            // as its listener again and has its mode reset; the local val shadows the field, so
            // the field itself is left untouched here.
            if (savedInstanceState != null) {
                val taskCreateFragment = childFragmentManager.findFragmentByTag("com.telvedex.sdk.task.create.fragment")
                (taskCreateFragment as TaskCreateBottomSheetFragment?)?.let { sheet ->
                    sheet.taskCreateListener = this
                    sheet.createMode = TaskCreateBottomSheetFragment.CreateMode.FOLLOW_UP_TASK
                }
            }

            // Opens a new sheet only when none is held or the held one is no longer added, so
            // repeated taps do not stack sheets; the analytics event is tracked only when a sheet
            // is actually opened.
            val onAddClicked = {
                if (taskCreateFragment == null || taskCreateFragment!!.isAdded.not()) {
                    analyticsManager.trackEvent("Click Add Follow Up Task", null)

                    taskCreateFragment = TaskCreateBottomSheetFragment()
                    taskCreateFragment?.createMode = TaskCreateBottomSheetFragment.CreateMode.FOLLOW_UP_TASK
                    taskCreateFragment?.taskCreateListener = this
                    taskCreateFragment?.show(childFragmentManager, "com.telvedex.sdk.task.create.fragment")
                }
            }

            // The task is removed only after the user confirms, and the task list is then reloaded
            // so the row disappears.
            val onDeleteClicked: (Task) -> Unit = { task: Task ->
                AlertDialog.Builder(requireContext()).apply {
                    this.setTitle(getString(R.string.delete_follow_up_task))
                    this.setMessage(getString(R.string.delete_follow_up_task_message))
                    this.setPositiveButton(getString(R.string.yes)) { dialog, which ->
                        transactionManager.removeFollowUpTask(task)
                        tasksAdapter?.reloadTasks()
                    }
                    this.setNegativeButton(getString(R.string.no), null)
                    this.show()
                }
            }

            // The detail screen receives only the task id under the FOLLOW_UP_TASK_ID extra.
            val onItemClicked = { task: Task ->
                val intent = Intent(context, FollowUpTaskDetailActivity::class.java)
                intent.putExtra("FOLLOW_UP_TASK_ID", task.id)
                startActivity(intent)
            }

            tasksAdapter = FollowUpTaskAdapter(transactionManager, onAddClicked, onDeleteClicked, onItemClicked)
            adapters.add(tasksAdapter!!)
        }

        // Isolated view types keep each child adapter's view type numbers separate, so two
        // sections using the same int do not share ViewHolders.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build()

        // Falls back to the localized signed_by text, or an empty string when there is no context.
        val signatoryTitle = if (templateManager.getSignatureName(null) != null) {
            templateManager.getSignatureName(null)
        } else {
            context?.getString(R.string.signed_by) ?: ""
        }

        signatureAdapter = SignatureAdapter(
            activity as AppCompatActivity,
            analyticsManager,
            templateManager.getCdwData(transactionManager.getWorkflowModuleKeys()),
            transactionManager,
            signatoryTitle,
            shouldShowCDW,
            templateManager.allowsMultipleSignatures(transactionManager.getWorkflowModuleKeys()),
            this
        )
        adapters.add(signatureAdapter!!)

        // The adapter is attached only when a transaction exists and the host activity is alive
        // and not finishing.
        if (this.transactionManager.getTransaction(this.realm) != null && activity != null && activity?.isFinishing != true) {
            concatAdapter = ConcatAdapter(config, adapters)
            recycler?.layoutManager = LinearLayoutManager(context)
            recycler?.adapter = concatAdapter
        }

        // Any touch on the list hides the keyboard; returning false leaves the touch for the
        // RecyclerView to scroll or click as usual.
        this.recycler?.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            (activity as AppCompatActivity).hideKeyboard()
            false
        }

        return fragmentView
    }

    // Pager visibility callback; it acts only once the view exists. Signatory names are applied
    // only when shown, while the damage check runs on both show and hide and relies on its own
    // flag.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isUserVisible = isVisibleToUser

        if (view != null) {
            if (isUserVisible) {
                this.transactionManager.applySignatoryNames()
            }
            processNewDamageDialog()
        }
    }

    // Runs the damage check before applying names, then always refreshes tasks, signatures and
    // emails so changes made elsewhere, such as in the task detail screen, appear on return.
    override fun onResume() {
        super.onResume()

        if (isUserVisible) {
            processNewDamageDialog()
            this.transactionManager.applySignatoryNames()
        }

        this.tasksAdapter?.notifyDataSetChanged()
        this.signatureAdapter?.reloadSignatures()

        emailAdapter?.refreshEmails()
    }

    // Email edits are saved every time the fragment leaves the foreground.
    override fun onPause() {
        super.onPause()

        (activity as AppCompatActivity).hideKeyboard()
        this.emailAdapter?.saveEmailChanges()
    }

    // Closes the Realm opened in onCreateView, keeping one open Realm per view.
    override fun onDestroyView() {
        super.onDestroyView()
        this.realm?.close()
    }

    // Detaches the adapter before the transaction is completed so the list stops binding rows from
    // it.
    private fun startUpload() {
        recycler?.adapter = null

        transactionManager.notifyTransactionComplete()

        // Only when reference numbers are not used does it go to HomeActivity, with CLEAR_TOP and
        // the uploaded extra; in every case the host activity is then finished.
        if (!settingsManager.isRefNumUsed()) {
            val homeIntent = Intent(activity, HomeActivity::class.java)
            homeIntent.putExtra("transaction.uploaded.intent.extra", true)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(homeIntent)
        }

        if (activity != null) {
            activity?.finish()
        }
    }

    // Return true if the upload is happening
    fun upload(): Boolean {
        // Incomplete signatures are removed before validating, and the list is reloaded so it
        // matches what is checked below.
        if (transactionManager.removeIncompleteSignatures()) {
            // signatures were removed. reload
            this.signatureAdapter?.reloadSignatures()
        }

        val transaction = transactionManager.getTransaction(this.realm)
        val signatures = transaction?.signatures
        // A negative index means every email is valid.
        val indexOfInvalidEmail = this.transactionManager.getFirstInvalidEmailIndex()
        val moduleKeys = transactionManager.getWorkflowModuleKeys()

        // Each check shows its own dialog on failure, so the branches here that only log do not
        // show a second one.
        if (!checkTransactionMeetsUploadRequirements()) {
            Timber.i("Upload requirements not met")
        } else if (indexOfInvalidEmail >= 0) {
            showErrorDialog(getString(R.string.invalid_emails_found), getString(R.string.invalid_emails_message), indexOfInvalidEmail, ErrorType.EMAIL)
        } else if (!transactionMeetsSignatureRequirements(signatures, moduleKeys)) {
            Timber.i("Signature requirements not met")
        } else {
            // A true result means bad media was removed, which blocks this upload and shows the
            // media error instead.
            if (transactionManager.removeMissingMedia()) {
                Timber.i("Did not upload due to bad media")
                showErrorDialog(getString(R.string.bad_media_error), getString(R.string.bad_media_error_message), -1, ErrorType.MEDIA)
            } else {
                // Without a configured confirmation dialog the upload starts at once and is the
                // only path that returns true.
                if (!templateManager.showsConfirmationDialog(moduleKeys)) {
                    startUpload()
                    return true
                }

                displayUploadDialog(requireActivity())
            }
        }

        return false
    }

    // The first incomplete form blocks the upload before media counts are checked. Each count is
    // the template minimum minus what was captured. For example, 4 required photos with 1 taken
    // gives 3, while 0 required videos with 2 taken gives -2. Zero or a negative value counts as
    // met, so only the photo message appears.
    private fun checkTransactionMeetsUploadRequirements(): Boolean {

        val firstInvalidFormTitle = transactionManager.getFirstInvalidFormName()
        if (firstInvalidFormTitle != null) {
            AlertDialog.Builder(requireActivity())
                .apply {
                    setTitle(getString(R.string.form_incomplete))
                    setMessage(String.format(getString(R.string.form_incomplete_message), firstInvalidFormTitle))
                    setPositiveButton(requireActivity().getString(R.string.ok), null)
                    show()
                }

            return false
        }

        val requiredPhotoCount = templateManager.getRequiredPhotoCount(transactionManager.getWorkflowModuleKeys()) - transactionManager.getPhotoCount()
        val requiredVideoCount = templateManager.getRequiredVideoCount(transactionManager.getWorkflowModuleKeys()) - transactionManager.getVideoCount()

        val errorTitle: String?
        val errorMessage: String?

        if (requiredPhotoCount > 0 && requiredVideoCount > 0) {
            errorTitle = getString(R.string.more_media_required)
            errorMessage = String.format(getString(R.string.amount_media_required_message), requiredPhotoCount, requiredVideoCount)
        } else if (requiredPhotoCount > 0) {
            errorTitle = getString(R.string.more_photos_required)
            errorMessage = String.format(getString(R.string.amount_photos_required_message), requiredPhotoCount)
        } else if (requiredVideoCount > 0) {
            errorTitle = getString(R.string.more_videos_required)
            errorMessage = String.format(getString(R.string.amount_videos_required_message), requiredVideoCount)
        } else {
            errorTitle = null
            errorMessage = null
        }

        // Both strings are set or both are null in the branches above, so a dialog means at least
        // one count was short.
        if (errorTitle != null && errorMessage != null) {
            AlertDialog.Builder(requireActivity())
                .apply {
                    setTitle(errorTitle)
                    setMessage(errorMessage)
                    setPositiveButton(requireActivity().getString(R.string.ok), null)
                    show()
                }

            return false
        }

        return true
    }

    // Any incomplete signature fails at once, with wording that depends on whether signatures are
    // required. Otherwise existing signatures are subtracted from the required count. For example,
    // 3 required with 2 complete leaves 1 and shows the more-signatures dialog with 1. With an
    // empty list and signatures not required, nothing is subtracted, so a required count of 2
    // still fails with 2.
    private fun transactionMeetsSignatureRequirements(signatures: RealmList<Signature>?, currentWorkflowModules: List<String>?): Boolean {
        val signatureRequired = templateManager.isSignatureRequired(currentWorkflowModules, transactionManager.getCheckIn())
        var requiredSignatureCount = templateManager.getRequiredSignatureCount(currentWorkflowModules)

        if (signatures != null && signatures.isNotEmpty()) {
            val firstIncompleteSignatureIndex = transactionManager.findIncompleteSignatureIndex()
            if (firstIncompleteSignatureIndex >= 0) {

                if (signatureRequired) {
                    showErrorDialog(getString(R.string.signature_invalid), getString(R.string.signature_required), firstIncompleteSignatureIndex, ErrorType.SIGNATURE)
                } else {
                    showErrorDialog(getString(R.string.signature_invalid), getString(R.string.signature_invalid_message), firstIncompleteSignatureIndex, ErrorType.SIGNATURE)
                }

                return false
            } else {
                requiredSignatureCount -= signatures.size
            }
        } else if (signatureRequired) {
            showErrorDialog(getString(R.string.no_signature_found), getString(R.string.signature_required), -1, ErrorType.SIGNATURE)
            return false
        }

        if (requiredSignatureCount > 0) {
            showErrorDialog(getString(R.string.more_signatures_required), String.format(getString(R.string.amout_signatures_required_message), requiredSignatureCount), -1, ErrorType.SIGNATURE)
            return false
        }

        return true
    }

    // Scrolling happens only when the user taps OK and the index is not negative. Email index i
    // goes to position i+1. A signature index is offset by the email and task item counts, plus
    // one when CDW is shown, plus one more. For example, with 3 email rows, 2 task rows, CDW shown
    // and signature 0, it scrolls to 0+5+1+1=7.
    private fun showErrorDialog(title: String, message: String, scrollToPosition: Int, errorType: ErrorType) {
        if (activity != null) {
            AlertDialog.Builder(requireActivity())
                .apply {
                    setTitle(title)
                    setMessage(message)
                    setPositiveButton(getString(R.string.ok)) { _, _ ->
                        if (scrollToPosition >= 0) {
                            if (errorType == ErrorType.EMAIL) {
                                recycler?.smoothScrollToPosition(scrollToPosition + 1)
                            } else if (errorType == ErrorType.SIGNATURE) {
                                var scrollAmount = (emailAdapter?.itemCount ?: 0) + (tasksAdapter?.itemCount ?: 0)
                                if (shouldShowCDW) {
                                    scrollAmount++
                                }

                                recycler?.smoothScrollToPosition(scrollToPosition + scrollAmount + 1)
                            }
                        }
                    }
                    show()
                }
        }
    }

    // Called by the task sheet after a task is created, so the new task shows in the list.
    override fun onTaskCreated() {
        this.tasksAdapter?.notifyDataSetChanged()
    }

    // Lists the options from the upload_options_values array. Only the first option (index 0)
    // starts the upload; tapping any option closes the dialog.
    private fun displayUploadDialog(activity: Activity) {
        val inflater = activity.layoutInflater
        val layout = inflater.inflate(R.layout.options_dialog, null)

        val message = layout.findViewById<View>(R.id.options_message) as TextView
        message.setText(R.string.upload_options)

        val builder = AlertDialog.Builder(activity)
        builder.setView(layout)
        val alertDialog = builder.create()

        val adapter = ArrayAdapter<String>(activity, R.layout.options_dialog_item)

        val optionsArray = activity.resources.getStringArray(R.array.upload_options_values)
        adapter.addAll(*optionsArray)

        val optionsListView = layout.findViewById<View>(R.id.options_list_view) as ListView
        optionsListView.adapter = adapter

        optionsListView.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            if (i == 0) {
                startUpload()
            }
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    // Runs when the CDW choice is reset while signatures exist. Only on yes does it track the
    // reset, delete the transaction data and clear all signatures before reloading the list; no
    // leaves everything as it was.
    override fun onCDWResetWithExitingSignatures() {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(activity?.getString(R.string.delete_signature))
        dialog.setMessage(activity?.getString(R.string.delete_all_signatures_message))
        dialog.setPositiveButton(activity?.getString(R.string.yes)) {_,_->
            val props = Properties()
            props.putValue("CDW State", "Reset")
            analyticsManager.trackButtonPress("CDW", props)

            transactionManager.deleteTransactionData()
            transactionManager.clearSignatures()

            signatureAdapter?.reloadSignatures()
        }
        dialog.setNegativeButton(activity?.getString(R.string.no), null)
        dialog.create().show()
    }

    // The press is tracked before confirmation; the signature at the adapter-supplied position is
    // removed only on yes.
    override fun onDeleteSignaturePressed(position: Int) {
        analyticsManager.trackButtonPress("Delete Signature", null)

        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(activity?.getString(R.string.delete_signature))
        dialog.setMessage(activity?.getString(R.string.delete_signature_message))
        dialog.setPositiveButton(activity?.getString(R.string.yes)
        ) { _, _ ->
            signatureAdapter?.removeSignatureAtIndex(position)
        }

        dialog.setNegativeButton(activity?.getString(R.string.no), null)
        dialog.create().show()
    }

    /**
     * Process the new damage dialog:
     * Only if the boolean is not set.
     * Only if the transaction has photos.
     */
    private fun processNewDamageDialog() {
        // setUserVisibleHint and onResume can both call this, so the flag keeps the question from
        // being raised twice.
        if (this.newDamageDialogProcessed) return

        // The flag is set before any check, so a dialog dismissed without an answer is not shown
        // again for this fragment instance.
        this.transactionManager?.apply {
            newDamageDialogProcessed = true

            // Only if the user hasn't entered an answer
            val transaction = this.getTransaction(this@CompletionFragment.realm)

            // A null answer means the question is still open; a transaction that already has true
            // or false is skipped.
            if (transaction != null && transaction.hasNewDamage() == null) {
                if ((transaction.photos?.size ?: 0) > 0) {

                    // The question is only presented if the damage branch is present in the workflow.
                    // Without a damage branch, a check-in is marked as having new damage.
                    if (templateManager.hasDamageBranch(this.getWorkflowModuleKeys())) {
                        // The question is asked for every transaction type when the template says
                        // so, otherwise only for check-ins.
                        if (templateManager.shouldShowForAllTypes(this.getWorkflowModuleKeys()) || transaction.isCheckIn) {
                            AlertDialog.Builder(requireActivity())
                                .apply {
                                    setTitle(requireActivity().getString(R.string.new_damage_message))
                                    setPositiveButton(requireActivity().getString(R.string.yes)) { _, _ ->
                                        this@CompletionFragment.realm?.executeTransaction {
                                            this@CompletionFragment.transactionManager.getTransaction(this@CompletionFragment.realm).setHasNewDamage(true)
                                        }
                                    }
                                    setNegativeButton(requireActivity().getString(R.string.no)) { _, _ ->
                                        this@CompletionFragment.realm?.executeTransaction {
                                            this@CompletionFragment.transactionManager.getTransaction(this@CompletionFragment.realm).setHasNewDamage(false)
                                        }
                                    }
                                    show()
                                }
                        }
                    } else if (transaction.isCheckIn) {
                        // Without a damage branch, a check-in is marked true without asking; other
                        // types keep a null answer and are not revisited.
                        this@CompletionFragment.realm?.executeTransaction {
                            this@CompletionFragment.transactionManager.getTransaction(this@CompletionFragment.realm).setHasNewDamage(true)
                        }
                    }
                } else {
                    // With no photos the flag is cleared, so a later resume or visibility change
                    // checks again once photos exist.
                    newDamageDialogProcessed = false
                }
            }
        }
    }

}
