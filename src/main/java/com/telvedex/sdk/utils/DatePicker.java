/*
 * Non-focusable text field that opens a DatePickerDialog when tapped and shows the chosen date as
 * localized text. calendar holds the selection: setDate loads it and installs the click listener,
 * the dialog is seeded from it, and the date-set listener writes the picked day back and refreshes
 * the text. useV2Format controls both how setDate(String) parses and how dates are displayed,
 * while showClear and preventPastDates are read each time the dialog opens.
 */
package com.telvedex.sdk.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvedex.sdk.StringResources;

import java.util.Calendar;
import java.util.Date;

public class DatePicker extends AppCompatEditText {

    private Calendar calendar;
    private boolean useV2Format;
    private boolean showClear;
    private boolean preventPastDates;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    private void initialize(Context context) {
        // Without focus the keyboard never opens, and a tap reaches the click listener that shows
        // the dialog.
        setFocusable(false);
        setFocusableInTouchMode(false);
        this.calendar = Calendar.getInstance();
        // calendar must exist before this call; the text stays empty until a date is picked or set
        // from a string.
        setDate(context, new Date());
        this.useV2Format = false;
        this.showClear = false;
        this.preventPastDates = false;
    }

    private void showDatePicker(Context context, View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The neutral button clears only the text; calendar keeps the old date, so getDate still
        // returns it.
        if (this.showClear) {
            datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(StringResources.clear),
                    (dialog, which) -> clearText(dialog, which));
        }

        if (this.preventPastDates) {
            // The minimum is set one second before now, so today stays selectable while earlier
            // days are not.
            datePickerDialog.getDatePicker()
                    .setMinDate(System.currentTimeMillis() - 1000);
        }

        datePickerDialog.show();
    }

    private void clearText(DialogInterface dialog, int which) {
        setText(null);
    }

    DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
        setCalendarDate(view, year, monthOfYear, dayOfMonth);
    };

    /**
     * Only year, month and day are replaced, so the time of day in calendar is kept; monthOfYear
     * is zero-based, like Calendar.MONTH.
     */
    private void setCalendarDate(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        setText(getAsDateString(calendar.getTime()));
    }

    public Date getDate() {
        return calendar.getTime();
    }

    /**
     * Each call registers the click listener again, so a call after setReadOnly makes the field
     * tappable again.
     */
    public void setDate(Context context, Date date) {
        calendar.setTime(date);
        setOnClickListener(view -> showDatePicker(context, view));
    }

    public void setPreventPastDates(boolean prevent) {
        this.preventPastDates = prevent;
    }

    /**
     * Should be called on date pickers that are read-only
     */
    public void setReadOnly() {
        setOnClickListener(null);
    }

    public void setShowClear(boolean show) {
        this.showClear = show;
    }

    public void setUseV2Format(boolean use) {
        this.useV2Format = use;
    }

    private String getAsDateString(Date date) {
        // The flag is read at call time, so setUseV2Format should run before setDate(String) for
        // parsing and display to agree.
        if (useV2Format) {
            return LocalizationUtils.getLocalizedDateStringWithDayAndMonthNames(date);
        } else {
            return LocalizationUtils.getLocalizedDateString(date);
        }
    }

    public void setDate(Context context, String dateString) {
        // For null or empty input the selection resets to now and the current text is left
        // unchanged.
        if (dateString != null && dateString.length() > 0) {
            if (useV2Format) {
                // V2 strings are read as UTC and other strings in the locale's MMddyyyy pattern;
                // either way an unparseable string yields now.
                this.setDate(context, LocalizationUtils.getUTCDateFromServerV2Format(dateString));
            } else {
                this.setDate(context, LocalizationUtils.getLocalizedDate(dateString));
            }
            this.setText(getAsDateString(calendar.getTime()));
        } else {
            this.setDate(context, new Date());
        }
    }

}
