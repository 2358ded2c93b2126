package com.telvedex.sdk.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Time;

import com.telvedex.sdk.Record360SDK;

import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Utilities for pulling dates and times and formatting
 * them in a way that makes sense to the user
 */
public class LocalizationUtils {

    public static String getDurationString(long durationInSeconds) {
        // Keeps only minutes within the hour and seconds within the minute. For example, 3725 s is
        // 62 min 5 s, which prints "02:05" because the hour is dropped.
        return String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.SECONDS.toMinutes(durationInSeconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.SECONDS.toSeconds(durationInSeconds) % TimeUnit.MINUTES.toSeconds(1));
    }

    /**
     * Returns the last millisecond of the day
     */
    public static Date getEndOfDay(Calendar end) {
        // Changes the given calendar in place; the caller's instance ends at 23:59:59.999.
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);
        return end.getTime();
    }

    /**
     * Returns the appropriate date instance, given the date string in the locale's
     * best pattern for MMddyyyy, or now if it cannot be parsed
     *
     * @param dateString - date in the locale's MMddyyyy pattern
     */
    public static Date getLocalizedDate(String dateString) {
        Locale locale = Locale.getDefault();
        // The pattern follows the device locale, so the input must have been produced under the
        // same locale, for example by getLocalizedDateString.
        String pattern = DateFormat.getBestDateTimePattern(locale, "MMddyyyy");
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
        Date date = new Date();
        // Null input, like unparseable input, yields the current time.
        if (dateString != null) {
            try {
                date = formatter.parse(dateString);
            } catch (ParseException e) {
                Timber.e(e, "Unable to parse initial date, using now");
                date = new Date();
            }
        }
        return date;
    }

    /**
     * Returns the appropriate date instance, given the date string and the global
     * DATE_FORMAT found in Record360SDK.Java
     */
    public static Date getLocalizedDateFromServerFormat(String dateString) {
        Date returnDate = new Date();
        if (dateString != null) {
            try {
                returnDate = Record360SDK.DATE_FORMAT.parse(dateString);
            } catch (ParseException e) {
                Timber.e(e);
            }
        }
        return returnDate;
    }

    /**
     * Returns the date object given a date String with the date and month name spelled out
     *
     * @param dateString should be of format EEE, MMM dd, yyyy
     */
    public static Date getLocalizedDateFromStringWithDayAndMonthNames(String dateString) {
        Locale locale = Locale.getDefault();
        String pattern = DateFormat.getBestDateTimePattern(locale, "EEE, MMM dd, yyyy");
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
        // Unlike its neighbours, this returns null for null or unparseable input, not now.
        Date date = null;
        try {
            if (dateString != null) {
                date = formatter.parse(dateString);
            }
        } catch (ParseException e) {
            Timber.e(e, "Unable to parse initial date, using now");
        }
        return date;
    }

    /**
     * Returns the date object given a date in yyyy-MM-dd'T'HH:mm:ss format,
     * or now if it cannot be parsed
     */
    public static Date getLocalizedDateFromV2Format(String dateString) {
        // Parsed in the device's default time zone, unlike getUTCDateFromServerV2Format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        Date date;
        try {
            // A null string also ends in the catch, so it yields now as well.
            date = formatter.parse(dateString);
        } catch (Exception e) {
            Timber.e(e);
            date = new Date();
        }
        return date;
    }

    /**
     * Given a date instance, get the date formatted per the default locale
     */
    public static String getLocalizedDateString(Date date) {
        return localizedDateTimeHelper(date, "MMddyyyy");
    }

    /**
     * Parse given date String into a Date Object, then return the
     * date as a String with the month name spelled out
     */
    public static String getLocalizedDateStringWithMonthName(String currDate) {
        return getLocalizedDateStringWithMonthName(getLocalizedDate(currDate));
    }

    /**
     * Converts a date String in the server V2 format to yyyy-MM-dd'T'HH:mm:ss
     */
    public static String getLocalizedDateStringFromServerV2Format(String localizedDateString) {
        String result;
        // The output uses the device time zone; the parse reads the server time as UTC.
        SimpleDateFormat OLD_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        try {
            result = OLD_FORMAT.format(Record360SDK.V2_SERVER_FORMAT.parse(localizedDateString));
        } catch (Exception e) {
            Timber.e(e);
            result = OLD_FORMAT.format(new Date());
        }
        return result;
    }

    /**
     * Given a date instance, get a V2 String format of that DateTime,
     * including the day of the week and month name spelled out.
     */
    public static String getLocalizedDateStringWithDayAndMonthNames(Date date) {
        return localizedDateTimeHelper(date, "EEE, MMM dd, yyyy");
    }

    /**
     * Given a date instance, get a String with the month name spelled out
     */
    public static String getLocalizedDateStringWithMonthName(Date date) {
        return localizedDateTimeHelper(date, "MMMddyyyy");
    }

    /**
     * Given a date instance, return a MMddyyyy formatted date plus the time
     * given the user's default settings (24hour or not)
     */
    public static String getLocalizedDateTimeString(Context context, Date date) {
        String pattern;
        if (DateFormat.is24HourFormat(context)) {
            pattern = "Hms";
        } else {
            pattern = "hms";
        }
        // The skeleton is mapped to the locale's best pattern, so the locale, not this string
        // order, decides whether the time or the date comes first.
        return localizedDateTimeHelper(date, pattern + " MMddyyyy");
    }

    /**
     * Given a date instance, return a MMMddyyyy formatted date plus the time
     * given the user's default settings (24hour or not)
     */
    public static String getLocalizedDateTimeStringWithMonthName(Context context, Date date) {
        String pattern;
        if (DateFormat.is24HourFormat(context)) {
            // Hours and minutes only; the other date-time methods include seconds.
            pattern = "Hm";
        } else {
            pattern = "hm";
        }
        return localizedDateTimeHelper(date, "MMMddyyyy " + pattern);
    }

    /**
     * Given a date instance, return a String object with the time
     * given the user's default settings (24hour or not)
     */
    public static String getLocalizedTimeString(Context context, Date date) {
        String pattern;
        String result;
        if (DateFormat.is24HourFormat(context)) {
            pattern = "Hms";
        } else {
            pattern = "hms";
        }
        result = localizedDateTimeHelper(date, pattern);
        return result;
    }

    /**
     * Returns the first millisecond of the day
     */
    public static Date getStartOfDay(Calendar start) {
        // Changes the given calendar in place; the caller's instance ends at 00:00:00.000.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTime();
    }

    /**
     * Returns the date given a date String in the server V2 format, read as UTC,
     * or now if it cannot be parsed
     */
    public static Date getUTCDateFromServerV2Format(String dateString) {
        Date date = new Date();
        if (dateString != null) {
            try {
                // Setting UTC on the static formatter lasts for every later user of
                // V2_SERVER_FORMAT.
                Record360SDK.V2_SERVER_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
                date = Record360SDK.V2_SERVER_FORMAT.parse(dateString);
            } catch (ParseException e) {
                Timber.e(e);
                date = new Date();
            }
        }
        return date;
    }

    public static String getUTCDateStringInServerV2Format(Date date) {
        String utcDateString;
        try {
            Record360SDK.V2_SERVER_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
            utcDateString = Record360SDK.V2_SERVER_FORMAT.format(date);
        } catch (Exception e) {
            Timber.e(e);
            // On failure the current time is formatted instead.
            utcDateString = Record360SDK.V2_SERVER_FORMAT.format(new Date());
        }
        return utcDateString;
    }

    /**
     * Is it tomorrow?
     *
     * @param epoch_millis - pass millis since 1970 to check whether time is tomorrow
     */
    public static boolean isTomorrow(long epoch_millis) {
        Time time = new Time();
        time.set(epoch_millis);
        int thenYear = time.year;
        int thenMonth = time.month;
        int thenMonthDay = time.monthDay;

        time.set(System.currentTimeMillis());
        // move to tomorrow, rolling over month and year ends
        time.monthDay += 1;
        // Passing true makes normalize ignore the DST flag while carrying day overflow into month
        // and year.
        time.normalize(true);
        // Compares calendar fields in the device time zone, so any moment of tomorrow matches, not
        // just now plus 24 hours.
        return (thenYear == time.year)
                && (thenMonth == time.month)
                && (thenMonthDay == time.monthDay);
    }

    /**
     * Helper to format date consistent for the locale
     */
    private static String localizedDateTimeHelper(Date date, String skeletonDate) {
        Locale currentLocale = Locale.getDefault();
        // Maps the skeleton to the locale's order and separators; for example, "MMddyyyy" becomes
        // "MM/dd/yyyy" in US English.
        String pattern = DateFormat.getBestDateTimePattern(currentLocale, skeletonDate);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, currentLocale);
        // A null date formats the current time.
        if (date == null) {
            return formatter.format(new Date());
        } else {
            return formatter.format(date);
        }
    }
}
