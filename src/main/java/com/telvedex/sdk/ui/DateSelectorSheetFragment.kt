/*
 * Shows a bottom sheet with a CalendarView for picking a date from the present onward.
 * onCreateView restores the listener and starting date after recreation and seeds a Calendar from
 * the starting date or the current moment. It then mirrors every calendar change into selectedDate
 * and a localized text label. Done sends selectedDate to the listener, Clear sends null, and both
 * dismiss the sheet; newInstance sets the listener and the date.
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
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.utils.LocalizationUtils
import java.util.Calendar
import java.util.Date

/**
 * The listener and the starting date are plain fields, set through newInstance. When the system
 * recreates the sheet, the listener is the fragment that showed it and the date comes from the
 * arguments.
 */
class DateSelectorSheetFragment : BottomSheetDialogFragment() {
    /**
     * Null when the sheet is recreated under a parent that does not implement the interface; Done
     * and Clear then still dismiss but report nothing.
     */
    private var dateSelectorListener: DateSelectorListener? = null
    interface DateSelectorListener {
        fun onDateSelected(date: Date?)
    }
    var selectedDate: Date? = null
    /**
     * Holds the date being edited; it starts at the current moment and keeps its time of day when
     * only the day is changed.
     */
    private val calendar: Calendar = Calendar.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(LayoutIds.fragment_date_bottom_sheet, container, false)
        // A non-null state means the system rebuilt the fragment, which drops the fields that
        // newInstance set.
        if (savedInstanceState != null) {
            dateSelectorListener = parentFragment as? DateSelectorListener
            // The key is present only when newInstance got a non-null date; without it
            // selectedDate stays null and falls back to now below.
            arguments?.takeIf { it.containsKey("date") }?.let { selectedDate = Date(it.getLong("date")) }
        }
        // Open the sheet fully expanded once the dialog is shown
        dialog?.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog
            // This R is the Material library's, so the id names the dialog's own sheet container.
            val bottomSheet: View? = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val calendar: CalendarView = root.findViewById(ViewIdResources.calendar)
        // Times earlier than one second ago cannot be picked, which rules out past days.
        calendar.minDate = System.currentTimeMillis() - 1000
        selectedDate?.let {
            calendar.date = it.time
            this.calendar.time = it
        }
        // With no starting date, selectedDate becomes the current moment, so pressing Done without
        // touching the calendar reports now rather than null.
        if(selectedDate == null) {
            selectedDate = this.calendar.time
        }
        val selectedDateText: AppCompatTextView = root.findViewById(ViewIdResources.selected_date)
        val clearButton: AppCompatImageButton = root.findViewById(ViewIdResources.clear_button)
        clearButton.setOnClickListener {
            // Clear reports a null date to the listener and dismisses.
            selectedDate = null
            dateSelectorListener?.onDateSelected(null)
            dismiss()
        }

        selectedDateText.text =
            LocalizationUtils.getLocalizedDateStringWithDayAndMonthNames(this.calendar.time)
        // Only the year, month and day are replaced, and the month is zero-based like
        // Calendar.MONTH. Hours and minutes stay from the starting value.
        calendar.setOnDateChangeListener { _, year, month, dayOfMonth ->
            this.calendar.set(Calendar.YEAR, year)
            this.calendar.set(Calendar.MONTH, month)
            this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            selectedDateText.text =
                LocalizationUtils.getLocalizedDateStringWithDayAndMonthNames(this.calendar.time)
            selectedDate = this.calendar.time
        }
        val closeButton: AppCompatButton? = root?.findViewById(ViewIdResources.done_button)
        closeButton?.setOnClickListener {
            // Done and Clear report a result; closing the sheet any other way sends nothing.
            dateSelectorListener?.onDateSelected(selectedDate)
            dismiss()
        }
        return root
    }

    companion object {
        fun newInstance(
            dateSelectorListener: DateSelectorListener,
            date: Date?
        ): DateSelectorSheetFragment {
            val fragment = DateSelectorSheetFragment()
            fragment.dateSelectorListener = dateSelectorListener
            fragment.selectedDate = date
            // The date is kept in the arguments as epoch milliseconds so that it survives
            // recreation; a null date leaves the bundle empty.
            fragment.arguments = Bundle().apply { date?.let { putLong("date", it.time) } }
            return fragment
        }
    }
}
