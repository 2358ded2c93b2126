/*
 * Shows and edits one task: name, unit reference, location, assignee, due date, priority,
 * description, an activity log, a status banner and one action button. onAttach injects the
 * managers, then onCreate fetches the activity-scoped TaskDetailViewModel and observes it, so it
 * must run before onCreateView binds that view model to the layout. Each successful taskResource
 * emission calls populate, which sets up every field from view-model values. Field edits are
 * written back into the view model's LiveData, and each edit logs an "Edited Task" analytics
 * event. The assignee, location and unit fields open a searchable dialog, and the user and
 * location observers push fresh search results into that dialog's list through dialogRecycler.
 */
package com.telvedex.sdk.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.segment.analytics.Properties
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvedex.sdk.R
import com.telvedex.sdk.binding.TaskDetailFormBinding
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.NetworkStatusManager
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.network.GetAllTasksResponse
import com.telvedex.sdk.network.LocationV2Response
import com.telvedex.sdk.network.UserResponseV2Object
import com.telvedex.sdk.utils.DatePicker
import com.telvedex.sdk.utils.GraphQLNode
import com.telvedex.sdk.utils.LocalizationUtils
import com.telvedex.sdk.utils.Resource
import com.telvedex.sdk.utils.TintedDrawable
import com.telvedex.sdk.utils.addRxTextWatcher
import com.telvedex.sdk.utils.hideKeyboard
import com.telvedex.sdk.viewmodel.TaskDetailViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TaskDetailsFragment : Fragment() {

    /**
     * Selects which adapter and which search behaviour showSearchableDialog builds for the dialog.
     */
    enum class DialogType {
        ASSIGNEE,
        LOCATION,
        UNIT
    }

    /**
     * Holds the debounced search subscription of the latest assignee or location dialog. It is
     * replaced each time such a dialog opens and is disposed in onPause; the unit dialog does not
     * use it.
     */
    private var disposable: Disposable? = null

    @Inject
    lateinit var realmManager: RealmManager

    @Inject
    lateinit var templateManager: TemplateConfigReader

    @Inject
    lateinit var networkManager: NetworkStatusManager

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Read once from the current Realm user in onCreateView; while true, setupLocation keeps the
     * location field disabled.
     */
    private var isUserRole: Boolean = false

    /**
     * showSearchableDialog will not build a new dialog while this one is still showing.
     */
    private var dialog: AlertDialog? = null
    /**
     * The list inside the most recent dialog; the user and location observers update its adapter
     * only when the adapter has the matching type.
     */
    private var dialogRecycler: RecyclerView? = null

    /**
     * Latest search results from the view model, used to fill a newly opened dialog. Observers
     * replace these lists rather than adding to them.
     */
    private var usersList: MutableList<GraphQLNode<UserResponseV2Object>> = mutableListOf()
    private var locationsList: MutableList<GraphQLNode<LocationV2Response>> = mutableListOf()

    private lateinit var taskViewModel: TaskDetailViewModel

    /**
     * All field states except the activity log come from the view model, not from task. The banner
     * receives both flags, and a completed task takes precedence over an inspection task.
     */
    private fun populate(task: GetAllTasksResponse.TaskResponse) {
        setupName()
        setupUnitRef()
        setupLocation()
        setupAssignee()
        setupDueDate()
        setupPriority()
        setupTaskDescription()
        updateTopBanner(taskViewModel.status.value == "completed", taskViewModel.type.value == "inspection")
        updateActionButton()
        populateActivityList(task)
    }

    /**
     * When activities is null, the log header is hidden and the recycler is left as it is. Nested
     * scrolling is off so the list scrolls with the outer page. Entries are sorted in ascending
     * order of the value that LocalizationUtils derives from each createdAt.
     */
    private fun populateActivityList(task: GetAllTasksResponse.TaskResponse) {
        val activities = task.activitiesResponse?.activities
        requireView().findViewById<TextView>(R.id.activity_log_header).isVisible = activities != null
        if (activities != null) {
            val activityRecycler = requireView().findViewById<RecyclerView>(R.id.activity_recycler)
            activityRecycler.isNestedScrollingEnabled = false
            activityRecycler.layoutManager =
                LinearLayoutManager(activityRecycler.context, RecyclerView.VERTICAL, false)
            activityRecycler.adapter = ActivitiesAdapter(activities.sortedBy { activity -> LocalizationUtils.getLocalizedDateFromV2Format(activity.createdAt) })
        }
    }

    private fun setupAssignee() {
        // The field is made non-focusable and non-selectable so a tap opens the picker dialog
        // instead of the keyboard.
        requireView().findViewById<TextInputEditText>(R.id.assignee).apply {
            setTextIsSelectable(false)
            isCursorVisible = false
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener {
                val string = context.getString(R.string.select_assignee)
                showSearchableDialog(string, DialogType.ASSIGNEE)
            }
        }
        // Assignee changes are blocked once the task's status is "completed".
        requireView().findViewById<TextInputLayout>(R.id.assignee_layout).isEnabled = taskViewModel.status.value != "completed"
    }

    private fun setupDueDate() {
        requireView().findViewById<DatePicker>(R.id.due_date).apply {
            setUseV2Format(true)
            setShowClear(false)
            setPreventPastDates(true)
            // The date is filled before the watcher below is attached, so the initial value
            // neither rewrites dueBy nor logs an edit.
            setDate(context, taskViewModel.dueBy.value)
            // the picker shows the date in a localized display format; convert it to the server format
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A two-step conversion: the displayed text with day and month names is parsed
                    // first, then formatted as a UTC string in the server V2 format that dueBy
                    // holds.
                    val dateString = LocalizationUtils.getLocalizedDateFromStringWithDayAndMonthNames(s.toString())
                    val utcDateString = LocalizationUtils.getUTCDateStringInServerV2Format(dateString)
                    taskViewModel.dueBy.value = utcDateString
                    val props = Properties()
                    props.put("Field Name", "Due Date")
                    props.put("Task ID", taskViewModel.taskId)
                    analyticsManager.trackEvent("Edited Task", props)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }
        requireView().findViewById<TextInputLayout>(R.id.due_date_layout).apply {
            isEnabled = taskViewModel.status.value != "completed"
        }
    }

    private fun setupLocation() {
        requireView().findViewById<TextInputEditText>(R.id.location_name).apply {
            setTextIsSelectable(false)
            isCursorVisible = false
            isFocusable = false
            isFocusableInTouchMode = false

            setOnClickListener {
                val string = context.getString(R.string.select_location)
                showSearchableDialog(string, DialogType.LOCATION)
            }
        }

        requireView().findViewById<TextInputLayout>(R.id.location_layout).apply {
            // The location can be changed only when all three conditions hold: the user does not
            // have the user role, the task is not completed, and the task is not an inspection.
            isEnabled = isUserRole.not() && taskViewModel.status.value != "completed" && taskViewModel.type.value != "inspection"
        }
    }

    private fun setupName() {

        requireView().findViewById<TextInputEditText>(R.id.task_name).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    // An empty name shows the required-name error and disables the action button;
                    // any non-empty text clears the error and enables it again.
                    if (s.toString().isEmpty()) {
                        requireView().findViewById<TextInputLayout>(R.id.task_name_layout).let {
                            it.error = context.getString(R.string.name_required)
                        }
                        requireView().findViewById<AppCompatButton>(R.id.complete_task_button).let {
                            it.isEnabled = false
                        }
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.task_name_layout).let {
                            it.error = null
                        }
                        requireView().findViewById<AppCompatButton>(R.id.complete_task_button).let {
                            it.isEnabled = true
                        }
                    }

                    // Logged on every text change, whether the name is empty or not.
                    val props = Properties()
                    props.put("Field Name", "Task Name")
                    props.put("Task ID", taskViewModel.taskId)
                    analyticsManager.trackEvent("Edited Task", props)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                }
            })
        }
        requireView().findViewById<TextInputLayout>(R.id.task_name_layout).apply {
            isEnabled = taskViewModel.status.value != "completed"
        }
    }


    private fun setupPriority() {
        requireView().findViewById<TextInputEditText>(R.id.priority).let {
            // The label shows yes or no, and a null value counts as not high priority.
            it.setText(if (taskViewModel.isHighPriority.value == true) getString(R.string.yes) else getString(R.string.no))
            if (taskViewModel.isHighPriority.value == true) {
                // High priority shows the filled icon as drawn; otherwise the same icon is tinted
                // white.
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(it.context, R.drawable.ic_priority_filled), null)
            } else {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        TintedDrawable.get(it.context, R.drawable.ic_priority_filled, R.color.record360_white), null)
            }
            it.setTextIsSelectable(false)
            it.isCursorVisible = false
            it.isFocusable = false
            it.isFocusableInTouchMode = false
            it.setOnClickListener { _ ->
                taskViewModel.isHighPriority.value = !(taskViewModel.isHighPriority.value ?: false)
                // The label and icon are recomputed from the value just written, so they stay in
                // step with the view model.
                it.setText(if (taskViewModel.isHighPriority.value == true) getString(R.string.yes) else getString(R.string.no))
                if (taskViewModel.isHighPriority.value == true) {
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(it.context, R.drawable.ic_priority_filled), null)
                } else {
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            TintedDrawable.get(it.context, R.drawable.ic_priority_filled, R.color.record360_white), null)
                }

                val props = Properties()
                props.put("Field Name", "Priority")
                props.put("Task ID", taskViewModel.taskId)
                analyticsManager.trackEvent("Edited Task", props)
            }
        }

        requireView().findViewById<TextInputLayout>(R.id.priority_layout).apply {
            isEnabled = taskViewModel.status.value != "completed"
        }
    }

    private fun setupTaskDescription() {
        requireView().findViewById<TextInputEditText>(R.id.task_description).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every change, including each typed character, overwrites description with
                    // the whole current text and logs an edit.
                    taskViewModel.description.value = s.toString()

                    val props = Properties()
                    props.put("Field Name", "Description")
                    props.put("Task ID", taskViewModel.taskId)
                    analyticsManager.trackEvent("Edited Task", props)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }
        requireView().findViewById<TextInputLayout>(R.id.description_layout).apply {
            isEnabled = taskViewModel.status.value != "completed"
        }
    }

    private fun setupUnitRef() {
        requireView().findViewById<AutoCompleteTextView>(R.id.unit_id).apply {
            setTextIsSelectable(false)
            isCursorVisible = false
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener {
                val string = context.getString(R.string.search_for_unit)
                showSearchableDialog(string, DialogType.UNIT)
            }
        }
        requireView().findViewById<TextInputLayout>(R.id.unit_id_layout).apply {
            // Unit changes are blocked on completed tasks and on inspection tasks.
            isEnabled = taskViewModel.status.value != "completed" && taskViewModel.type.value != "inspection"
        }
    }

    private fun setupViewModel() {
        activity?.apply {
            // Scoped to the host activity, so this fragment shares the instance with that
            // activity. The observers are tied to the fragment's own lifecycle, not to its view's
            // lifecycle.
            taskViewModel = ViewModelProvider(this).get(TaskDetailViewModel::class.java)
            taskViewModel.locationList.observe(this@TaskDetailsFragment, Observer { locations ->
                locationsList = locations
                // The update reaches only a dialog whose list currently uses LocationAdapter;
                // otherwise the results are just stored for the next dialog.
                dialogRecycler?.adapter?.let {
                    (it as? LocationAdapter)?.updateList(locationsList)
                }
            })
            taskViewModel.userList.observe(this@TaskDetailsFragment, Observer { users ->
                usersList = users
                dialogRecycler?.adapter?.let {
                    (it as? AssigneeAdapter)?.updateList(usersList)
                }
            })
            // An Error is only logged and leaves the screen unchanged. A Success with null data is
            // ignored.
            taskViewModel.taskResource.observe(this@TaskDetailsFragment, Observer { resource ->
                if (resource is Resource.Error) {
                    timber.log.Timber.w("Could not populate task detail fragment: %s", resource.message)
                } else if (resource is Resource.Success) {
                    resource.data?.let {
                        populate(it)
                    }
                }
            })
        } ?: run {
            // Reached only when the fragment has no activity; onCreate then fails.
            throw Exception("Activity is null")
        }
    }

    private fun showSearchableDialog(titleString: String, dialogType: DialogType) {
        // Stops a second tap from stacking another dialog on top of the one already showing.
        if (dialog?.isShowing != true) {
            (activity as AppCompatActivity).hideKeyboard()
            val dialogContent = LayoutInflater.from(requireContext())
                    .inflate(R.layout.searchable_spinner_dialog, null)

            val title = dialogContent.findViewById<TextView>(R.id.dialog_title)
            title.text = titleString
            val searchText = dialogContent.findViewById<TextInputEditText>(R.id.search_text)
            val recycler = dialogContent.findViewById<RecyclerView>(R.id.dialog_list)
            // Every call builds a new dialog and list and replaces both fields, so observers
            // always target the latest list.
            dialogRecycler = recycler
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(dialogContent)
            builder.setNegativeButton(R.string.cancel, null)
            dialog = builder.create()
            val d = dialog

            // With ADJUST_RESIZE the dialog shrinks when the keyboard opens for the search field,
            // instead of being covered.
            d?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            when (dialogType) {
                DialogType.ASSIGNEE -> {
                    recycler.adapter = AssigneeAdapter(usersList) { user ->
                        if (user != null) {
                            user.node?.let {
                                taskViewModel.setUser(it.name!!, it.id!!.toInt())
                            }
                        } else {
                            taskViewModel.removeAssignee()
                        }
                        dialog?.dismiss()
                    }

                    // Disposing the previous stream first leaves only one search subscription
                    // live.
                    disposable?.dispose()
                    // A query is sent only after typing pauses for 400 ms; for example, typing
                    // "ann" quickly sends one search, not three. Results come back through the
                    // userList observer.
                    disposable = searchText.addRxTextWatcher()
                            .debounce(400L, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { searchString ->
                                taskViewModel.searchUsersWithName(searchString)
                            }
                }
                DialogType.LOCATION -> {
                    recycler.adapter = LocationAdapter(locationsList) { location ->
                        location.node?.let {
                            // The company id is optional and is passed as null when the node has
                            // no company. The location name and locationId must be present.
                            taskViewModel.setLocation(it.name!!, it.locationId!!.toInt(), it.company?.id?.toInt())
                        }
                        dialog?.dismiss()
                    }
                    disposable?.dispose()
                    disposable = searchText.addRxTextWatcher()
                            .debounce(400L, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { searchString ->
                                taskViewModel.searchLocationWithName(searchString)
                            }
                }
                DialogType.UNIT -> {
                    // The selection is a pair whose first element becomes unitRefNum and whose
                    // second becomes unitId; for example, ("A12", 57) sets 57 and "A12". A null
                    // selection resets them to -1 and "".
                    recycler.adapter = UnitAdapter(templateManager) { c ->
                        taskViewModel.unitId.value = c?.second?.toInt() ?: -1
                        taskViewModel.unitRefNum.value = c?.first ?: ""
                        dialog?.dismiss()
                    }

                    // Unit search is filtered locally by the adapter's filter on every change,
                    // with no debounce and no view-model call.
                    searchText.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            (recycler.adapter as UnitAdapter).filter?.filter(s.toString())
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }
                    })
                }
            }


            dialog?.show()

        }
    }

    private fun startInspectionClicked(externalId: String?) {
        // Nothing happens when there is no reference; otherwise the reference is passed to
        // ReferenceCaptureActivity under the HAS_REFERENCE_INTENT extra key.
        if (externalId != null) {
            val intent = Intent(activity, ReferenceCaptureActivity::class.java)
            intent.putExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT", externalId)
            startActivity(intent)
        }
    }

    private fun updateActionButton() {
        // Inspection tasks get a "start inspection" button, which is hidden once the task is
        // completed. Other tasks get a button that toggles between mark complete and mark
        // incomplete.
        val isInspection = taskViewModel.type.value == "inspection"
        if (isInspection) {
            requireView().findViewById<AppCompatButton>(R.id.complete_task_button).isVisible = taskViewModel.status.value != "completed"
            requireView().findViewById<AppCompatButton>(R.id.complete_task_button).text = getString(R.string.start_inspection)
            requireView().findViewById<AppCompatButton>(R.id.complete_task_button).setOnClickListener {
                val props = Properties()
                props.put("View Type", "Detail Page")
                props.put("Task ID", taskViewModel.taskId)
                analyticsManager.trackEvent("Start Inspection Task", props)
                // The unit reference number is what identifies the inspection target.
                startInspectionClicked(taskViewModel.unitRefNum.value)
            }
        } else {
            requireView().findViewById<AppCompatButton>(R.id.complete_task_button).text =
                    if (taskViewModel.status.value == "completed") getString(R.string.mark_as_incomplete) else getString(R.string.mark_as_completed)
            requireView().findViewById<AppCompatButton>(R.id.complete_task_button).setOnClickListener {

                // The event name depends on the status before the update: a completed task logs
                // "Mark Incomplete", and any other status logs "Mark Complete".
                if (taskViewModel.status.value == "completed") {
                    val props = Properties()
                    props.put("Task Type", "Regular Task")
                    props.put("Task ID", taskViewModel.taskId)
                    analyticsManager.trackEvent("Mark Incomplete", props)
                } else {
                    val props = Properties()
                    props.put("Task Type", "Regular Task")
                    props.put("Task ID", taskViewModel.taskId)
                    analyticsManager.trackEvent("Mark Complete", props)
                }

                // The actual status change is left to the view model; the label updates on the
                // next populate.
                taskViewModel.userClickedUpdateTask(true)
            }

        }
        // Runs after setupName in populate, so the button starts enabled even when the name is
        // empty, until the next name edit re-checks it.
        requireView().findViewById<AppCompatButton>(R.id.complete_task_button).isEnabled = true
    }

    private fun updateTopBanner(isCompleted: Boolean, isInspection: Boolean) {
        // Checked in this order, so a completed inspection shows the completed banner. With
        // neither flag set, the banner is hidden.
        when {
            isCompleted -> {
                requireView().findViewById<ConstraintLayout>(R.id.top_banner).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.record360_complementary))
                requireView().findViewById<AppCompatImageView>(R.id.top_banner_icon).apply {
                    setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_white))
                }
                requireView().findViewById<TextView>(R.id.top_banner_text).text = getString(R.string.task_completed)
                requireView().findViewById<AppCompatTextView>(R.id.top_banner_text).setTextColor(ContextCompat.getColor(requireContext(), R.color.record360_white))
                requireView().findViewById<ConstraintLayout>(R.id.top_banner).isVisible = true
            }
            isInspection -> {
                requireView().findViewById<ConstraintLayout>(R.id.top_banner).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.record360_inspection_task_banner))
                requireView().findViewById<AppCompatImageView>(R.id.top_banner_icon).apply {
                    setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_icon_inspection))
                }
                requireView().findViewById<TextView>(R.id.top_banner_text).text = getString(R.string.task_requires_inspection)
                requireView().findViewById<AppCompatTextView>(R.id.top_banner_text).setTextColor(ContextCompat.getColor(requireContext(), R.color.record360_accent))
                requireView().findViewById<ConstraintLayout>(R.id.top_banner).isVisible = true
            }
            else -> {
                requireView().findViewById<ConstraintLayout>(R.id.top_banner).isVisible = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // taskViewModel is already set here because onCreate runs before onCreateView.
        val binding = DataBindingUtil.inflate<TaskDetailFormBinding>(inflater, R.layout.task_details_fragment, container, false)
        binding.viewModel = taskViewModel
        binding.lifecycleOwner = this

        // The Realm is opened only to read the current user's role, and use closes it right
        // afterwards.
        realmManager.openRealm().use {
           isUserRole = realmManager.getCurrentUser(it).isUserRole()
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so every injected field is ready by onCreate.
        AppComponentHolder.getComponent().injectTaskDetailsFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    override fun onPause() {
        // Disposing stops the debounced search, and a reopened assignee or location dialog
        // subscribes again.
        disposable?.dispose()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<ViewDataBinding>(view)
    }
}
