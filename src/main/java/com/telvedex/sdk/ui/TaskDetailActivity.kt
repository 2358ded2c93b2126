/*
 * Shows one task in a two-tab pager (details and comments), backed by a TaskDetailViewModel built
 * from the intent's task id and the current user's auth token from Realm. onCreate observes three
 * view model streams. The update event leads to a status flip, the comment count relabels the
 * second tab, and the task resource's code chooses between building the tabs, finishing, or
 * showing an error dialog. Leaving through the up button first asks the view model for pending
 * changes, then finishes, warns, or offers to save and exit. The Realm opened in onCreate stays
 * open until onDestroy.
 */
package com.telvedex.sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.segment.analytics.Properties
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.NetworkStatusManager
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.utils.Resource
import com.telvedex.sdk.utils.handleSettingMenuClick
import com.telvedex.sdk.utils.hideKeyboard
import com.telvedex.sdk.utils.showPopupMenu
import com.telvedex.sdk.viewmodel.TaskDetailViewModel
import com.telvedex.sdk.viewmodel.TaskDetailViewModelFactory
import timber.log.Timber
import io.realm.Realm
import javax.inject.Inject

/**
 * Also receives settings popup menu clicks, which onMenuItemClick passes to the shared
 * handleSettingMenuClick.
 */
class TaskDetailActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {
    @Inject
    lateinit var record360GraphQLApi: Record360GraphQLApi

    @Inject
    lateinit var realmManager: RealmManager

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Set from the "extra.task.id" extra; it is null when the extra is absent, and onResume
     * finishes the activity in that case.
     */
    private var taskId: String? = ""
    private lateinit var taskViewModelFactory: TaskDetailViewModelFactory
    private lateinit var taskViewModel: TaskDetailViewModel
    private lateinit var userToken: String
    private lateinit var record360Toolbar: Record360Toolbar

    /**
     * Opened in onCreate and held for the activity's whole life, then closed in onDestroy.
     */
    private lateinit var realm: Realm

    private lateinit var taskDetailPagerAdapter: TaskDetailPagerAdapter
    /**
     * Kept so setupTabs can unregister the previous callback before adding a new one, because
     * setupTabs runs again on each successful GET_TASK or UPDATE_TASK result.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Kept for the same reason: the old mediator is detached before a new one binds the tabs to
     * the pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    @Inject
    lateinit var networkManager: NetworkStatusManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so realmManager, the API and the analytics tracker are set before
        // the code below reads them.
        AppComponentHolder.getComponent().injectTaskDetailActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_task_detail)
        realm = realmManager.openRealm()
        val user = realmManager.getCurrentUser(realm)
        // The token goes into the view model factory and is the only user data used here.
        userToken = user.httpAuthToken
        taskId = intent.getStringExtra("extra.task.id")
        // The no-assignee label is resolved to a plain string here, so the view model gets text
        // rather than a resource id.
        taskViewModelFactory = TaskDetailViewModelFactory(
            taskId!!,
            getString(StringResources.no_assignee),
            contentResolver,
            record360GraphQLApi,
            userToken
        )
        // A provider scoped to this activity returns the existing view model after a configuration
        // change, so the factory only runs when no instance exists yet.
        taskViewModel = ViewModelProvider(this, taskViewModelFactory).get(TaskDetailViewModel::class.java)
        // completionButtonClicked runs only when getContentIfNotHandled returns content, and it
        // checks the network before the status is flipped.
        taskViewModel.getUpdateTaskEvent().observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                completionButtonClicked()
            }
        }
        taskViewModel.getCommentCount().observe(this) { redCount ->
            val mTabs = findViewById<TabLayout>(ViewIdResources.tab_layout)
            // Index 1 is the comments tab. While the count is null the label is plain; otherwise
            // it is the comments label plus the count, so a count of 3 gives the label followed by
            // " (3)".
            mTabs.getTabAt(1)?.let {
                val tabText = if (taskViewModel.getCommentCount().value == null) {
                    getString(StringResources.comments)
                } else {
                    "%s (%d)".format(getString(StringResources.comments), redCount)
                }
               it.text = tabText
            }

        }
        // Each Resource carries a code compared against TaskDetailCodes ordinals, and that code
        // decides which branch handles the result.
        taskViewModel.taskResource.observe(this) { data ->
            when (data) {
                is Resource.Success -> {
                    when (data.code) {
                        TaskDetailViewModel.TaskDetailCodes.UPDATE_TASK.ordinal -> {
                            //Any special completed task analytics
                            val task = data.data
                            // The "Completed Task" event is sent only when the returned status is
                            // exactly "completed", not on every update.
                            if (task?.status == "completed") {
                                val properties = Properties()
                                properties.put("Task Type", "Regular Task")
                                properties.put("Task ID", task.id)
                                analyticsManager.trackEvent(
                                    "Completed Task",
                                    properties
                                )
                            }
                            // The tabs are rebuilt so the pages reflect the task the server
                            // returned.
                            setupTabs()
                            val mProgressBar =
                                findViewById<ProgressBar>(ViewIdResources.progress_bar)
                            mProgressBar.visibility = View.GONE
                        }
                        TaskDetailViewModel.TaskDetailCodes.GET_TASK.ordinal -> {
                            setupTabs()
                            val mProgressBar =
                                findViewById<ProgressBar>(ViewIdResources.progress_bar)
                            mProgressBar.visibility = View.GONE
                        }
                        // A successful save-and-exit closes the screen without touching the tabs
                        // or the progress bar.
                        TaskDetailViewModel.TaskDetailCodes.UPDATE_TASK_AND_EXIT.ordinal -> {
                            finish()
                        }
                    }

                }
                is Resource.Loading -> {
                    val mProgressBar =
                        findViewById<ProgressBar>(ViewIdResources.progress_bar)
                    mProgressBar.visibility = View.VISIBLE
                }
                is Resource.Error -> {
                    val mProgressBar =
                        findViewById<ProgressBar>(ViewIdResources.progress_bar)
                    mProgressBar.visibility = View.GONE
                    Timber.e(Throwable(data.message))
                    // Both update codes show a dialog that only dismisses, so the user stays on
                    // the screen. A load failure instead shows a dialog whose OK finishes, since
                    // there is no task to show.
                    when (data.code) {
                        TaskDetailViewModel.TaskDetailCodes.UPDATE_TASK.ordinal,
                        TaskDetailViewModel.TaskDetailCodes.UPDATE_TASK_AND_EXIT.ordinal -> {
                            showUpdateTaskError()
                        }
                        TaskDetailViewModel.TaskDetailCodes.GET_TASK.ordinal -> {
                            showTaskLoadError()
                        }
                    }
                }
            }
        }
        val type = intent.getStringExtra("extra.task.type")
        // Only "inspection" selects the inspection title; any other value, including a missing
        // extra, gets the task title.
        val title = when (type) {
            "inspection" -> getString(StringResources.inspection_detail)
            else -> getString(StringResources.task_detail)
        }
        record360Toolbar = findViewById<Record360Toolbar>(ViewIdResources.record360_toolbar)
        record360Toolbar.initialize(this, analyticsManager, title, Record360Toolbar.SettingsStyle.SIMPLE)

        val fragmentManager = supportFragmentManager
        // The adapter is created once but is set on the pager only in setupTabs, so the pager
        // stays empty until the first successful load.
        taskDetailPagerAdapter = TaskDetailPagerAdapter(fragmentManager, lifecycle)

        findViewById<ImageButton>(ViewIdResources.up_button).apply {
            setImageDrawable(ContextCompat.getDrawable(this@TaskDetailActivity, DrawableIds.ic_left_arrow))
            // The up button does not finish directly; it goes through the unsaved-changes checks.
            setOnClickListener {
                checkForTaskUpdates()
            }
        }

        val drawerToggle = findViewById<ImageButton>(ViewIdResources.settings_button)

        // The press is tracked with Type "Simple" before the popup opens, and the popup's item
        // clicks return through onMenuItemClick.
        drawerToggle.setOnClickListener {
            //Track settings button pressed
            val properties = Properties()
            properties.putValue("Type", "Simple")

            analyticsManager.trackButtonPress("Settings", properties)

            showPopupMenu(this, drawerToggle)
        }

    }

    private fun checkForTaskUpdates() {
        // A null result means there is nothing to save, so the screen closes at once.
        val task = taskViewModel.checkForTaskUpdates()
        if (task == null) {
            finish()
        } else if (taskViewModel.name.value.toString().isEmpty()) {
            // An empty name blocks saving; this dialog lets the user exit without the changes or
            // stay and fix the name.
            showTaskNameError()
        } else {
            val status = networkManager.publishNetworkStatus()
            // Only CONNECTED and CONNECTED_NO_UPLOADS count as online. Any other status warns that
            // the changes will be dropped instead of offering to save them.
            if (status != NetworkStatusManager.ConnectionStatus.CONNECTED &&
                status != NetworkStatusManager.ConnectionStatus.CONNECTED_NO_UPLOADS) {
                showChangesWillBeIgnoredNetworkError()
            } else {
                showChangesMadeDialog()
            }
        }
    }

    private fun completionButtonClicked() {
        val status = networkManager.publishNetworkStatus()
        // This uses the same two online statuses as checkForTaskUpdates. The update below uses
        // UPDATE_TASK, so success rebuilds the tabs instead of exiting.
        if (status != NetworkStatusManager.ConnectionStatus.CONNECTED &&
            status != NetworkStatusManager.ConnectionStatus.CONNECTED_NO_UPLOADS
            ) {
            showNetworkNeededForStatusChange()
        } else {
            taskViewModel.flipTaskStatus()
            taskViewModel.updateTask(TaskDetailViewModel.TaskDetailCodes.UPDATE_TASK);
        }
    }

    /**
     * This can run repeatedly. It removes the previous page callback and mediator before
     * installing new ones, so listeners do not pile up across reloads.
     */
    private fun setupTabs() {
        val mTabs = findViewById<TabLayout>(ViewIdResources.tab_layout)
        mTabs.visibility = View.VISIBLE

        val viewPager = findViewById<ViewPager2>(ViewIdResources.task_detail_view_pager)
        viewPager.adapter = taskDetailPagerAdapter
        viewPager.isUserInputEnabled = true
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Storing the position in the view model lets a later rebuild return to the same
                // page.
                taskViewModel.tabPosition.value = position
                hideKeyboard()
            }

        }
        viewPager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(mTabs, viewPager, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // Position 0 is details and any other position is comments, matching the adapter.
                // The count label follows the same null rule as the observer in onCreate.
                if (position != 0) {
                    tab.text = if (taskViewModel.getCommentCount().value == null) {
                        getString(StringResources.comments)
                    } else {
                        "%s (%d)".format(getString(StringResources.comments), taskViewModel.getCommentCount().value ?: 0)
                    }
                } else {
                    tab.text = getString(StringResources.details)
                }
            }
        }).also { it.attach() }
        // When no position has been stored, the first (details) tab is shown.
        val pos = taskViewModel.tabPosition.value ?: 0
        viewPager.setCurrentItem(pos, true)
    }

    private fun showChangesMadeDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(StringResources.changes_made))
        builder.setMessage(getString(StringResources.save_changes))
        builder.setPositiveButton(getString(StringResources.yes),
            DialogInterface.OnClickListener { dialog, id ->
                // User chose to save the changes
                val mProgressBar = findViewById<ProgressBar>(ViewIdResources.progress_bar)
                mProgressBar.visibility = View.VISIBLE
                // The result comes back through taskResource as UPDATE_TASK_AND_EXIT: success
                // finishes the activity and an error shows the update dialog.
                taskViewModel.updateTask(TaskDetailViewModel.TaskDetailCodes.UPDATE_TASK_AND_EXIT)
            })
        builder.setNegativeButton(getString(StringResources.no),
            DialogInterface.OnClickListener { dialog, id -> finish() })

        builder.show()
    }

    /**
     * Offline exit: OK leaves and drops the changes, while Cancel has no listener and only closes
     * the dialog.
     */
    private fun showChangesWillBeIgnoredNetworkError() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(StringResources.changes_made))
        builder.setMessage(getString(StringResources.connection_needed_for_task_update))
        builder.setPositiveButton(getString(StringResources.ok),
            DialogInterface.OnClickListener { dialog, id -> finish() })
        builder.setNegativeButton(getString(StringResources.cancel), null)

        builder.show()
    }

    /**
     * This dialog only informs; the status is not flipped and no update is sent.
     */
    private fun showNetworkNeededForStatusChange() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(StringResources.network_err_text))
        builder.setMessage(getString(StringResources.connection_needed_for_task_update))
        builder.setPositiveButton(getString(StringResources.ok), null)

        builder.show()
    }

    private fun showTaskLoadError() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(StringResources.error_loading_task))
        builder.setMessage(getString(StringResources.task_detail_error))
        builder.setPositiveButton(getString(StringResources.ok),
            DialogInterface.OnClickListener { dialog, id -> finish() })

        builder.show()
    }

    private fun showTaskNameError() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(StringResources.task_name_required))
        builder.setMessage(getString(StringResources.exit_will_undo_changes))
        builder.setPositiveButton(getString(StringResources.ok),
            DialogInterface.OnClickListener { dialog, id -> finish() })

        builder.setNegativeButton(getString(StringResources.cancel),
            DialogInterface.OnClickListener { dialog, id -> dialog.dismiss() })

        builder.show()
    }

    /**
     * Dismissing keeps the user on the screen with the edits still in the view model, so they can
     * retry.
     */
    private fun showUpdateTaskError() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(StringResources.update_error))
        builder.setMessage(getString(StringResources.could_not_update_task))
        builder.setPositiveButton(getString(StringResources.ok),
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })
        builder.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Realm is closed after super.onDestroy; it is the one opened in onCreate for reading
        // the user.
        realm.close()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return handleSettingMenuClick(item)
    }

    override fun onResume() {
        super.onResume()
        // This closes the screen when the launching intent supplied no task id.
        if (taskId == null) {
            finish()
        }

    }
}
