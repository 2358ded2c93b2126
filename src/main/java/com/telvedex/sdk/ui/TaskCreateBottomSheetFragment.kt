/*
 * Shows a bottom sheet form that creates a task in one of two ways: in TASK mode it sends the task
 * to the server through TaskCreateViewModel, and in FOLLOW_UP_TASK mode it builds a follow-up task
 * locally and hands it to TransactionManager. Dependencies are injected in onAttach, and
 * onCreateView builds the view model from the current user's company id and auth token.
 * onViewCreated binds LiveData observers that copy view-model state into the views, while onResume
 * wires the text watchers and click handlers that write user input back into the view model.
 * Assignee, location and unit are picked from one searchable AlertDialog, whose RecyclerView is
 * kept in dialogRecycler so that search results arriving later reach the open adapter. Callers set
 * createMode and taskCreateListener before the views are created, since onViewCreated, onResume
 * and the create click all read createMode.
 */
package com.telvedex.sdk.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.segment.analytics.Properties
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvedex.sdk.R
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.network.LocationV2Response
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.network.UserResponseV2Object
import com.telvedex.sdk.utils.GraphQLNode
import com.telvedex.sdk.utils.LocalizationUtils
import com.telvedex.sdk.utils.Resource
import com.telvedex.sdk.utils.TaskCreateUtility
import com.telvedex.sdk.utils.addRxTextWatcher
import com.telvedex.sdk.utils.hideKeyboard
import com.telvedex.sdk.viewmodel.TaskCreateViewModel
import com.telvedex.sdk.viewmodel.TaskCreateViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Also acts as the DateSelectorListener passed to DateSelectorSheetFragment, so a picked or
 * cleared date comes back through onDateSelected.
 */
class TaskCreateBottomSheetFragment : BottomSheetDialogFragment(),
    DateSelectorSheetFragment.DateSelectorListener {

    /**
     * TASK, the default, creates on the server; FOLLOW_UP_TASK builds the task locally. The value
     * is read while the views are set up and again on every create click.
     */
    var createMode: CreateMode = CreateMode.TASK
    /**
     * Notified after a server task is created or a follow-up task is handed to transactionManager,
     * just before the sheet dismisses itself.
     */
    var taskCreateListener: TaskCreateListener? = null
    /**
     * Holds the debounced search subscription of the searchable dialog. Each new assignee or
     * location dialog disposes the previous one before subscribing again, and onDestroyView
     * disposes the last one.
     */
    private var disposable: Disposable? = null
    /**
     * Copied from the current user in onCreateView. When true, onResume disables the location
     * field, so the user's own location set in onViewCreated cannot be changed.
     */
    private var isUserRole = false
    /**
     * Latest assignee results from the view model. A newly opened assignee dialog starts from this
     * list, and later results replace it and update the open adapter.
     */
    private var usersList: List<GraphQLNode<UserResponseV2Object>> = ArrayList()
    /**
     * Latest location results, handled the same way as usersList but only for a LocationAdapter.
     */
    private var locationsList: List<GraphQLNode<LocationV2Response>> = ArrayList()
    private lateinit var taskCreateViewModel: TaskCreateViewModel
    /**
     * Built with the company id, API and auth token, so it has to exist before the
     * ViewModelProvider call that uses it.
     */
    private lateinit var taskCreateViewModelFactory: TaskCreateViewModelFactory
    /**
     * Only one searchable dialog is shown at a time; showSearchableDialog returns early while this
     * one is still showing.
     */
    private var searchDialog: AlertDialog? = null
    /**
     * RecyclerView of the most recently built searchable dialog. The userList and locationList
     * observers check its adapter type, so each kind of result reaches only the matching dialog.
     */
    private var dialogRecycler: RecyclerView? = null

    /**
     * These fields are filled by the component in onAttach, so they are ready from onCreateView
     * onward.
     */
    @Inject
    lateinit var realmManager: RealmManager

    @Inject
    lateinit var templateManager: TemplateConfigReader

    @Inject
    lateinit var record360GraphQLApi: Record360GraphQLApi

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var transactionManager: TransactionManager

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every @Inject field is set before any later
        // lifecycle step reads it.
        AppComponentHolder.getComponent().injectTaskCreateBottomSheetFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, for the bottom sheet
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.Record360_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_create_task_sheet, container, false)
        val dialog = dialog
        // Expands the sheet fully once it is shown, instead of leaving the behavior in its default
        // state. The sheet view is found by the Material design_bottom_sheet id, and nothing
        // happens if it is missing.
        dialog?.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // use closes the realm once the user's fields are read; only plain values leave the block.
        realmManager.openRealm().use { realm ->
            val user = realmManager.getCurrentUser(realm)
            isUserRole = user.isUserRole
            val companyId = user.companyId
            // companyId is converted to Int for the factory. The view model is scoped to this
            // fragment through ViewModelProvider(this).
            taskCreateViewModelFactory =
                TaskCreateViewModelFactory(
                    companyId.toInt(),
                    record360GraphQLApi,
                    user.httpAuthToken
                )
            taskCreateViewModel =
                ViewModelProvider(
                    this,
                    taskCreateViewModelFactory
                )[TaskCreateViewModel::class.java]
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only TASK mode creates on the server, so only it observes the creation result. Follow-up
        // mode instead seeds the unit fields from the transaction in progress.
        if (createMode == CreateMode.TASK) {
            taskCreateViewModel.createdTaskResource.observe(this, Observer { resource ->
                when (resource) {
                    is Resource.Error -> {
                        // On error the progress bar is hidden and the button re-enabled. Retry
                        // calls createTask again, using the form state still held in the view
                        // model.
                        requireView().findViewById<ProgressBar>(R.id.task_create_progress).visibility =
                            View.GONE
                        requireView().findViewById<AppCompatButton>(R.id.create_button).isEnabled = true
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setTitle(getString(R.string.error))
                        builder.setMessage(getString(R.string.could_not_create_task))
                        builder.setPositiveButton(getString(R.string.retry)) { _, _ ->
                            taskCreateViewModel.createTask()
                        }
                        builder.setNegativeButton(getString(R.string.cancel), null)
                        builder.create().show()
                    }
                    is Resource.Loading -> {
                        // While loading, the create button is disabled so a second tap cannot
                        // start another request.
                        requireView().findViewById<ProgressBar>(R.id.task_create_progress).visibility =
                            View.VISIBLE
                        requireView().findViewById<AppCompatButton>(R.id.create_button).isEnabled = false
                    }
                    is Resource.Success -> {
                        Timber.e("Successfully created task with id " + resource.data?.id)
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.task_created_success),
                            Toast.LENGTH_LONG
                        ).show()
                        // Analytics receives the server task id and the assignee id; either is
                        // null when the response lacks it.
                        analyticsManager.trackEvent("Create Task", Properties().apply {
                            put("Task ID", resource.data?.id)
                            put("Assignee", resource.data?.assignee?.assigneeId)
                        })
                        taskCreateListener?.onTaskCreated()
                        dismiss()
                    }
                }
            })
        } else {
            // assetIdNumber goes into unitId, and referenceNumber into unitRefNum, whose observer
            // writes it into the unit field.
            taskCreateViewModel.unitRefNum.value = transactionManager.referenceNumber
            taskCreateViewModel.unitId.value = transactionManager.assetIdNumber
        }

        // Both modes preset the location to the current user's own, with locationId converted to
        // Int. A locationId other than -1 is what lets the assignee picker open.
        realmManager.openRealm().use { realm ->
            val user = realmManager.getCurrentUser(realm)
            taskCreateViewModel.setLocation(user.locationName, user.locationId.toInt())
        }

        val followUpDescription =
            view.findViewById<AppCompatTextView>(R.id.follow_up_task_description)
        // The follow-up description is shown for every mode except TASK; onResume sets the same
        // visibility again.
        followUpDescription.visibility = when (createMode) {
            CreateMode.TASK -> View.GONE
            else -> View.VISIBLE
        }

        // These observers only push view-model values into the views. The watchers and click
        // handlers in onResume write values the other way.
        taskCreateViewModel.unitRefNum.observe(this, Observer {
            requireView().findViewById<TextInputEditText>(R.id.unit_id).setText(it)
        })

        taskCreateViewModel.locationName.observe(this, Observer {
            requireView().findViewById<TextInputEditText>(R.id.location_name).setText(it)
        })

        // An empty dueBy (none chosen, or cleared) shows the hint and no icon. The value is kept as
        // a UTC string in server V2 format and only converted here for display.
        taskCreateViewModel.dueBy.observe(this, Observer {
            if (it.isNotEmpty()) {
                val dueDate = LocalizationUtils.getUTCDateFromServerV2Format(it)
                requireView().findViewById<AppCompatTextView>(R.id.due_date).text =
                    LocalizationUtils.getLocalizedDateStringWithMonthName(dueDate)
                requireView().findViewById<AppCompatImageView>(R.id.due_date_icon)
                    .setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_circled_date)
                    )
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.due_date).text = ""
                requireView().findViewById<AppCompatImageView>(R.id.due_date_icon).setImageDrawable(null)
            }
        })

        // A non-empty assignee name shows the filled user icon and an empty one shows the dotted
        // icon. The name text is set in both cases.
        taskCreateViewModel.assigneeName.observe(this, Observer {
            if (it.isNotEmpty()) {
                requireView().findViewById<AppCompatImageView>(R.id.assignee_icon)
                    .setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_circled_user)
                    )
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.assignee_icon)
                    .setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_dotted_user)
                    )
            }
            requireView().findViewById<AppCompatTextView>(R.id.assignee_name).text = it
        })

        // Results are stored in usersList even when no dialog is open. The open adapter is updated
        // only if it is an AssigneeAdapter, so location results never reach it.
        taskCreateViewModel.userList.observe(this, Observer { updatedList ->
            usersList = updatedList
            val adapter = dialogRecycler?.adapter
            if (adapter is AssigneeAdapter) {
                adapter.updateList(usersList)
            }
        })

        // hasSelectedPriority decides whether the Yes/No text is shown at all. The icon lookup
        // uses the nullable context, so a detached fragment simply gets no drawable.
        taskCreateViewModel.hasSelectedPriority.observe(this, Observer {
            if (it == true) {
                requireView().findViewById<AppCompatTextView>(R.id.priority_text).visibility =
                    View.VISIBLE
                val context = context
                requireView().findViewById<AppCompatImageView>(R.id.priority_icon)
                    .setImageDrawable(context?.let { ctx ->
                        ContextCompat.getDrawable(ctx, R.drawable.ic_circled_flag)
                    })
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.priority_text).visibility =
                    View.GONE
                val context = context
                requireView().findViewById<AppCompatImageView>(R.id.priority_icon)
                    .setImageDrawable(context?.let { ctx ->
                        ContextCompat.getDrawable(ctx, R.drawable.ic_dotted_flag)
                    })
            }
        })

        // The Yes/No label is written only after a priority has been chosen. The priority click
        // sets hasSelectedPriority before isHighPriority, so the very first choice already gets
        // its label here.
        taskCreateViewModel.isHighPriority.observe(this, Observer {
            if (taskCreateViewModel.hasSelectedPriority.value == true) {
                requireView().findViewById<AppCompatTextView>(R.id.priority_text).text =
                    if (it == true) getString(R.string.yes) else getString(R.string.no)
            }
        })

        // Mirrors the userList observer: stored locally, and passed on only to an open
        // LocationAdapter.
        taskCreateViewModel.locationList.observe(this, Observer { updatedList ->
            locationsList = updatedList
            val adapter = dialogRecycler?.adapter
            if (adapter is LocationAdapter) {
                adapter.updateList(locationsList)
            }
        })
    }

    /**
     * Stored in the same server V2 UTC string format that the dueBy observer and the due date
     * click expect; a cleared date is stored as empty.
     */
    override fun onDateSelected(selectedDate: Date?) {
        taskCreateViewModel.dueBy.value =
            selectedDate?.let { LocalizationUtils.getUTCDateStringInServerV2Format(it) } ?: ""
    }

    /**
     * Builds and shows one picker dialog for assignee, location or unit; all three share the
     * title, search field and list, and dialogType picks the adapter and how search text is
     * applied. Assignee and location searches go through the view model, and their results return
     * through the list observers into dialogRecycler's adapter. Units are filtered locally by the
     * adapter's own Filter.
     */
    private fun showSearchableDialog(
        titleString: String,
        dialogType: TaskDetailsFragment.DialogType
    ) {
        if (searchDialog?.isShowing == true) return


        val activity = activity
        // The host has to be an AppCompatActivity for this cast to succeed. The keyboard is hidden
        // before the dialog opens.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.hideKeyboard()
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.searchable_spinner_dialog, null)
        val dialogTitle = dialogView.findViewById<AppCompatTextView>(R.id.dialog_title)
        dialogTitle.text = titleString
        val searchText = dialogView.findViewById<TextInputEditText>(R.id.search_text)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.dialog_list)
        // Stored so the list observers can reach this dialog's adapter after it is shown.
        dialogRecycler = recyclerView
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        builder.setNegativeButton(R.string.cancel, null)
        searchDialog = builder.create()
        // ADJUST_RESIZE lets the dialog shrink above the soft keyboard while the user types a
        // search.
        searchDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        when (dialogType) {
            TaskDetailsFragment.DialogType.ASSIGNEE -> {
                // A null node clears the assignee. Otherwise the name and id must be non-null, and
                // the id is converted to Int. The dialog closes in both cases.
                val assigneeAdapter = AssigneeAdapter(usersList) { node ->
                    if ((node) != null) {
                        node.node?.let {
                            taskCreateViewModel.setUser(
                                it.name!!,
                                it.id!!.toInt()
                            )
                        }
                    } else {
                        taskCreateViewModel.removeAssignee()
                    }
                    searchText?.clearFocus()
                    searchDialog?.dismiss()
                }

                recyclerView.adapter = assigneeAdapter

                // initial, unfiltered list
                taskCreateViewModel.searchUsersWithName("")
                // Disposing the previous subscription keeps a single search stream feeding the
                // view model. Typing is debounced by 400 ms, so "smith" typed quickly sends one
                // query instead of five.
                disposable?.dispose()
                disposable = searchText.addRxTextWatcher()
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { query ->
                        taskCreateViewModel.searchUsersWithName(query)
                    }
            }

            TaskDetailsFragment.DialogType.LOCATION -> {
                val locationAdapter =
                    LocationAdapter(locationsList) {
                        // Picking a location sets its name and Int id. A result with a null node
                        // sets nothing and only closes the dialog.
                        it.node?.let { node ->
                            taskCreateViewModel.setLocation(
                                node.name!!,
                                node.locationId!!.toInt()
                            )
                        }
                        searchText?.clearFocus()
                        searchDialog?.dismiss()
                    }

                recyclerView.adapter = locationAdapter
                // initial, unfiltered list
                taskCreateViewModel.searchLocationWithName("")
                // The same single-stream, 400 ms debounce rule as the assignee search, feeding
                // searchLocationWithName instead.
                disposable?.dispose()
                disposable = searchText.addRxTextWatcher()
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { query ->
                        taskCreateViewModel.searchLocationWithName(
                            query
                        )
                    }
            }

            TaskDetailsFragment.DialogType.UNIT -> {
                // UnitAdapter reads units from templateManager. A picked pair carries the
                // reference number first and the id second, and the id becomes an Int or null. A
                // null pick clears the unit.
                val unitAdapter = UnitAdapter(templateManager) {
                    if (it != null) {
                        taskCreateViewModel.unitId.value = it.second?.toInt()
                        taskCreateViewModel.unitRefNum.value = it.first
                    } else {
                        taskCreateViewModel.removeUnit()
                    }
                    searchText?.clearFocus()
                    searchDialog?.dismiss()
                }
                recyclerView.adapter = unitAdapter
                // Unit search filters the adapter locally on every change, with no debounce and no
                // view-model call.
                searchText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        (recyclerView.adapter as UnitAdapter).filter?.filter(s.toString())
                    }
                })
            }

            else -> {
            }
        }
        searchDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // Every edit copies the name into the view model and shows or clears the required error at
        // once, so deleting the last character flags the field.
        requireView().findViewById<TextInputEditText>(R.id.task_name)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    taskCreateViewModel.name.value = s.toString()
                    if (s.isNullOrEmpty()) {
                        requireView().findViewById<TextInputLayout>(R.id.task_name_layout).error =
                            getString(R.string.required_field)
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.task_name_layout).error =
                            null
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        // Copies the description into the view model on every edit; this field is never validated
        // here.
        requireView().findViewById<TextInputEditText>(R.id.task_description)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    taskCreateViewModel.description.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        requireView().findViewById<AppCompatButton>(R.id.create_button).setOnClickListener {
            // checkForMissingInfo is told whether this is a follow-up task. Each code maps to a
            // message, and only VALID maps to null, which lets creation go ahead. MISSING_NAME
            // also flags the name field.
            val validation = taskCreateViewModel.checkForMissingInfo(createMode==CreateMode.FOLLOW_UP_TASK)
            val message = when (validation) {
                TaskCreateUtility.ValidationCodes.MISSING_NAME -> {
                    requireView().findViewById<TextInputLayout>(R.id.task_name_layout).error =
                        getString(R.string.required_field)
                    getString(R.string.name_required_task_create)
                }
                TaskCreateUtility.ValidationCodes.MISSING_LOCATION -> {
                    getString(R.string.location_required_task_create)
                }
                TaskCreateUtility.ValidationCodes.MISSING_DUE_DATE -> {
                    getString(R.string.due_date_required_create_task)
                }
                TaskCreateUtility.ValidationCodes.VALID -> {
                    null
                }
            }
            // Follow-up tasks are reported to analytics, added to the transaction and closed here.
            // Server tasks only start with createTask and finish in the createdTaskResource
            // observer.
            if (message.isNullOrEmpty()) {
                if (createMode == CreateMode.FOLLOW_UP_TASK) {
                    val task = taskCreateViewModel.getFollowUpTask()
                    analyticsManager.trackEvent("Local Create Follow Up Task", Properties().apply {
                        put("Local Task ID", task.id)
                    })
                    transactionManager.addFollowUpTask(task)
                    taskCreateListener?.onTaskCreated()
                    dismiss()
                } else {
                    taskCreateViewModel.createTask()
                }
            } else {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(getString(R.string.missing_required_info))
                builder.setMessage(message)
                builder.setPositiveButton(getString(R.string.ok), null)
                builder.create().show()
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.assignee_view)
            .setOnClickListener {
                // The assignee picker opens only when locationId is not -1; otherwise a message
                // asks for a location first.
                if (taskCreateViewModel.locationId.value != -1) {
                    showSearchableDialog(
                        getString(R.string.select_assignee),
                        TaskDetailsFragment.DialogType.ASSIGNEE
                    )
                } else {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(getString(R.string.location_required_for_assignee))
                    builder.setPositiveButton(getString(R.string.ok), null)

                    builder.create().show()
                }
            }

        val unitTextView = requireView().findViewById<TextInputEditText>(R.id.unit_id)
        // The unit field is made non-selectable and non-focusable, so a tap opens the unit picker
        // instead of the keyboard.
        unitTextView.setTextIsSelectable(false)
        unitTextView.isCursorVisible = false
        unitTextView.isFocusable = false
        unitTextView.isFocusableInTouchMode = false
        unitTextView.setOnClickListener {
            showSearchableDialog(
                getString(R.string.search_for_unit),
                TaskDetailsFragment.DialogType.UNIT
            )
        }

        val locationTextView =
            requireView().findViewById<TextInputEditText>(R.id.location_name)
        locationTextView.setTextIsSelectable(false)
        locationTextView.isCursorVisible = false
        locationTextView.isFocusable = false
        locationTextView.isFocusableInTouchMode = false
        // User-role accounts get a disabled location field with no picker, so the preset location
        // stays.
        if (isUserRole) {
            requireView().findViewById<TextInputLayout>(R.id.location_layout).isEnabled = false
        } else {
            locationTextView.setOnClickListener {
                showSearchableDialog(
                    locationTextView.context.getString(R.string.select_location),
                    TaskDetailsFragment.DialogType.LOCATION
                )
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.priority_view).setOnClickListener {
            // The first tap selects a priority with No, and each later tap toggles between Yes and
            // No. A null hasSelectedPriority takes the else branch and only toggles
            // isHighPriority.
            if (taskCreateViewModel.hasSelectedPriority.value == false) {
                taskCreateViewModel.hasSelectedPriority.value = true
                taskCreateViewModel.isHighPriority.value = false
            } else {
                taskCreateViewModel.isHighPriority.value =
                    taskCreateViewModel.isHighPriority.value != true
            }

        }

        requireView().findViewById<ConstraintLayout>(R.id.due_date_view).setOnClickListener {
            // The stored UTC string is parsed back so the date sheet opens on the current due
            // date, or on none when the string is empty. The result returns through
            // onDateSelected.
            val dueDataString = taskCreateViewModel.dueBy.value;
            DateSelectorSheetFragment.newInstance(
                this, if (dueDataString.isNullOrEmpty()) {
                    null
                } else {
                    LocalizationUtils.getUTCDateFromServerV2Format(dueDataString)
                }
            )
                .show(childFragmentManager, "Due Date Sheet")
        }

        // Follow-up mode changes the header text. TASK mode hides the description and sets the
        // unit click handler again, pointing to the same unit picker.
        when (createMode) {
            CreateMode.FOLLOW_UP_TASK -> {
                requireView().findViewById<AppCompatTextView>(R.id.sheet_header).text =
                    getString(R.string.new_follow_up_task)
                requireView().findViewById<AppCompatTextView>(R.id.follow_up_task_description).visibility =
                    View.VISIBLE
            }
            else -> {
                requireView().findViewById<AppCompatTextView>(R.id.follow_up_task_description).visibility =
                    View.GONE
                requireView().findViewById<TextInputEditText>(R.id.unit_id)
                    .setOnClickListener {
                        showSearchableDialog(
                            requireContext().getString(R.string.search_for_unit),
                            TaskDetailsFragment.DialogType.UNIT
                        )
                    }

            }

        }
    }

    override fun onDestroyView() {
        // Disposing here stops debounced queries from reaching the view model after the view is
        // gone.
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    /**
     * TASK is the default value of createMode.
     */
    enum class CreateMode {
        FOLLOW_UP_TASK, TASK
    }
    /**
     * Implemented by the caller and assigned through taskCreateListener.
     */
    interface TaskCreateListener {
        fun onTaskCreated()
    }
}
