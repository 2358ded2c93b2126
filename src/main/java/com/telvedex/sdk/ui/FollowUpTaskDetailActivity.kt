/*
 * Shows one follow-up task for editing, identified by the "FOLLOW_UP_TASK_ID" intent extra, and
 * binds the form to a FollowUpTaskEditViewModel built from the current user's company id, username
 * and auth token read from Realm. onCreate injects dependencies, opens Realm and attaches LiveData
 * observers that copy the view model's name, assignee, location and unit into the fields. onResume
 * attaches the click handlers, the due-date watcher and the priority toggle. Location, assignee
 * and unit are picked through one shared searchable dialog, whose list is refreshed as the view
 * model publishes search results. Leaving through the up button or back runs validation, which
 * either saves and finishes or offers to keep editing or discard.
 */
package com.telvedex.sdk.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.segment.analytics.Properties
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvedex.sdk.ColorResources
import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.binding.FollowUpTaskEditBinding
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.network.LocationV2Response
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.network.UserResponseV2Object
import com.telvedex.sdk.utils.DatePicker
import com.telvedex.sdk.utils.GraphQLNode
import com.telvedex.sdk.utils.LocalizationUtils
import com.telvedex.sdk.utils.TaskCreateUtility
import com.telvedex.sdk.utils.TintedDrawable
import com.telvedex.sdk.utils.addRxTextWatcher
import com.telvedex.sdk.utils.handleSettingMenuClick
import com.telvedex.sdk.utils.hideKeyboard
import com.telvedex.sdk.utils.showPopupMenu
import com.telvedex.sdk.viewmodel.FollowUpTaskEditViewModel
import com.telvedex.sdk.viewmodel.FollowUpTaskEditViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements PopupMenu.OnMenuItemClickListener so that items in the settings popup shown from the
 * settings button come back to onMenuItemClick.
 */
class FollowUpTaskDetailActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener {

    @Inject
    lateinit var realmManager: RealmManager
    @Inject
    lateinit var templateManager: TemplateConfigReader
    @Inject
    lateinit var record360GraphQLApi: Record360GraphQLApi
    @Inject
    lateinit var transactionManager: TransactionManager
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Debounced search subscription of the most recent location or assignee dialog. It is disposed
     * before a replacement is created and again in onDestroy. The unit dialog never sets it.
     */
    private var disposable: Disposable? = null
    /**
     * Kept so onResume can remove the watcher it added on an earlier resume; otherwise each resume
     * would stack another listener on the date field.
     */
    private var dueDateWatcher: TextWatcher? = null
    private lateinit var followUpTaskViewModelFactory: FollowUpTaskEditViewModelFactory
    private lateinit var followUpTaskViewModel: FollowUpTaskEditViewModel
    private lateinit var realm: Realm
    private var dialog: AlertDialog? = null
    /**
     * List of the last searchable dialog built. The result observers inspect its adapter type to
     * decide whether incoming results belong to that dialog.
     */
    private var dialogRecycler: RecyclerView? = null
    /**
     * Latest search results from the view model, kept even while no dialog is open so a newly
     * opened dialog starts with them.
     */
    private var locationsList: List<GraphQLNode<LocationV2Response>> = arrayListOf()
    private var usersList: List<GraphQLNode<UserResponseV2Object>> = arrayListOf()
    private lateinit var binding: FollowUpTaskEditBinding

    private var isUserRole = false

    /**
     * Holds an empty string when the extra is absent; onResume finishes the activity in that case.
     */
    private lateinit var followUpTaskId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so realmManager and the other injected fields are set before the
        // rest of onCreate uses them.
        AppComponentHolder.getComponent().injectFollowUpTaskDetailActivity(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_follow_up_task_detail)
        // The Realm opened here is the one closed in onDestroy. The current user is read from it
        // once, here.
        realm = realmManager.openRealm()
        val user = realmManager.getCurrentUser(realm)
        isUserRole = user.isUserRole
        followUpTaskId = intent.getStringExtra("FOLLOW_UP_TASK_ID") ?: ""
        // ViewModelProvider keeps the view model across configuration changes, so this factory's
        // arguments only take effect when the instance is first created.
        followUpTaskViewModelFactory = FollowUpTaskEditViewModelFactory(
            user.companyId.toInt(),
            followUpTaskId,
            user.username,
            transactionManager,
            record360GraphQLApi,
            user.httpAuthToken
        )
        followUpTaskViewModel =
            ViewModelProvider(this, followUpTaskViewModelFactory)[FollowUpTaskEditViewModel::class.java]
        binding.viewModel = followUpTaskViewModel

        // Shows the required-field error while the name is null or empty and clears it as soon as
        // any text is present.
        followUpTaskViewModel.name.observe(this, { taskName ->
            findViewById<TextInputLayout>(ViewIdResources.task_name_layout).error =
                if (taskName.isNullOrEmpty()) getString(StringResources.required_field) else null
        })

        // Results are always stored, but pushed to the dialog only when its adapter is a
        // LocationAdapter, so an open assignee or unit dialog ignores location results.
        followUpTaskViewModel.locationList.observe(this, { locationList ->
            locationsList = locationList
            if (dialogRecycler?.adapter is LocationAdapter) {
                (dialogRecycler?.adapter as LocationAdapter).updateList(locationsList)
            }
        })

        // Same routing as for locations: users reach the dialog only when its adapter is an
        // AssigneeAdapter.
        followUpTaskViewModel.userList.observe(this, { userList ->
            usersList = userList
            if (dialogRecycler?.adapter is AssigneeAdapter) {
                (dialogRecycler!!.adapter as AssigneeAdapter).updateList(usersList)
            }
        })

        // These three observers are the path by which selections made in the dialog (setUser,
        // setLocation, unitRefNum) appear in the text fields.
        followUpTaskViewModel.user.observe(this, { userName ->
            findViewById<TextInputEditText>(ViewIdResources.assignee).setText(userName)
        })

        followUpTaskViewModel.location.observe(this, { locationName ->
            findViewById<TextInputEditText>(ViewIdResources.location_name).setText(locationName)
        })

        followUpTaskViewModel.unitRefNum.observe(this, { unitName ->
            findViewById<TextInputEditText>(ViewIdResources.unit_id).setText(unitName)
        })
    }

    /**
     * Releases the search subscription and the Realm opened in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        realm.close()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // An empty id means no task was passed, so the screen closes rather than editing an
        // unidentified task.
        if (followUpTaskId.isEmpty()) {
            finish()
        }
        // Records a "Settings" press with Type "Simple", then anchors the popup menu on the same
        // button; item clicks arrive in onMenuItemClick.
        findViewById<ImageButton>(ViewIdResources.settings_button).setOnClickListener {
            val properties = Properties().also {
                it.putValue("Type", "Simple")
            }
            analyticsManager.trackButtonPress("Settings", properties)
            val itemToClick: View = findViewById<ImageButton>(ViewIdResources.settings_button)
            showPopupMenu(this, itemToClick)
        }
        findViewById<Record360Toolbar>(ViewIdResources.record360_toolbar).initialize(
            this,
            analyticsManager,
            getString(StringResources.follow_up_task_detail),
            Record360Toolbar.SettingsStyle.SIMPLE
        )

        // The lambda runs when the toolbar's delete button is pressed and asks for confirmation
        // before anything is removed.
        findViewById<Record360Toolbar>(ViewIdResources.record360_toolbar).showDeleteMediaButton(
            this,
            true
        ) {

            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(StringResources.delete_follow_up_task))
            builder.setMessage(getString(StringResources.delete_follow_up_task_message))
            // On "yes", the local task id is sent with the analytics event, the task is deleted
            // through the view model and the screen closes without validation or saving. "No" only
            // dismisses the dialog.
            builder.setPositiveButton(getString(StringResources.yes)) { _, _ ->
                val properties = Properties().also {
                    it.put("Local Task ID", followUpTaskId)
                }
                analyticsManager.trackEvent("Delete Follow Up Task", properties)
                followUpTaskViewModel.deleteTask()
                finish()
            }
            builder.setNegativeButton(getString(StringResources.no), null)
            builder.show()
        }

        findViewById<ImageButton>(ViewIdResources.up_button).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                DrawableIds.ic_left_arrow
            )
        )
        // The up button goes through the same validation as the back key, so both exits either
        // save or prompt.
        findViewById<ImageButton>(ViewIdResources.up_button).setOnClickListener { validateTaskChanges() }

        // Users with the user role cannot change the task's location layout.
        if (isUserRole) {
            findViewById<TextInputLayout>(ViewIdResources.location_layout).isEnabled = false
        }
        // All three pickers share showSearchableDialog; only the title and DialogType differ, and
        // the type selects the adapter and search behaviour.
        findViewById<TextInputEditText>(ViewIdResources.location_name).setOnClickListener {
            showSearchableDialog(
                getString(StringResources.select_location),
                TaskDetailsFragment.DialogType.LOCATION
            )
        }

        findViewById<TextInputEditText>(ViewIdResources.assignee).setOnClickListener {
            showSearchableDialog(
                getString(StringResources.select_assignee),
                TaskDetailsFragment.DialogType.ASSIGNEE
            )
        }

        findViewById<TextInputEditText>(ViewIdResources.unit_id).setOnClickListener {
            showSearchableDialog(
                getString(StringResources.search_for_unit),
                TaskDetailsFragment.DialogType.UNIT
            )
        }

        // The due date uses the V2 format, offers no clear option and rejects past dates.
        val datePicker = findViewById<DatePicker>(ViewIdResources.due_date)
        datePicker.setUseV2Format(true)
        datePicker.setShowClear(false)
        datePicker.setPreventPastDates(true)
        // The old watcher is removed before setDate and the new one is added after it. If setDate
        // changes the text, no watcher is attached at that moment, so loading the stored date does
        // not write back into dueBy.
        dueDateWatcher?.let { datePicker.removeTextChangedListener(it) }
        datePicker.setDate(
            datePicker.context,
            followUpTaskViewModel.dueBy.value
        )
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Parses the displayed text, which carries localized day and month names, into a date,
            // then stores it as a UTC server V2 string. Every edit overwrites dueBy.
            override fun afterTextChanged(s: Editable?) {
                val localizedDate = LocalizationUtils.getLocalizedDateFromStringWithDayAndMonthNames(s.toString())
                followUpTaskViewModel.dueBy.value = LocalizationUtils.getUTCDateStringInServerV2Format(localizedDate)
            }
        }
        dueDateWatcher = watcher
        datePicker.addTextChangedListener(watcher)

        // A null isHighPriority is treated like false, so the field reads "no".
        val priorityField = findViewById<TextInputEditText>(ViewIdResources.priority)
        priorityField.setText(
            if (followUpTaskViewModel.isHighPriority.value == true) {
                getString(StringResources.yes)
            } else {
                getString(StringResources.no)
            }
        )

        // High priority shows the filled priority icon as is; otherwise the same icon is tinted
        // white.
        if (followUpTaskViewModel.isHighPriority.value == true) {
            priorityField.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    priorityField.context,
                    DrawableIds.ic_priority_filled
                ),
                null
            )
        } else {
            priorityField.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                TintedDrawable.get(
                    priorityField.context,
                    DrawableIds.ic_priority_filled,
                    ColorResources.record360_white
                ),
                null
            )
        }

        // With selection, cursor and focus all disabled, the field cannot be typed into, and a tap
        // only reaches the click listener below.
        priorityField.setTextIsSelectable(false)
        priorityField.isCursorVisible = false
        priorityField.isFocusable = false
        priorityField.isFocusableInTouchMode = false

        priorityField.setOnClickListener {
            // Toggles the flag: null or false becomes true, and true becomes false. The text and
            // icon are then redrawn the same way as during setup.
            val priority = followUpTaskViewModel.isHighPriority.value != true
            followUpTaskViewModel.isHighPriority.value = priority
            priorityField.setText(
                if (priority) {
                    getString(StringResources.yes)
                } else {
                    getString(StringResources.no)
                }
            )

            if (priority) {
                priorityField.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(priorityField.context, (DrawableIds.ic_priority_filled)),
                    null
                )
            } else {
                priorityField.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    TintedDrawable.get(
                        priorityField.context,
                        (DrawableIds.ic_priority_filled),
                        ColorResources.record360_white
                    ),
                    null
                )
            }
        }
    }

    /**
     * Back never finishes directly; only the outcomes of validateTaskChanges close the screen.
     */
    override fun onBackPressed() {
        validateTaskChanges()
    }

    private fun validateTaskChanges() {
        // The when covers all four validation codes. Each missing field maps to its own message,
        // and VALID maps to null.
        val missingParam = followUpTaskViewModel.checkForMissingInfo()
        val alertMessage = when (missingParam) {
            TaskCreateUtility.ValidationCodes.MISSING_NAME -> {
                // A missing name also marks the name layout inline, on top of the dialog message.
                findViewById<TextInputLayout>(ViewIdResources.task_name_layout).error =
                    getString(StringResources.required_field)
                getString(StringResources.name_required_task_create)
            }
            TaskCreateUtility.ValidationCodes.MISSING_LOCATION -> {
                getString(StringResources.location_required_task_create)
            }
            TaskCreateUtility.ValidationCodes.MISSING_DUE_DATE -> {
                getString(StringResources.due_date_required_create_task)
            }
            TaskCreateUtility.ValidationCodes.VALID -> {
                null
            }
        }

        // A null message means the task is valid: the keyboard is hidden, the task saved and the
        // screen closed. Otherwise "ok" leaves the user on the form to fix it, and "discard
        // changes" closes without saving.
        if (alertMessage.isNullOrEmpty()) {
            hideKeyboard()
            followUpTaskViewModel.saveTask()
            finish()
        } else {
            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(StringResources.missing_required_info))
            builder.setMessage(alertMessage)
            builder.setPositiveButton(getString(StringResources.ok), null)
            builder.setNegativeButton(getString(StringResources.discard_changes)) { _, _ -> finish() }
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    @SuppressLint("CheckResult")
    private fun showSearchableDialog(
        titleString: String,
        dialogType: TaskDetailsFragment.DialogType
    ) {
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated taps while it is open do nothing.
        if (dialog == null || !dialog!!.isShowing) {
            hideKeyboard()
            val dialogContent =
                LayoutInflater.from(this)
                    .inflate(LayoutIds.searchable_spinner_dialog, null)
            val dialogTitle = dialogContent.findViewById<AppCompatTextView>(ViewIdResources.dialog_title)
            dialogTitle.text = titleString
            val dialogText = dialogContent.findViewById<TextInputEditText>(ViewIdResources.search_text)
            val recyclerView = dialogContent.findViewById<RecyclerView>(ViewIdResources.dialog_list)
            // Pointing dialogRecycler at this list makes the observers update this dialog's
            // adapter from now on.
            dialogRecycler = recyclerView
            val builder = AlertDialog.Builder(this)
            builder.setView(dialogContent)
            builder.setNegativeButton(StringResources.cancel, null)

            dialog = builder.create()
            // Resize mode lets the list shrink above the soft keyboard instead of being covered by
            // it.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            when (dialogType) {
                TaskDetailsFragment.DialogType.LOCATION -> {
                    // Starts from the last location results. A click sets the location name and
                    // id, with the id converted to Int, and then dismisses. An item without a node
                    // only dismisses.
                    recyclerView.adapter = LocationAdapter(locationsList, onLocationClicked = { item ->
                        item.node?.let { location ->
                            followUpTaskViewModel.setLocation(
                                location.name!!,
                                location.locationId!!.toInt()
                            )
                        }
                        dialog?.dismiss()
                    })

                    // The previous subscription is disposed first so only one search stream is
                    // active. With the 400 ms debounce, typing "abc" quickly sends a single search
                    // for "abc" 400 ms after the last keystroke. Results come back through the
                    // locationList observer.
                    disposable?.dispose()
                    disposable = dialogText.addRxTextWatcher()
                        .debounce(400, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { searchString ->
                            followUpTaskViewModel.searchLocationWithName(searchString)
                        }
                }

                TaskDetailsFragment.DialogType.ASSIGNEE -> {
                    // A null item clears the assignee. Otherwise the user's name and id, with the
                    // id converted to Int, are set; either way the dialog closes.
                    recyclerView.adapter = AssigneeAdapter(usersList, onAssigneeClicked = { item ->
                        if (item == null) {
                            followUpTaskViewModel.removeAssignee()
                        } else {
                            item.node?.let { user ->
                                followUpTaskViewModel.setUser(user.name!!, user.id!!.toInt())
                            }
                        }
                        dialog?.dismiss()
                    })

                    disposable?.dispose()
                    disposable = dialogText.addRxTextWatcher()
                        .debounce(400, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { searchString ->
                            followUpTaskViewModel.searchUsersWithName(searchString)
                        }
                }

                TaskDetailsFragment.DialogType.UNIT -> {
                    // Unit items are pairs: first is the reference number shown in the field and
                    // second is the id converted to Int, so a null second leaves unitId null.
                    // Setting unitRefNum triggers the observer that fills the unit field.
                    recyclerView.adapter = UnitAdapter(templateManager, onUnitClicked = { item ->
                        if (item == null) {
                            followUpTaskViewModel.removeUnit()
                        } else {
                            followUpTaskViewModel.unitId.value = item.second?.toInt()
                            followUpTaskViewModel.unitRefNum.value = item.first
                        }
                        dialog?.dismiss()
                    })

                    // Unit search runs on every text change without debounce, filtering the
                    // adapter's own data instead of calling the view model.
                    dialogText.addTextChangedListener(object : TextWatcher {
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
                            // The cast holds because this listener exists only on the unit
                            // dialog's text field, whose list always gets a UnitAdapter.
                            val adapter = recyclerView.adapter as UnitAdapter
                            adapter.filter?.filter(s.toString())
                        }
                    })
                }
            }

            dialog?.show()
        }
    }
    /**
     * Settings popup items go to the shared handleSettingMenuClick helper, and its Boolean result
     * tells the menu whether the click was handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return handleSettingMenuClick(item)
    }
}
