/*
 * Shows a task's comments, lets the user write a comment with file attachments, and downloads
 * attachments that other comments carry. The fragment shares an activity-scoped
 * TaskDetailViewModel: onCreate observes its comment-creation resource, comment list and
 * pending-attachment list, and onCreateView builds the views those observers later fill. A press
 * on the comment button goes through processAddCommentPress to the view model; the Loading, Error
 * and Success states then drive the progress area and button enabling. Downloads are handed to the
 * system DownloadManager, and a background thread polls that download's row and posts text changes
 * to the UI thread.
 */
package com.telvedex.sdk.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.segment.analytics.Properties

import com.telvedex.sdk.R
import com.telvedex.sdk.binding.TaskDetailCommentsBinding
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.NetworkStatusManager
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.StorageManager
import com.telvedex.sdk.network.CommentsResponse
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.utils.Resource
import com.telvedex.sdk.utils.hideKeyboard
import com.telvedex.sdk.viewmodel.TaskDetailViewModel

import timber.log.Timber

import java.io.File

import javax.inject.Inject

class TaskCommentsFragment : Fragment() {

    /**
     * Receives the "Create Comment" event, plus one "Create Attachment" event for each attachment
     * on a created comment.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    private lateinit var taskViewModel: TaskDetailViewModel
    @Inject lateinit var record360GraphQLApi: Record360GraphQLApi
    @Inject lateinit var realmManager: RealmManager
    @Inject lateinit var networkManager: NetworkStatusManager

    /**
     * The view references below are assigned in onCreateView, so they must not be read before the
     * view exists.
     */
    private lateinit var commentBody: AppCompatEditText
    private lateinit var commentButton: AppCompatButton
    private lateinit var headerText: AppCompatTextView

    private lateinit var emptyCommentsView: ConstraintLayout

    /**
     * Replaced by a new adapter each time the comment list changes; it stays null until the first
     * list arrives, and the layout listener checks for that.
     */
    internal var commentAdapter: CommentsAdapter? = null

    // Recycler views
    internal lateinit var commentRecycler: RecyclerView
    private lateinit var attachmentsRecycler: RecyclerView

    // So we don't submit the create comment/create attachmnet 'callbacks' multiple times
    private var commentCreationInProgress = false

    /**
     * Fetched from the activity in onCreate and used both to enqueue downloads and to poll their
     * status.
     */
    internal lateinit var downloadManager: DownloadManager

    /**
     * Holds the last text built by statusMessage; it is written from the polling thread.
     */
    internal var msg = ""

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every @Inject field is set by the time onCreate
        // reads them.
        AppComponentHolder.getComponent().injectTaskCommentsFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the activity, so the fragment sees the same instance and
        // data as anything else in that activity; with no activity the fragment cannot start and
        // an exception is thrown.
        val viewModel = activity?.let {
            ViewModelProvider(it).get(TaskDetailViewModel::class.java)
        } ?: throw Exception("Activity is null")
        taskViewModel = viewModel

        // The fragment itself is the lifecycle owner, so these observers outlive a view rebuild
        // and are delivered only while the fragment is at least started, which is after
        // onCreateView has set the view fields.
        taskViewModel.createdCommentResource.observe(this,
                Observer<Resource<CommentsResponse.CommentObject?>> {
                // On error both buttons come back. The comment button is enabled only if text is
                // still typed.
                if (it is Resource.Error) {
                    commentCreationInProgress = false
                    requireView().findViewById<AppCompatButton>(R.id.add_attachment).isEnabled = true
                    commentButton.isEnabled = !(commentBody.text.isNullOrEmpty())
                    Timber.w("Error creating comment %s", it.message)
                    // Only the CREATE_COMMENT code means the comment failed. Any other code is
                    // treated as an attachment failure.
                    if (it.code == TaskDetailViewModel.TaskDetailCodes.CREATE_COMMENT.ordinal) {
                        showCommentCreationError()
                    }
                    else {
                        showAttachmentCreationFailed()
                    }
                }
                else if (it is Resource.Loading) {
                    // This flag makes processAddCommentPress ignore further presses until an Error
                    // or Success arrives.
                    commentCreationInProgress = true
                    requireView().findViewById<AppCompatButton>(R.id.add_attachment).isEnabled = false
                    showProgress(null)
                }
                else if (it is Resource.Success) {
                    // The comment text is sent as an empty string when the response has no body.
                    analyticsManager.trackEvent("Create Comment", Properties().apply {
                        put("Task ID", taskViewModel.taskId)
                        put("Comment Text", it.data?.body ?: "")
                    })

                    // Clearing the text below fires the TextWatcher with an empty value, which
                    // disables the comment button again.
                    commentCreationInProgress = false
                    requireView().findViewById<AppCompatButton>(R.id.add_attachment).isEnabled = true
                    Timber.i("Successfully created comment with id ${it.data?.id}")
                    // Hide the progress area
                    requireView().findViewById<ConstraintLayout>(R.id.progress_area)
                            .visibility = View.GONE

                    // Update comment UI
                    commentBody.setText(null)

                    // The file type is the text after the last dot: "report.final.pdf" gives
                    // "pdf", and "README" gives "README". The fallback text is used only when the
                    // filename is null.
                    it.data?.attachmentsResponse?.attachments?.forEach { attachment ->
                        analyticsManager.trackEvent("Create Attachment", Properties().apply {
                            put("Task ID", taskViewModel.taskId)
                            put("attachment name", attachment.filename)
                            put("file type", attachment.filename?.split(".")?.toTypedArray()
                                    ?.toList()?.lastOrNull() ?: "No File Type Info")
                        })
                    }
                }
            })

        // On change of comments we need to update the comment view with the new comments
        taskViewModel.comments.observe(this, Observer<List<CommentsResponse.CommentObject?>?> {
            // The whole comment section is rebuilt, not patched, on every change.
            populateCommentSection()
        })

        taskViewModel.attachmentsList.observe(this, Observer<List<AttachmentAdapter.Attachment>> {
            // An empty or null list hides the recycler. Otherwise the recycler gets a fresh
            // adapter before it is made visible.
            val visibility = when (it.isNullOrEmpty()) {
                true -> View.GONE
                false -> {
                    populateUploadAttachmentsSection(it)
                    View.VISIBLE
                }
            }
            attachmentsRecycler.visibility = visibility
        })

        // A null activity makes this cast throw.
        downloadManager = (activity?.getSystemService(Context.DOWNLOAD_SERVICE)) as DownloadManager
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The binding receives the shared view model, so layout expressions read the same state
        // the observers react to.
        val binding = DataBindingUtil.inflate<TaskDetailCommentsBinding>(
                inflater, R.layout.fragment_comments, container, false)
        binding.setViewModel(taskViewModel)
        val rootView = binding.root

        // Recycler views
        attachmentsRecycler = rootView.findViewById(R.id.attachment_recycler)

        emptyCommentsView = rootView.findViewById(R.id.no_comments_view)
        // Starts as the empty state until updateUI sees the first comment list.
        emptyCommentsView.visibility = View.VISIBLE

        commentRecycler = rootView.findViewById(R.id.comment_recycler)
        commentRecycler.itemAnimator = DefaultItemAnimator()
        // Inside apply, context is the fragment's context. If that is null, the decoration keeps
        // its default divider.
        commentRecycler.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
            context?.let { context ->
                setDrawable(ContextCompat.getDrawable(context, R.drawable.separator_line)!!)
            }
        })

        // The listener property is declared further down, but property initializers run at
        // construction, so it is already set here.
        commentRecycler.addOnLayoutChangeListener(onLayoutChangeListener)

        commentButton = rootView.findViewById(R.id.add_comment_button)
        // Stays disabled until the TextWatcher sees non-empty text.
        commentButton.isEnabled = false

        commentBody = rootView.findViewById(R.id.new_comment_body)
        commentBody.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button follows the raw text. Any non-empty input, even whitespace, enables
                // it.
                commentButton.isEnabled = !(s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        commentButton.setOnClickListener {
            // Both buttons are disabled before the request starts. They are enabled again by the
            // Error observer or by the offline branch of processAddCommentPress.
            it.isEnabled = false
            requireView().findViewById<AppCompatButton>(R.id.add_attachment).isEnabled = false
            processAddCommentPress()
        }

        headerText = rootView.findViewById(R.id.header)

        return rootView
    }

    override fun onResume() {
        super.onResume()

        // The listeners are set again on every resume. Each call replaces the previous listener on
        // the same button.
        requireView().findViewById<AppCompatButton>(R.id.progress_hide).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.progress_area).visibility = View.GONE
        }

        requireView().findViewById<AppCompatButton>(R.id.add_attachment).setOnClickListener {
            // Request code 27 must match the check in onActivityResult.
            startActivityForResult(StorageManager.createDocumentPickerIntent(), 27)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Only a successful pick with a data URI adds an attachment. Cancelling or an empty result
        // does nothing.
        if (requestCode == 27
                && resultCode == Activity.RESULT_OK && resultData != null) {
            resultData.data?.let { uri ->
                // Retrieve the name of the file
                val metadata = StorageManager.getDisplayName(activity as AppCompatActivity, uri)

                // Add attachment
                taskViewModel.addAttachment(AttachmentAdapter.Attachment(uri, metadata, null))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already inflated root view to the generated binding class.
        DataBindingUtil.bind<TaskDetailCommentsBinding>(view)
    }

    override fun onDestroyView() {
        // Detaches the listener from the recycler of the view being destroyed. The next
        // onCreateView adds it to the new recycler.
        commentRecycler.removeOnLayoutChangeListener(onLayoutChangeListener)
        super.onDestroyView()
    }

    // Private functions

    private val onLayoutChangeListener = object : View.OnLayoutChangeListener {
        // Only shrinking layouts trigger a scroll. With 5 comments, the recycler scrolls to
        // position 4 after 150 ms, which gives the resize time to settle.
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Scroll to the last comment when the layout shrinks (e.g. the keyboard opens)
            if (bottom < oldBottom) {
                commentAdapter?.itemCount?.let { itemCount ->
                    if (itemCount > 0) {
                        commentRecycler.postDelayed(Runnable {
                            commentRecycler.smoothScrollToPosition(itemCount - 1)
                        }, 150)
                    }
                }
            }
        }
    }

    private fun processAddCommentPress() {
        // Reads the body from the view model, not from the EditText, so nothing happens if the
        // view model holds no text.
        if (!(taskViewModel.newCommentBody.value.isNullOrEmpty())) {
            // Do nothing if we have already pressed the button but are waiting for a response
            if (commentCreationInProgress) {
                return
            }

            // Check if we have Internet - show error if not when they attempt to add comment
            when (networkManager.publishNetworkStatus()) {
                // Both connected states allow commenting. Any other status gives the buttons back
                // and shows the network dialog.
                NetworkStatusManager.ConnectionStatus.CONNECTED,
                NetworkStatusManager.ConnectionStatus.CONNECTED_NO_UPLOADS -> {}
                else -> {
                    commentButton.isEnabled = true
                    requireView().findViewById<AppCompatButton>(R.id.add_attachment).isEnabled = true
                    showNetworkRequiredError()
                    return
                }
            }

            // Hide keyboard on button press
            (activity as AppCompatActivity).hideKeyboard()

            // Create the comment
            taskViewModel.createComment()
        }
    }

    /**
     * Every dialog first hides the progress area, so any error or status dialog also ends a
     * visible progress display. A null title shows the dialog without one, and the OK button only
     * dismisses it.
     */
    internal fun showAlertDialogWithMessage(title: String?, message: String) {
        // Hide the progress area
        requireView().findViewById<ConstraintLayout>(R.id.progress_area).visibility = View.GONE

        AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), null).show()
    }

    /**
     * Shown for any creation error whose code is not CREATE_COMMENT.
     */
    private fun showAttachmentCreationFailed() {
        showAlertDialogWithMessage(
                getString(R.string.error),
                getString(R.string.error_creating_attachment))
    }

    private fun showCommentCreationError() {
        showAlertDialogWithMessage(
                getString(R.string.error),
                getString(R.string.error_creating_comment))
    }

    private fun showNetworkRequiredError() {
        showAlertDialogWithMessage(
                getString(R.string.error),
                getString(R.string.network_required_comments_message))
    }

    /**
     * With a filename the text reads as a queued download and the hide button is shown. With null
     * it reads as adding a comment and the hide button is hidden. Both paths end with the progress
     * area visible.
     */
    private fun showProgress(filename: String?) {
        kotlin.run {
            when (filename != null) {
                true -> {
                    requireView().findViewById<TextView>(R.id.progress_text).text =
                            getString(R.string.queueing_download).format(filename)
                    requireView().findViewById<AppCompatButton>(R.id.progress_hide).visibility = View.VISIBLE
                }
                false -> {
                    requireView().findViewById<ConstraintLayout>(R.id.progress_area).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.progress_text).text =
                            getString(R.string.adding_comment)
                    requireView().findViewById<AppCompatButton>(R.id.progress_hide).visibility = View.GONE
                }
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.progress_area).visibility = View.VISIBLE
    }

    /**
     * The empty or header state is chosen first, then a new adapter replaces the old one. Null
     * entries are dropped from the adapter, and the comment list value must not be null.
     */
    private fun populateCommentSection() {
        updateUI()

        // Setup adapter
        commentAdapter = CommentsAdapter(taskViewModel.comments.value!!.filterNotNull()) { attachment ->
            attachment.downloadUrl?.let { url ->
                downloadFile(url, attachment.filename)
            }
        }

        // Setup recycler for comments
        val recycler = requireView().findViewById<RecyclerView>(R.id.comment_recycler)
        recycler.adapter = commentAdapter
    }

    /**
     * The visibility check reads the view model's current value, not the list that was passed in.
     * The caller has already made the same check.
     */
    private fun populateUploadAttachmentsSection(attachmentsList: List<AttachmentAdapter.Attachment>) {
        if (!taskViewModel.attachmentsList.value.isNullOrEmpty()) {
            attachmentsRecycler.visibility = View.VISIBLE

            // Setup attachments recycler
            attachmentsRecycler.adapter = AttachmentAdapter(1, attachmentsList) {
                Timber.i("Remove attachment ${it.filename} at ${it.uri}")
                taskViewModel.removeAttachment(it)
            }
        }
        else {
            attachmentsRecycler.visibility = View.GONE
        }
    }

    /**
     * The check uses the raw list before filterNotNull, so a list holding only null entries shows
     * the header here.
     */
    private fun updateUI() {
        // Show the empty view when there are no comments, the header otherwise
        when (taskViewModel.comments.value!!.isEmpty()) {
            true -> {
                emptyCommentsView.visibility = View.VISIBLE
                headerText.visibility = View.GONE
            }
            false -> {
                emptyCommentsView.visibility = View.GONE
                headerText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The steps run in order: validate the name, show progress, make sure the folder exists,
     * enqueue the request, then start polling. An invalid name stops everything before any request
     * is made.
     */
    private fun downloadFile(url: String, filename: String) {
        Timber.i("Downloading file: $filename at url: $url")

        // Environment.DIRECTORY_DOWNLOADS is a bare folder name, so this File is relative. Its
        // toString() is also the public directory type passed to the request below.
        val downloadsFolder = File(Environment.DIRECTORY_DOWNLOADS)

        // The file must end up inside the downloads folder
        if (!isInsideFolder(downloadsFolder, filename)) {
            showAlertDialogWithMessage(null, getString(R.string.download_failed))
            return
        }

        // Show progress indicator
        showProgress(filename)

        // Create the android downloads folder if necessary
        if (!downloadsFolder.exists()) {
            downloadsFolder.mkdirs()
        }

        // Submit the download request
        val downloadRequest = DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(getString(R.string.attachment_notif_title).format(filename))
                .setDescription(getString(R.string.downloading))
                .setDestinationInExternalPublicDir(downloadsFolder.toString(), filename)

        // The returned id picks out this download's single row for the polling query.
        val refId = downloadManager.enqueue(downloadRequest)
        val query = DownloadManager.Query().setFilterById(refId)

        // Poll the download status and update the progress UI whenever the message changes
        Thread {
            var inProgress = true
            var lastMessage = ""
            // Each pass re-queries the single row for this download. The loop ends when the poll
            // itself sees STATUS_SUCCESSFUL, when the row or the view is gone, or when the UI-thread
            // runnable clears inProgress on failure or on pending while offline.
            while (inProgress) {
                val cursor = downloadManager.query(query)
                // Polling also stops when the fragment no longer has a view, so the UI is not
                // touched afterwards.
                if (!cursor.moveToFirst() || view == null) {
                    cursor.close()
                    break
                }

                // Stop polling once the download succeeded
                if (cursor.getInt(cursor.getColumnIndex(
                                DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    // Setting this stops the loop after the current pass, but the success message
                    // is still posted because its text differs from the last one.
                    inProgress = false
                }
                val status =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // statusMessage also stores the text in msg as a side effect.
                val message = statusMessage(filename, downloadsFolder, status)
                // The UI is only touched when the message text changes, so repeated RUNNING polls
                // post nothing. lastMessage is updated after the runnable is posted, not after it
                // runs.
                if (message != lastMessage) {
                    this@TaskCommentsFragment.activity
                            ?.runOnUiThread(Runnable {
                                // The view can be gone between posting and running, so it is
                                // checked again on the UI thread.
                                if (view == null) return@Runnable
                                val statusText = requireView().findViewById<TextView>(R.id.progress_text)
                                statusText.text = message
                                when (status) {
                                    DownloadManager.STATUS_SUCCESSFUL -> {
                                        // A successful download hides the progress area and shows
                                        // its full path in a long toast.
                                        inProgress = false

                                        requireView().findViewById<ConstraintLayout>(R.id.progress_area).visibility = View.GONE

                                        // Notify user to look for download in downloads folder
                                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show()
                                    }
                                    DownloadManager.STATUS_FAILED -> {
                                        // A failure stops polling and shows the failure dialog,
                                        // which also hides the progress area.
                                        inProgress = false
                                        showAlertDialogWithMessage(null,
                                                getString(R.string.download_failed))
                                    }
                                    DownloadManager.STATUS_PENDING -> {
                                        // A pending download is only abandoned while offline.
                                        // Polling stops, but the request stays queued in
                                        // DownloadManager.
                                        val networkStatus = networkManager.publishNetworkStatus()
                                        if (networkStatus != NetworkStatusManager.ConnectionStatus.CONNECTED &&
                                                networkStatus != NetworkStatusManager.ConnectionStatus.CONNECTED_NO_UPLOADS) {
                                            inProgress = false
                                            showAlertDialogWithMessage(null,
                                                    getString(R.string.no_connection_will_download_later))
                                        }
                                    }
                                }
                            })
                    // Recording the text only after posting means each distinct status is posted
                    // once, even if the runnable has not run yet.
                    lastMessage = message
                }
                // The cursor is closed on every pass as well as on the early-exit path above.
                cursor.close()
            }
        }.start()
    }

    /**
     * Both paths are made canonical, resolving "..", and the target must start with the base path
     * plus a separator. If the folder resolves to /w/Download, "a.pdf" gives /w/Download/a.pdf and
     * passes, but "../a.pdf" gives /w/a.pdf and fails. An empty name resolves to the folder itself
     * and also fails.
     */
    private fun isInsideFolder(folder: File, name: String): Boolean {
        val basePath = folder.canonicalFile.path
        val targetPath = File(folder, name).canonicalFile.path
        return targetPath.startsWith(basePath + File.separator)
    }

    /**
     * Maps a DownloadManager status to display text. Success appends the folder and filename, for
     * example the success text followed by the folder name, a separator and "photo.jpg". Any
     * unlisted status yields the nothing-to-download text.
     */
    internal fun statusMessage(filename: String, directory: File, status: Int): String {
        msg =
                when (status) {
                    DownloadManager.STATUS_FAILED -> getString(R.string.download_failed)
                    DownloadManager.STATUS_PAUSED -> getString(R.string.paused)
                    DownloadManager.STATUS_PENDING -> getString(R.string.pending)
                    DownloadManager.STATUS_RUNNING -> getString(R.string.downloading)
                    DownloadManager.STATUS_SUCCESSFUL -> getString(R.string.image_downloaded_success) +
                            directory.toString() + File.separator + filename
                    else -> getString(R.string.nothing_to_download)
                }
        return msg
    }
}
