/*
 * Shows a bottom sheet where the user picks task list filters: assignee plus status, a due-by
 * date, or a task type, chosen by the view type string. onCreate gets the activity-scoped
 * TaskListViewModel and the view type, then onCreateView copies the current filters from that
 * ViewModel into filterList and builds the matching layout. Taps in the lists or calendar only
 * update the selected fields. On Done, donePressed sends each non-null choice to
 * FilterSelectionCallback, then calls onDoneChosen and dismisses; the date view also reports its
 * date just before that.
 */
package com.telvedex.sdk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.ui.FilterAdapter.Filter
import com.telvedex.sdk.ui.FilterAdapter.Filter.DueByFilter
import com.telvedex.sdk.ui.FilterAdapter.Filter.TaskAssigneeFilter
import com.telvedex.sdk.ui.FilterAdapter.Filter.TaskStatusFilter
import com.telvedex.sdk.ui.FilterAdapter.Filter.TaskTypeFilter
import com.telvedex.sdk.ui.FilterBottomSheetAdapter.FilterSheetItem
import com.telvedex.sdk.utils.LocalizationUtils
import com.telvedex.sdk.viewmodel.TaskListViewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FilterBottomSheetFragment: BottomSheetDialogFragment() {

    companion object {
        /**
         * The fields are set directly as well as through the bundle, so they hold values before
         * onCreate runs, and onCreate then reads viewType back from the arguments.
         */
        fun newInstance(
            viewType: String,
            filterSelectionCallback: FilterSelectionCallback,
        ): FilterBottomSheetFragment {
            val args = Bundle()
            val fragment = FilterBottomSheetFragment()
            // The bundle carries the view type, so a recreated sheet keeps it. The callback lives
            // only in a field, which TasksActivity sets again after recreation.
            args.putString("viewType", viewType)
            fragment.arguments = args
            fragment.viewType = viewType
            fragment.filterSelectionCallback = filterSelectionCallback
            return fragment
        }
    }

    /**
     * Kept only when the arguments carry no "viewType"; any value other than "Date" or "Type"
     * leads to the assignee and status layout.
     */
    private var viewType: String = "Assignee"
    private lateinit var taskListViewModel: TaskListViewModel

    /**
     * Used only by the date view: seeded from the current due-by filter, changed by the calendar
     * listener, and read for both the label and selectedDate.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Null means this choice was not touched in the sheet, so donePressed skips its callback and
     * the ViewModel's existing filter is left as is.
     */
    private var selectedAssignee: Boolean? = null
    private var selectedStatus: String? = null
    private var selectedType: String? = null
    private var selectedDate: Date? = null

    var filterSelectionCallback: FilterSelectionCallback? = null

    /**
     * onCreateView fills this before calling a builder, and each builder reads it, so that order
     * must hold.
     */
    private var filterList: List<Filter> = listOf()

    private fun addShowListener() {
        // Fully expand the bottom sheet once the dialog is shown
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material id of the sheet container inside
            // BottomSheetDialog; if it is not found, the sheet keeps its default state.
            val sheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            sheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun createAssigneeSelectorView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view =
            inflater.inflate(LayoutIds.fragment_filter_bottom_sheet, container, false)
        // Repeats the call made in onCreate with the same value.
        taskListViewModel.setFilterFragmentType("Assignee")

        addShowListener()

        for (filter in filterList) {
            if (filter is TaskAssigneeFilter) {
                val myTasksLabel = getString(StringResources.my_tasks)
                val allTasksLabel = getString(StringResources.all_tasks)
                // A filter with a userId counts as "my tasks", so a null userId marks "All tasks"
                // at position 1.
                val selected = filter.userId != null

                val list = mutableListOf<FilterSheetItem>()
                list.add(FilterSheetItem(myTasksLabel, selected, false))
                list.add(FilterSheetItem(allTasksLabel, !selected, false))

                val recyclerView = view.findViewById<RecyclerView>(ViewIdResources.filter_recycler)
                // The handler compares the tapped label with the localized my_tasks string, so row
                // 0 gives true and row 1 gives false.
                val filterSheetAdapter = FilterBottomSheetAdapter(list){ newValue->
                    selectedAssignee = newValue.label == getString(StringResources.my_tasks)
                }
                filterSheetAdapter.selectedPosition = if (selected) 0 else 1
                recyclerView.adapter = filterSheetAdapter
            }
            else if (filter is TaskStatusFilter) {
                val list = mutableListOf<FilterSheetItem>()
                list.add(FilterSheetItem(getString(StringResources.completed), false, true))
                list.add(FilterSheetItem(getString(StringResources.incomplete), false, true))

                val recyclerView =
                    view.findViewById<RecyclerView>(ViewIdResources.second_filter_recycler)
                // The lowercased label is matched against the stored key. For example, tapping
                // "Completed" once stores "completed", and tapping it again stores "ALL". This
                // only toggles when the localized label lowercases to the same text as the key.
                val filterSheetAdapter = FilterBottomSheetAdapter(list){ newValue->
                    // Choosing the status that is already selected switches back to all statuses
                    selectedStatus =  if(newValue.label.lowercase(Locale.getDefault()) == selectedStatus) "ALL" else if(newValue.label == getString(StringResources.completed)) "completed" else "incomplete"

                }
                // Any other status, such as "ALL", gives -1, so no row starts selected.
                val position = when (filter.taskStatus) {
                    "completed" -> 0
                    "incomplete" -> 1
                    else -> -1
                }
                filterSheetAdapter.selectedPosition = position
                recyclerView.adapter = filterSheetAdapter
            }
        }

        val button = view?.findViewById<AppCompatButton>(ViewIdResources.done_button)
        button?.setOnClickListener { _ ->
            donePressed()
        }

        return view
    }

    private fun createDateSelectorView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view =
            inflater.inflate(LayoutIds.fragment_date_bottom_sheet, container, false)
        taskListViewModel.setFilterFragmentType("Date")
        addShowListener()

        // Only the first element is checked; in this mode onCreateView puts the date filter there
        // as the sole element.
        val date = filterList.firstOrNull()
        when(date){
            is DueByFilter ->{
                date.date?.let { calendar.time = it }
            }
            else -> {
            }
        }
        // Starts at the existing due date, or at today if there is none, so pressing Done without
        // touching the calendar still reports a date.
        selectedDate = calendar.time
        val calendarView = view.findViewById<CalendarView>(ViewIdResources.calendar)
        val selectedDateTextView = view.findViewById<AppCompatTextView>(ViewIdResources.selected_date)
        val clearButton = view.findViewById<AppCompatImageButton>(ViewIdResources.clear_button)
        // Clear dismisses the sheet without calling any callback.
        clearButton.setOnClickListener {
            selectedDate = null
            dismiss()
        }

        selectedDateTextView.text = LocalizationUtils.getLocalizedDateStringWithDayAndMonthNames(calendar.time)
        // CalendarView gives a zero-based month, the same as Calendar.MONTH, so it passes through
        // unchanged; the time of day is kept from the earlier calendar value.
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            selectedDateTextView.text = LocalizationUtils.getLocalizedDateStringWithDayAndMonthNames(calendar.time)
            selectedDate = calendar.time
        }

        view?.findViewById<AppCompatButton>(ViewIdResources.done_button)?.setOnClickListener {
            // Assignee, status and type stay null in this view, so donePressed only adds
            // onDoneChosen and the dismiss.
            filterSelectionCallback?.onDateFilterChosen(selectedDate)
            donePressed()
        }

        return view
    }

    private fun createTypeSelectorView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view =
            inflater.inflate(LayoutIds.fragment_filter_bottom_sheet, container, false)
        taskListViewModel.setFilterFragmentType("Type")
        addShowListener()

        // Unlike the assignee and status lists, no row is preselected here.
        val filter = filterList.firstOrNull()
        when(filter){
            is TaskTypeFilter -> {
                val list = mutableListOf<FilterSheetItem>()
                list.add(FilterSheetItem(getString(StringResources.task), false, true))
                list.add(FilterSheetItem(getString(StringResources.inspection), false, true))

                val recyclerView =
                    view.findViewById<RecyclerView>(ViewIdResources.filter_recycler)
                // selectedType holds the localized label, not a key. Tapping the same label twice
                // clears it to null, so donePressed then sends no type callback.
                val filterSheetAdapter = FilterBottomSheetAdapter(list){ newValue->
                    selectedType = if(selectedType == newValue.label) null else newValue.label
                }
                recyclerView.adapter = filterSheetAdapter
            }

            else -> {
            }
        }

        val button = view?.findViewById<AppCompatButton>(ViewIdResources.done_button)
        button?.setOnClickListener { _ ->
            donePressed()
        }

        return view
    }

    /**
     * Choices are sent in a fixed order: assignee, status, type, then onDoneChosen, then dismiss,
     * with null fields skipped.
     */
    private fun donePressed(){
        selectedAssignee?.let { filterSelectionCallback?.onAssigneeFilterChosen(it) }
        selectedStatus?.let { filterSelectionCallback?.onStatusFilterChosen(it) }
        selectedType?.let { filterSelectionCallback?.onTypeFilterChosen(it) }

        filterSelectionCallback?.onDoneChosen()
        this.dismiss()
    }

    interface FilterSelectionCallback {
        fun onAssigneeFilterChosen(selected: Boolean)
        fun onStatusFilterChosen(status: String?)

        fun onTypeFilterChosen(type: String?)

        fun onDateFilterChosen(date: Date?)

        fun onDoneChosen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the hosting activity, so the sheet reads and writes the same
        // filters as the list screen; it throws if the fragment is not attached.
        val activity = getActivity() ?: throw Exception("Activity is null")
        taskListViewModel = ViewModelProvider(activity)[TaskListViewModel::class.java]
        // The argument overrides the field, so a recreated sheet opens the same layout.
        arguments?.getString("viewType")?.let { viewType = it }
        taskListViewModel.setFilterFragmentType(viewType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        when(viewType){
            "Date"  -> {
                // Each branch sets filterList before calling its builder, because the builder
                // reads it.
                filterList = listOf(taskListViewModel.dateFilter)
                return createDateSelectorView(inflater, container)
            }

            "Type" -> {
                filterList = listOf(taskListViewModel.typeFilter)
                return createTypeSelectorView(inflater, container)
            }

            else -> {
                filterList = listOf(taskListViewModel.taskAssigneeFilter, taskListViewModel.statusFilter)
                return createAssigneeSelectorView(inflater, container)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
