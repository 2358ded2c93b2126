/*
 * Shows the signed-in user's tasks as a grouped list with removable filter chips, and routes task
 * taps to the detail screen, a completion toggle or unit capture. Tasks are fetched in a coroutine
 * into one of two stored lists: the regular list, or a list for a chosen past due date. Each
 * refresh copies the active list, runs it through every enabled filter in order and rebuilds one
 * adapter per header date. Filter state lives in TaskListViewModel, which the bottom-sheet
 * callbacks update, and the list is refiltered when a sheet reports done or a chip clears a
 * filter. A Realm opened in onCreate supplies the current user and auth token until onDestroy
 * closes it.
 */
package com.telvedex.sdk.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.segment.analytics.Properties
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.NetworkStatusManager
import com.telvedex.sdk.manager.NetworkStatusManager.ConnectionStatus
import com.telvedex.sdk.manager.NetworkStatusManager.ConnectionStatus.CONNECTED
import com.telvedex.sdk.manager.NetworkStatusManager.ConnectionStatus.CONNECTED_NO_UPLOADS
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.SnackBar
import com.telvedex.sdk.network.GetAllTasksResponse.TaskResponse
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.repository.TasksRepository
import com.telvedex.sdk.repository.TasksRepository.TaskRepoError
import com.telvedex.sdk.ui.FilterAdapter.Filter
import com.telvedex.sdk.ui.FilterBottomSheetFragment.FilterSelectionCallback
import com.telvedex.sdk.ui.TaskCreateBottomSheetFragment.TaskCreateListener
import com.telvedex.sdk.utils.ExpandableTaskGroupAnimator
import com.telvedex.sdk.utils.LocalizationUtils
import com.telvedex.sdk.utils.handleSettingMenuClick
import com.telvedex.sdk.utils.showPopupMenu
import com.telvedex.sdk.viewmodel.TaskListViewModel
import com.telvedex.sdk.viewmodel.TaskListViewModelFactory
import timber.log.Timber
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.realm.Realm
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the callback target for the settings popup menu, the filter bottom sheet and the
 * task-create bottom sheet, so those sheets must be re-linked to it whenever it is recreated.
 */
class TasksActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener, FilterSelectionCallback, TaskCreateListener {

    @Inject
    lateinit var realmManager: RealmManager

    @Inject
    lateinit var record360GraphQLApi: Record360GraphQLApi

    @Inject
    lateinit var networkManager: NetworkStatusManager

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Opened in onCreate and closed in onDestroy; every current-user lookup in this class goes
     * through it, so it must not be used after onDestroy.
     */
    private lateinit var realm: Realm

    private lateinit var concatAdapter: ConcatAdapter

    /**
     * Task to open as soon as the first list is shown; it is cleared after use so later refreshes
     * do not reopen it.
     */
    private var providedTaskId: String? = null
    private lateinit var tasksRepository: TasksRepository

    /**
     * Tasks from a load with no due date; used as the filter input while hasPastDueDate is false.
     */
    private var taskList: List<TaskResponse> = ArrayList()
    private var filtersList: ArrayList<Filter> = ArrayList()
    /**
     * Chooses which stored list applyFiltersToTaskList starts from. It is set only when a load
     * finishes and is cleared whenever the date filter is removed or set to today or later.
     */
    private var hasPastDueDate = false
    private var pastDueDateTaskList: List<TaskResponse> = ArrayList()

    /**
     * Kept so a second tap on the add button does not stack another sheet while one is still
     * added.
     */
    private var taskCreateFragment: TaskCreateBottomSheetFragment? = null

    private lateinit var taskListViewModel: TaskListViewModel
    private lateinit var taskListViewModelFactory : TaskListViewModelFactory

    /**
     * Registered in onResume and removed in onPause, so the offline icon only tracks status while
     * the screen is in the foreground.
     */
    private val networkObserver = object : Observer<ConnectionStatus> {
        override fun onComplete() {/* NO OP */ }

        override fun onSubscribe(d: Disposable) {/* NO OP */ }

        override fun onError(e: Throwable) {/* NO OP */ }

        // The icon is hidden for either connected state, including CONNECTED_NO_UPLOADS, and shown
        // for any other status.
        override fun onNext(t: ConnectionStatus) {
            findViewById<AppCompatImageView>(ViewIdResources.no_connection_icon)?.visibility =
                if (t == CONNECTED || t == CONNECTED_NO_UPLOADS) GONE else VISIBLE
        }
    }

    /**
     * "My Tasks" narrows the assignee to the current user's server id, while "All Tasks" passes
     * null to drop the assignee restriction.
     */
    override fun onAssigneeFilterChosen(onlyMyTasks: Boolean) {
        Properties().apply {
            put("Filter Option Type", if (onlyMyTasks) "My Tasks" else "All Tasks")
            analyticsManager.trackEvent("Click Tasks Filter Option", this)
        }

        taskListViewModel.taskAssigneeFilter.updateAssignee(
            applicationContext,
            when (onlyMyTasks) {
                true -> realmManager.getCurrentUser(realm).serverId
                else -> null
            }
        )
    }

    /**
     * Sets up the toolbar, settings popup, repository, Realm and view model; the first task load
     * happens in onResume rather than here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected managers are ready before any
        // restored fragment can call back into this activity.
        AppComponentHolder.getComponent().injectTasksActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_tasks)

        val toolbar = findViewById<Record360Toolbar>(ViewIdResources.record360_toolbar)
        toolbar.initialize(
            this,
            analyticsManager,
            getString(StringResources.tasks),
            Record360Toolbar.SettingsStyle.SIMPLE
        )

        findViewById<ImageButton>(ViewIdResources.settings_button).setOnClickListener {
            Properties().apply {
                putValue("Type", "Simple")
                analyticsManager.trackButtonPress("Settings", this)
            }
            showPopupMenu(this, findViewById(ViewIdResources.settings_button))
        }

        findViewById<ImageButton>(ViewIdResources.up_button).apply {
            setImageDrawable(ContextCompat.getDrawable(this@TasksActivity, DrawableIds.ic_left_arrow))
        }

        // A task id passed in the intent is held until showUpdatedList can open its detail screen.
        intent?.getStringExtra("com.telvedex.sdk.ui.TASK_ID_INTENT")?.let {
            providedTaskId = it
        }

        tasksRepository = TasksRepository(record360GraphQLApi)

        // The current user read here has to exist, because its serverId seeds the view model
        // factory below.
        realm = realmManager.openRealm()
        val currentUser = realmManager.getCurrentUser(realm)

        // After recreation the bottom sheets found by tag have outlived the previous activity, so
        // their callbacks are pointed at this instance; otherwise a choice made in a restored
        // sheet would reach nothing.
        if (null != savedInstanceState) {
            supportFragmentManager.findFragmentByTag("com.telvedex.sdk.task.filter.fragment")?.let {
                (it as FilterBottomSheetFragment).let {
                    it.filterSelectionCallback = this@TasksActivity
                }
            }

            supportFragmentManager.findFragmentByTag("com.telvedex.sdk.task.create.fragment")?.let {
                (it as TaskCreateBottomSheetFragment).let {
                    it.taskCreateListener = this@TasksActivity
                }
            }
        }

        // The factory takes the current user's server id so the view model can build its filters
        // for that user.
        taskListViewModelFactory = TaskListViewModelFactory(applicationContext, currentUser.serverId)
        taskListViewModel = ViewModelProvider(this, taskListViewModelFactory).get(TaskListViewModel::class.java)

        // Only replaces the local reference; the task list is not refiltered until a later load, a
        // chip tap or onDoneChosen calls applyFiltersToTaskList.
        taskListViewModel.filterList.observe(this, object : androidx.lifecycle.Observer<ArrayList<Filter>> {
            override fun onChanged(t: ArrayList<Filter>?) {
                filtersList = t!!
            }
        })

        updateFilterAdapter(filtersList)

    }

    /**
     * A past date triggers a separate load of tasks due on that date; today, a future date or null
     * sets hasPastDueDate back to false so filtering returns to the regular list.
     */
    override fun onDateFilterChosen(date: Date?) {
        date?.let {
            Properties().apply {
                put("Filter Option Type", "Date")
                analyticsManager.trackEvent("Click Tasks Filter Option", this)
            }

            // Example: on a day whose start is 00:00, a date from yesterday is before that start
            // and loads its tasks, while 00:00 today is not before it and only clears the flag.
            if (it.before(LocalizationUtils.getStartOfDay(Calendar.getInstance()))) {
                loadTasks(date)
            } else {
                hasPastDueDate = false
            }
        }
        if (null == date) {
            hasPastDueDate = false
        }

        // The view model's date filter is updated in every case, including null, after the
        // past-date decision above.
        taskListViewModel.dateFilter.updateDate(applicationContext, date)
    }

    /**
     * Closes the Realm opened in onCreate; a coroutine that finishes after this point must not
     * read the current user again.
     */
    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    /**
     * The sheet's choices only reach the shown list here, when the user confirms them.
     */
    override fun onDoneChosen() {
        applyFiltersToTaskList(filtersList)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return handleSettingMenuClick(item)
    }

    /**
     * Removed before super.onPause so no status update reaches the views once the screen leaves
     * the foreground.
     */
    override fun onPause() {
        networkManager.removeObserver(networkObserver)
        super.onPause()
    }

    /**
     * Runs on every return to the screen, so tasks changed on the detail screen or elsewhere are
     * fetched again with no due date.
     */
    override fun onResume() {
        super.onResume()
        networkManager.addObserver(networkObserver)

        loadTasks(null)

        val addTaskButton = findViewById<FloatingActionButton>(ViewIdResources.add_task_button)
        addTaskButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // A new sheet is made only when none exists or the previous one is no longer added
                // to the fragment manager.
                if((null == taskCreateFragment) || (!taskCreateFragment!!.isAdded)){
                    taskCreateFragment = TaskCreateBottomSheetFragment()
                    taskCreateFragment!!.taskCreateListener = this@TasksActivity
                    taskCreateFragment!!.show(supportFragmentManager, "com.telvedex.sdk.task.create.fragment")
                }
            }
        })
    }

    /**
     * Null removes the status filter. Picking the status that is already active toggles it off and
     * resets it to "ALL". Any other status enables the filter with that value.
     */
    override fun onStatusFilterChosen(status: String?) {
        if(status==null){
            Properties().apply {
                put("Filter Type", "Status")
                analyticsManager.trackEvent("Remove Tasks Filter", this)
            }
            taskListViewModel.statusFilter.enabled = false
        }else{
            Properties().apply {
                put("Filter Option Type", status)
                analyticsManager.trackEvent("Click Tasks Filter Option", this)
            }
            // Example: with "completed" active, choosing "completed" again disables the filter,
            // while choosing any other status switches to that status.
            if((taskListViewModel!!.statusFilter.taskStatus == status)){
                taskListViewModel.statusFilter.enabled = false
                taskListViewModel.statusFilter.updateTaskStatus(applicationContext, "ALL")
            }else{
                taskListViewModel.statusFilter.enabled = true
                taskListViewModel.statusFilter.updateTaskStatus(applicationContext, status)
            }
        }
    }

    override fun onTaskCreated() {
        loadTasks(null)
    }

    /**
     * A null type is ignored, leaving the type filter as it was.
     */
    override fun onTypeFilterChosen(type: String?) {
        type?.let {

            Properties().apply {
                put("Filter Option Type", it)
                analyticsManager.trackEvent("Click Tasks Filter Option", this)
            }

            taskListViewModel.typeFilter.updateWithTaskType(applicationContext, type)
        }
    }

    /**
     * Refreshes the filter chips, then builds the visible list from a copy of the active stored
     * list, so filtering never changes taskList or pastDueDateTaskList.
     */
    private fun applyFiltersToTaskList(filtersList: ArrayList<Filter>){
        updateFilterAdapter(filtersList)
        var taskedToFilter: MutableList<TaskResponse>

        // After a past-date load the filters run over that date's tasks instead of the regular
        // list.
        if(hasPastDueDate){
            taskedToFilter = mutableListOf<TaskResponse>().apply { addAll(pastDueDateTaskList)}
        }else{
            taskedToFilter = mutableListOf<TaskResponse>().apply { addAll(taskList)}
        }

        // Enabled filters are applied in list order, each one taking the previous filter's output;
        // when none is enabled the copy is shown unchanged.
        filtersList.filter { it.enabled }.forEach {
            taskedToFilter = it.applyFilterToList(taskedToFilter) as MutableList<TaskResponse>
        }

        showUpdatedList(taskedToFilter)
    }

    /**
     * A chip tap either opens the sheet to choose a value or, for a filter that already holds one,
     * clears it and refilters immediately.
     */
    private fun handleFilterClick(filter: Filter) {
        // filter types: 0 assignee, 1 type, 2 status, 3 due date
        when (filter.filterType) {
            0 -> {
                Properties().apply {
                    put("Filter Type", "Tasks")
                    analyticsManager.trackEvent("Click Task Filter", this)
                }

                FilterBottomSheetFragment.newInstance("Assignee", this@TasksActivity).show(
                    supportFragmentManager,
                    "com.telvedex.sdk.task.filter.fragment"
                )
            }

            1 -> {
                // Type "all" means no type restriction, so the tap opens the sheet; any other type
                // is cleared back to "all" instead.
                if (taskListViewModel!!.typeFilter.taskType == "all") {
                    Properties().apply {
                        put("Filter Type", "Type")
                        analyticsManager.trackEvent("Click Task Filter", this)
                    }

                    FilterBottomSheetFragment.newInstance("Type", this@TasksActivity).show(
                        supportFragmentManager,
                        "com.telvedex.sdk.task.filter.fragment"
                    )
                } else {
                    Properties().apply {
                        put("Filter Type", "Type")
                        analyticsManager.trackEvent("Remove Tasks Filter", this)
                    }

                    // Refilters straight away, because no sheet will call onDoneChosen for this
                    // change.
                    taskListViewModel!!.typeFilter.updateWithTaskType(applicationContext, "all")
                    applyFiltersToTaskList(filtersList)
                }
            }

            2 -> {
                Properties().apply {
                    put("Filter Type", "Tasks")
                    analyticsManager.trackEvent("Remove Tasks Filter", this)
                }

                // Clears the status the same way as toggling it off in onStatusFilterChosen, but
                // sets the field directly.
                taskListViewModel!!.statusFilter.enabled = false
                taskListViewModel!!.statusFilter.taskStatus = "ALL"
                applyFiltersToTaskList(filtersList)
            }
            3 -> {
                // With no date set the tap opens the date sheet. Otherwise the date is removed,
                // hasPastDueDate is cleared and the list is refiltered from the regular tasks.
                if (null == taskListViewModel!!.dateFilter.date) {
                    Properties().apply {
                        put("Filter Type", "Due Date")
                        analyticsManager.trackEvent("Click Task Filter", this)
                    }

                    FilterBottomSheetFragment.newInstance("Date", this@TasksActivity).show(
                        supportFragmentManager,
                        "com.telvedex.sdk.task.filter.fragment"
                    )
                } else {
                    hasPastDueDate = false
                    taskListViewModel!!.dateFilter.updateDate(applicationContext, null)
                    applyFiltersToTaskList(filtersList)

                    Properties().apply {
                        put("Filter Type", "Due Date")
                        analyticsManager.trackEvent("Remove Tasks Filter", this)
                    }
                }
            }
        }
    }

    /**
     * Fetches tasks off the main thread, with dueOn null for the regular list or a date for the
     * past-date list, then stores and filters the result on the main thread.
     */
    private fun loadTasks(dueOn: Date?) {
        findViewById<ProgressBar>(ViewIdResources.loading_progress).visibility = VISIBLE
        // The token is read on the calling thread before the coroutine starts, so the coroutine
        // never touches the Realm.
        val accessToken = realmManager.getCurrentUser(realm)!!.httpAuthToken
        GlobalScope.launch {
            try {
                // Only TaskRepoError is caught below; on an empty or null result the matching
                // stored list is cleared.
                val taskResponse = tasksRepository.getTasks(accessToken = accessToken, dueOn = dueOn)

                // This is set on the main thread for both outcomes. On an empty response the
                // matching stored list is emptied before the filters are reapplied.
                if (taskResponse.isNullOrEmpty()) {
                    Timber.i("No tasks returned")
                    withContext(Main) {
                        hasPastDueDate = (null != dueOn)
                        if (hasPastDueDate) {
                            pastDueDateTaskList = ArrayList()
                        } else {
                            taskList = ArrayList()
                        }
                        applyFiltersToTaskList(filtersList)
                    }
                } else {
                    withContext(Main) {
                        hasPastDueDate = (null != dueOn)
                        if (hasPastDueDate) {
                            pastDueDateTaskList = taskResponse
                        } else {
                            taskList = taskResponse
                        }
                        applyFiltersToTaskList(filtersList)
                    }
                }
            } catch (e: TaskRepoError) {
                // The spinner is hidden and the dialog shown only while the activity is not
                // finishing.
                withContext(Main) {
                    Timber.i("Error with get task ${e.errorCode}: cause: ${e.error?.message ?: "ERROR"}")
                    if (!isFinishing) {
                        findViewById<ProgressBar>(ViewIdResources.loading_progress).visibility =
                            GONE
                        showTasksLoadError()
                    }
                }
            }
        }
    }

    /**
     * Pressing OK closes the whole screen, because no task list could be loaded.
     */
    private fun showTasksLoadError() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(StringResources.error_loading_task))
            setMessage(getString(StringResources.could_not_load_tasks))
            setPositiveButton(getString(StringResources.ok)) { _, _ -> finish() }.show()
        }
    }

    /**
     * Unlike the load error, this dialog only dismisses itself and leaves the list as it was.
     */
    private fun showUpdateTaskError() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(StringResources.update_error))
            setMessage(getString(StringResources.could_not_update_task))
            setPositiveButton(getString(StringResources.ok)) { dialog, _ -> dialog.dismiss() }.show()
        }
    }

    /**
     * Rebuilds the whole list from scratch: it hides the spinner, shows the empty view for an
     * empty list and swaps in a new adapter.
     */
    private fun showUpdatedList(taskList: List<TaskResponse>) {
        findViewById<ProgressBar>(ViewIdResources.loading_progress).visibility = GONE
        findViewById<ConstraintLayout>(ViewIdResources.no_tasks_view).visibility = if (taskList.isEmpty()) VISIBLE else GONE

        // groupBy keeps keys in first-seen order. Example: header dates A, B, A give groups A with
        // two tasks at index 0 and B with one task at index 1.
        val taskGroups = taskList.groupBy(
            keySelector = {
                it.headerDate
            },
            valueTransform = { it }
        )

        // Each group's index is handed to its adapter and returned as taskGroupPosition on clicks,
        // so it must match the adapter's position inside the ConcatAdapter built below. Click
        // actions are 0 for detail, 1 for the completion toggle and 2 for starting the unit.
        val tasksAdapters = taskGroups.entries.mapIndexed { index, group ->
            TasksAdapter(TasksAdapter.TaskGroup(group.key, group.value), index, { task, onClickAction, position, taskGroupPosition ->
                when (onClickAction) {
                    0 -> {
                        //view detail
                        Properties().apply {
                            put("Task ID", task.id)
                            analyticsManager.trackEvent("View Task Detail", this)
                        }

                        startTaskDetailActivity(task.id, task.type)
                    }
                    1 -> {
                        //completed click
                        when (task.type) {
                            "inspection" -> {
                                // Inspection tasks are not toggled from the list; a snackbar is
                                // shown instead.
                                SnackBar.makePlain(findViewById<CoordinatorLayout>(ViewIdResources.cl)).show()
                            }

                            else -> {
                                // The analytics event names the change being requested: a
                                // completed task is being marked incomplete, and any other status
                                // is being marked complete.
                                if(task.status == "completed"){
                                    Properties().apply {
                                        put("Task Type", "Regular Task")
                                        put("Task ID", task.id)
                                        analyticsManager.trackEvent("Mark Incomplete", this)
                                    }

                                }else{
                                    Properties().apply {
                                        put("Task Type", "Regular Task")
                                        put("Task ID", task.id)
                                        analyticsManager.trackEvent("Mark Complete", this)
                                    }
                                }

                                // position is the row inside its group and taskGroupPosition picks
                                // the group's adapter.
                                updateTaskCompletion(task, position, taskGroupPosition)
                            }
                        }
                    }
                    2 -> {
                        //start unit
                        Properties().apply {
                            put("View Type", "List View")
                            put("Task ID", task.id)
                            analyticsManager.trackEvent("Start Inspection Task", this)
                        }

                        // Only the unit's externalId is passed on; a task without a unit or
                        // external id starts nothing.
                        startReferenceCaptureActivity(task.unit?.externalId)
                    }
                }
            })
        }.toTypedArray().toList()

        // The group adapters share view types instead of getting isolated ones.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            tasksAdapters
        )

        findViewById<RecyclerView>(ViewIdResources.tasks_recycler).apply {
            itemAnimator = ExpandableTaskGroupAnimator()
            adapter = concatAdapter
        }

        // Runs once for an id from the launch intent and then clears it, so later refreshes do not
        // open the detail screen again.
        providedTaskId?.let {
            if (it.isNotEmpty()) {
                startTaskDetailActivity(providedTaskId, null)
                providedTaskId = null
            }
        }
    }

    /**
     * Does nothing for a null reference; otherwise it opens capture with the value under
     * HAS_REFERENCE_INTENT.
     */
    private fun startReferenceCaptureActivity(referenceNumber: String?) {
        referenceNumber?.let {
            val intent = Intent(this, ReferenceCaptureActivity::class.java)
            intent.putExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT", it)
            startActivity(intent)
        }
    }

    /**
     * The network status is read even for a null id. The id decides whether anything happens, and
     * the status decides between the error dialog and the detail screen.
     */
    private fun startTaskDetailActivity(taskId: String?, taskType: String?) {
        val networkStatus = networkManager.publishNetworkStatus()

        taskId?.let {
            // Opening a task detail needs CONNECTED or CONNECTED_NO_UPLOADS; any other status
            // shows a dialog and stays on this screen.
            if (networkStatus != CONNECTED && networkStatus != CONNECTED_NO_UPLOADS) {
                AlertDialog.Builder(this).apply {
                    setTitle(getString(StringResources.network_error))
                    setMessage(getString(StringResources.tasks_connection_required))
                    setPositiveButton(getString(StringResources.ok), null)
                }.show()
            } else {
                Intent(this, TaskDetailActivity::class.java).apply {
                    putExtra("extra.task.id", taskId)
                    putExtra("extra.task.type", taskType)
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Only enabled filters appear as chips, and a tap on a chip goes to handleFilterClick.
     */
    private fun updateFilterAdapter(filtersList: ArrayList<Filter>){
        findViewById<RecyclerView>(ViewIdResources.filter_recycler).run {
            adapter = FilterAdapter(filtersList.filter { it.enabled }, {
                handleFilterClick(it)
            })
        }
    }

    /**
     * Sends the completion change in a coroutine, then updates just the tapped row instead of
     * reloading the list.
     */
    private fun updateTaskCompletion(task: TaskResponse, position: Int, taskGroupPosition: Int) {
        val currentUser = realmManager.getCurrentUser(realm)
        val accessToken = currentUser.httpAuthToken

        // The current status is passed as completed, and a null result means no request is sent at
        // all.
        val updatePair = tasksRepository.getUpdateCompletionQueryParams(
            taskId = task.id,
            completed = (task.status == "completed")
        )

        // Captured before the coroutine starts, so the stored group positions are resolved against
        // the adapter that was on screen when the row was tapped.
        val shownAdapter = concatAdapter
        updatePair?.let {
            GlobalScope.launch {
                try {
                    val taskResponse = tasksRepository.updateTask(
                        queryContainerBuilder = updatePair,
                        accessToken = accessToken
                    )

                    // A null response shows the update error and leaves the row unchanged.
                    if (null == taskResponse) {
                        withContext(Main) {
                            Timber.i("Did not get updated task")
                            showUpdateTaskError()
                        }
                    } else {
                        withContext(Main) {
                            // The adapter is looked up in concatAdapter as it was when the task
                            // was tapped.
                            val isCompleted = (taskResponse.status == "completed")

                            if (isCompleted) {
                                Properties().apply {
                                    put("Task Type", "Regular Task")
                                    put("Task ID", taskResponse.id)
                                    analyticsManager.trackEvent("Completed Task", this)
                                }
                            }

                            (shownAdapter.adapters[taskGroupPosition] as TasksAdapter).updateCompletion(
                                position,
                                isCompleted
                            )
                        }
                    }
                } catch (e: TaskRepoError) {
                    // Logged on the coroutine's thread; the dialog and spinner change are moved to
                    // the main thread and skipped if the activity is finishing.
                    Timber.i("Error with get task ${e.errorCode}: cause: ${e.error?.message ?: "ERROR"}")
                    withContext(Main) {
                        if (!isFinishing) {
                            findViewById<ProgressBar>(ViewIdResources.loading_progress).visibility =
                                GONE
                            showUpdateTaskError()
                        }
                    }
                }
            }
        }
    }
}
