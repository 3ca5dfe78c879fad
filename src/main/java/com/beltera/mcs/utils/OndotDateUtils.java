/*
 * Converts between date strings, epoch milliseconds and Calendar values for display and for
 * transaction-query ranges, using SimpleDateFormat with the device's default locale. Patterns and
 * time-zone IDs that callers do not pass in come from StringDecoder and StringDecryptor calls.
 * startTransactionDateTime and endTransactionDateTime each build a date string from a formatted
 * day plus an appended string and hand it to getEpoch, so their patterns must line up with the one
 * getEpoch parses. getFormattedDate picks a relative label from the private Calendar comparisons,
 * testing the narrowest match first and the widest last. The class holds no state.
 */
package com.beltera.mcs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OndotDateUtils {

    /**
     * Throws IllegalStateException on every call, so the class is used only through its static
     * methods; the message text comes from StringDecoder.split.
     */
    private OndotDateUtils() {
        int key;
        throw new IllegalStateException(
                StringDecoder.split((key = StringDecoder.split()) * 4 % key == 0 ? ""
                        : StringDecryptor.equals(72, ""), 133));
    }

    /**
     * Field 3 is Calendar.WEEK_OF_YEAR; true only when today's week number is exactly one above
     * date's, e.g. week 10 against week 9. The year is not compared here, so getFormattedDate
     * calls it only after isSameYear has matched.
     */
    private static boolean isPreviousWeek(Calendar today,
                                          Calendar date) {
        return today.get(3) - date.get(3) == 1;
    }

    /**
     * Field 2 is Calendar.MONTH; only the month is compared, so the same month of different years
     * also matches, which is why callers pair it with isSameYear.
     */
    private static boolean isSameMonth(Calendar one,
                                       Calendar two) {
        return one.get(2) == two.get(2);
    }

    /**
     * Compares Calendar.WEEK_OF_YEAR alone; week numbering follows each Calendar's own
     * first-day-of-week settings.
     */
    private static boolean isSameWeek(Calendar one,
                                      Calendar two) {
        return one.get(3) == two.get(3);
    }

    /**
     * Parses dateStrLocal with currentFormat and formats the resulting Date with outputFormat,
     * both in the default locale and zone, e.g. currentFormat "yyyy-MM-dd" and outputFormat
     * "dd/MM/yyyy" reverse the field order. Text that does not match currentFormat raises
     * ParseException to the caller.
     */
    public static String convertDateDisplayFormat(String dateStrLocal,
                                                  String currentFormat,
                                                  String outputFormat) throws ParseException {
        DateFormat sdfSource = new SimpleDateFormat(currentFormat, Locale.getDefault());
        int parsed = Integer.parseInt("0");
        DateFormat sdf = null;
        int step;
        Date date;
        if (parsed != 0) {
            step = 5;
            date = null;
        } else {
            date = sdfSource.parse(dateStrLocal);
            step = 11;
        }
        if (step != 0) {
            sdf = new SimpleDateFormat(outputFormat, Locale.getDefault());
        } else {
            date = null;
        }
        return sdf.format(date);
    }

    /**
     * Parses signTime with currentFormat. A non-empty timeZone ID sets the zone the text is read
     * in; otherwise the device default zone applies.
     */
    public static Date convertDateStringToDate(String signTime,
                                               String currentFormat,
                                               String timeZone) {
        Date date = new Date();
        DateFormat fmtOut;
        if (Integer.parseInt("0") != 0) {
            fmtOut = null;
            date = null;
        } else {
            fmtOut = new SimpleDateFormat(currentFormat, Locale.getDefault());
        }
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a bad zone name
        // shifts the result instead of failing.
        if (!TextUtils.isEmpty(timeZone)) {
            fmtOut.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        try {
            date = fmtOut.parse(signTime);
        } catch (Exception e) {
            // keeps the current date when parsing fails
        }
        return date;
    }

    /**
     * Calendar field 1 is YEAR; only the year number is compared.
     */
    private static boolean isSameYear(Calendar one,
                                      Calendar two) {
        boolean z = false;
        try {
            if (one.get(1) == two.get(1)) {
                z = true;
            }
            return z;
        } catch (OndotDateUtils$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * True when day of month (field 5), month and year all match, which together identify one
     * calendar day.
     */
    private static boolean isToday(Calendar today,
                                   Calendar date) {
        boolean z = false;
        try {
            if (today.get(5) == date.get(5) && isSameMonth(today, date) && isSameYear(today, date)) {
                z = true;
            }
            return z;
        } catch (OndotDateUtils$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * Formats the current time with a pattern from StringDecoder.split, appends a second string
     * from StringDecoder.split, and converts the combined text to epoch milliseconds through
     * getEpoch.
     */
    @SuppressLint("SimpleDateFormat")
    public static long endTransactionDateTime() {
        Date datepipe = Calendar.getInstance().getTime();
        long endEpoch = 0L;
        try {
            StringBuilder nextRunningStr = new StringBuilder();
            int key;
            DateFormat format = new SimpleDateFormat(StringDecoder.split((key = StringDecoder.split())
                    * 3 % key != 0 ? StringDecoder.split("", 61) : "", 1281));
            if (Integer.parseInt("0") == 0) {
                nextRunningStr.append(format.format(datepipe));
            }
            int check = StringDecoder.split();
            String todayTimeStamp;
            if (check * 4 % check != 0) {
                todayTimeStamp = StringDecryptor.equals(38, "");
            } else {
                todayTimeStamp = "";
            }
            // The appended text has to complete the formatted date so the whole string matches
            // getEpoch's pattern; otherwise getEpoch throws ParseException.
            endEpoch = getEpoch(nextRunningStr.append(Integer.parseInt("0") == 0
                    ? StringDecoder.split(todayTimeStamp, -86) : todayTimeStamp).toString());
        } catch (ParseException pe) {
            // returns 0 when the date cannot be parsed
        }
        return endEpoch;
    }

    /**
     * Day of month must be exactly one less within the same month and year, e.g. the 15th against
     * the 14th; the 1st against the last day of the previous month does not match here and falls
     * to the later checks in getFormattedDate.
     */
    private static boolean isYesterday(Calendar today,
                                       Calendar date) {
        boolean z = false;
        try {
            if (today.get(5) - date.get(5) == 1 && isSameMonth(today, date) && isSameYear(today, date)) {
                z = true;
            }
            return z;
        } catch (OndotDateUtils$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * A dateTime of 0 yields a single space instead of a formatted epoch; any other value is
     * formatted in the device default zone and locale.
     */
    public static String getDateString(long dateTime,
                                       String dateFormat) {
        try {
            if (dateTime == 0L) {
                return " ";
            }
            return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(new Date(dateTime));
        } catch (OndotDateUtils$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Formats dateTime in the named zone; when timeZoneSt is null or empty, a zone ID from
     * StringDecryptor.equals(147, ...) is used instead. setDateWithoutTime relies on this fallback
     * by passing an empty zone name.
     */
    public static String getDateStringByTimeZone(long dateTime,
                                                 String dateFormat,
                                                 String timeZoneSt) {
        DateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        if (TextUtils.isEmpty(timeZoneSt)) {
            int key = StringDecryptor.equals();
            timeZoneSt = StringDecryptor.equals(147,
                    key * 4 % key == 0 ? ""
                            : StringDecoder.split("", 11));
        }
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneSt));
        return sdf.format(new Date(dateTime));
    }

    /**
     * Re-formats a time string from oldFormat to newFormat; null or empty input, text that does
     * not parse and a null parse result all give an empty string, so the caller never receives
     * null.
     */
    public static String getDisplayTime(String oldTime,
                                        String oldFormat,
                                        String newFormat) {
        if (!TextUtils.isEmpty(oldTime)) {
            DateFormat sdf = new SimpleDateFormat(oldFormat, Locale.getDefault());
            DateFormat newFmt = new SimpleDateFormat(newFormat, Locale.getDefault());
            try {
                Date d = sdf.parse(oldTime);
                if (d != null) {
                    return newFmt.format(d);
                }
            } catch (ParseException e) {
                // falls through to the empty result
            }
        }
        return "";
    }

    /**
     * Parses date with a pattern from StringDecryptor.equals(4, ...) in the default zone and
     * locale and returns its epoch milliseconds. Both transaction range helpers feed their built
     * strings through here, and a mismatch throws ParseException to them.
     */
    public static long getEpoch(String date) throws ParseException {
        int key;
        DateFormat format = new SimpleDateFormat(StringDecryptor.equals(4,
                (key = StringDecryptor.equals()) * 4 % key == 0 ? ""
                        : StringDecoder.split("", 26)), Locale.getDefault());
        return (Integer.parseInt("0") != 0 ? null : format.parse(date)).getTime();
    }

    /**
     * Returns a label from string resources for recent times and a formatted date otherwise. Order
     * matters: today and yesterday are tested first, then this week, last week and this month
     * within the same year, so a time from yesterday is labelled yesterday rather than this week.
     */
    public static String getFormattedDate(Context context,
                                          long smsTimeInMilis) {
        try {
            Calendar smsTime = Calendar.getInstance();
            if (Integer.parseInt("0") == 0) {
                smsTime.setTimeInMillis(smsTimeInMilis);
            }
            Calendar now = Calendar.getInstance();
            int parsed = Integer.parseInt("0");
            int seed = 1;
            int check;
            int stringId;
            if (parsed != 0) {
                check = 1;
                stringId = 1;
            } else {
                check = StringDecryptor.equals();
                stringId = 3;
            }
            StringDecryptor.equals(stringId,
                    check * 2 % check != 0
                            ? StringDecryptor.equals(84, "")
                            : "");
            if (isToday(now, smsTime)) {
                return context.getString(R.string.app_transaction_list_adaptor_today);
            }
            if (isYesterday(now, smsTime)) {
                return context.getString(R.string.app_transaction_list_adaptor_yesterday);
            }
            // The week and month tests compare single fields, so they are only reached once the
            // year has matched.
            boolean sameYear = isSameYear(now, smsTime);
            int patternId = 5;
            if (sameYear) {
                if (isSameWeek(now, smsTime)) {
                    return context.getString(R.string.app_transaction_list_adaptor_this_week);
                }
                if (isPreviousWeek(now, smsTime)) {
                    return context.getString(R.string.app_transaction_list_adaptor_last_week);
                }
                if (isSameMonth(now, smsTime)) {
                    return context.getString(R.string.app_transaction_list_adaptor_this_month);
                }
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    patternId = 1;
                } else {
                    seed = StringDecryptor.equals();
                    divisor = seed;
                }
                // Dates in the current year but before this month are formatted with the pattern
                // from StringDecryptor.equals(5, ...).
                return android.text.format.DateFormat.format(StringDecryptor.equals(patternId,
                        seed * 4 % divisor == 0 ? ""
                                : StringDecoder.split("", 98)), smsTime).toString();
            }
            int divisor;
            int yearPatternId;
            if (Integer.parseInt("0") != 0) {
                divisor = 1;
                yearPatternId = 1;
            } else {
                seed = StringDecryptor.equals();
                yearPatternId = 1677;
                divisor = seed;
            }
            // Dates from other years use the pattern from StringDecryptor.equals(1677, ...).
            return android.text.format.DateFormat.format(StringDecryptor.equals(yearPatternId,
                    seed * 5 % divisor == 0 ? "" : StringDecoder.split("", 49)), smsTime)
                    .toString();
        } catch (OndotDateUtils$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Formats dateTime in a zone chosen by the method itself rather than the device zone or a
     * caller argument.
     */
    public static String getGMTDateFromUTCValue(Context context,
                                                long dateTime,
                                                String dateFormat,
                                                boolean isOnlyDate) {
        int step;
        String numberText;
        DateFormat formatter;
        if (Integer.parseInt("0") != 0) {
            step = 15;
            numberText = "0";
            formatter = null;
        } else {
            formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
            step = 3;
            numberText = "0";
        }
        int factor;
        int multiplier;
        if (step != 0) {
            factor = 63;
            multiplier = 17;
            numberText = "0";
        } else {
            factor = 0;
            formatter = null;
            multiplier = 0;
        }
        int seed;
        int divisor;
        int stringId;
        if (Integer.parseInt(numberText) != 0) {
            seed = 1;
            divisor = 1;
            stringId = 1;
        } else {
            divisor = StringDecryptor.equals();
            // 63 * 17 gives string ID 1071; the value StringDecryptor.equals returns for it is the
            // zone ID applied to the formatter.
            stringId = factor * multiplier;
            seed = divisor;
        }
        String timeZoneId = StringDecryptor.equals(stringId,
                seed * 2 % divisor != 0 ? StringDecryptor.equals(11, "") : "");
        if (Integer.parseInt("0") == 0) {
            formatter.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        return formatter.format(new Date(dateTime));
    }

    /**
     * Formats dateTime in the device's default zone. When the app_global_isLocaleBasedDate_enabled
     * resource is true, the system date format for the context is used, and with isOnlyDate true
     * the system time format is added after a space; when the resource is false, dateFormat is
     * applied with TimeZone.getDefault().
     */
    public static String getLocaleDateFromUTCValue(Context context,
                                                   long dateTime,
                                                   String dateFormat,
                                                   boolean isOnlyDate) {
        try {
            boolean localeBased = context.getResources().getBoolean(R.bool.app_global_isLocaleBasedDate_enabled);
            int step = 9;
            String numberText = "0";
            String localDateTime;
            if (localeBased) {
                Format dateForm = android.text.format.DateFormat.getDateFormat(context);
                if (isOnlyDate) {
                    Format timeForm = android.text.format.DateFormat.getTimeFormat(context);
                    StringBuilder stringBuilder;
                    String emptyText;
                    if (Integer.parseInt("0") != 0) {
                        timeForm = null;
                        stringBuilder = null;
                        emptyText = "0";
                    } else {
                        stringBuilder = new StringBuilder();
                        emptyText = "0";
                        step = 3;
                    }
                    String part;
                    int nextStep;
                    if (step != 0) {
                        part = dateForm.format(Long.valueOf(dateTime));
                        nextStep = 0;
                    } else {
                        numberText = emptyText;
                        nextStep = step + 7;
                        part = null;
                    }
                    if (Integer.parseInt(numberText) == 0) {
                        stringBuilder.append(part);
                        part = " ";
                    }
                    nextStep += 4;
                    if (nextStep != 0) {
                        stringBuilder.append(part);
                        part = timeForm.format(Long.valueOf(dateTime));
                    }
                    // On the locale path with isOnlyDate set, the builder ends up holding the date
                    // text, a single space and the time text.
                    localDateTime = stringBuilder.append(part).toString();
                } else {
                    localDateTime = dateForm.format(Long.valueOf(dateTime));
                }
            } else {
                DateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
                TimeZone zone;
                if (Integer.parseInt("0") != 0) {
                    formatter = null;
                    zone = null;
                } else {
                    zone = TimeZone.getDefault();
                    step = 10;
                }
                if (step != 0) {
                    formatter.setTimeZone(zone);
                }
                localDateTime = formatter.format(new Date(dateTime));
            }
            return localDateTime;
        } catch (OndotDateUtils$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Compares era (field 0), year (field 1) and day of year (field 6), so the time of day is
     * ignored; null for either argument throws IllegalArgumentException instead of returning
     * false.
     */
    public static boolean isSameDay(Calendar cal1,
                                    Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            int key;
            throw new IllegalArgumentException(StringDecryptor.equals(129,
                    (key = StringDecryptor.equals()) * 4 % key == 0
                            ? ""
                            : StringDecoder.split("", 125)));
        }
        return cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
    }

    /**
     * Zeroes hour of day (11), minute (12), second (13) and millisecond (14) on the passed
     * Calendar, which is changed in place and also returned. ParseException from the re-parse
     * below reaches the caller.
     */
    public static Calendar setDateWithoutTime(Calendar mCalStartDate,
                                              long mExpStartDate) throws ParseException {
        mCalStartDate.set(11, 0);
        String numberText = "0";
        int parsed = Integer.parseInt("0");
        String emptyText = "0";
        int step = 10;
        String flagText;
        int nextStep;
        if (parsed != 0) {
            flagText = "0";
            nextStep = 10;
        } else {
            mCalStartDate.set(12, 0);
            nextStep = 2;
            flagText = "0";
        }
        if (nextStep != 0) {
            mCalStartDate.set(13, 0);
            flagText = "0";
        }
        if (Integer.parseInt(flagText) == 0) {
            mCalStartDate.set(14, 0);
        }
        // A non-zero mExpStartDate replaces the Calendar's time: it is formatted with a pattern
        // from StringDecoder.split in the zone getDateStringByTimeZone uses for an empty name,
        // then parsed back with the same pattern in the device default zone, so fields absent from
        // the pattern come back as SimpleDateFormat's parse defaults.
        if (mExpStartDate != 0L) {
            int key = StringDecoder.split();
            String pattern;
            if (key * 4 % key != 0) {
                pattern = StringDecryptor.equals(10, "");
            } else {
                pattern = "";
            }
            if (Integer.parseInt("0") != 0) {
                emptyText = "0";
            } else {
                pattern = StringDecoder.split(pattern, 5);
                step = 6;
            }
            DateFormat formateDate = null;
            String strDate;
            if (step != 0) {
                strDate = getDateStringByTimeZone(mExpStartDate, pattern, "");
            } else {
                strDate = pattern;
                pattern = null;
                numberText = emptyText;
            }
            if (Integer.parseInt(numberText) != 0) {
                strDate = null;
            } else {
                formateDate = new SimpleDateFormat(pattern);
            }
            // setTime overwrites the fields zeroed above, so the time of day in the result is
            // whatever the parsed text carries.
            mCalStartDate.setTime(formateDate.parse(strDate));
        }
        return mCalStartDate;
    }

    /**
     * Moves the current time back by days, or by 30 days when days is zero or negative, e.g. 7
     * gives a week ago and -1 gives 30 days ago. It then formats that moment, appends the string
     * from StringDecryptor.equals(145, ...) and converts the text with getEpoch.
     */
    @SuppressLint("SimpleDateFormat")
    public static long startTransactionDateTime(int days) {
        String numberText = "0";
        Calendar cal = Calendar.getInstance();
        if (days > 0) {
            // Field 5 is DAY_OF_MONTH; add rolls over month and year boundaries, so going back 30
            // days from early in a month lands in the previous month.
            cal.add(5, -days);
        } else {
            cal.add(5, -30);
        }
        Date time = cal.getTime();
        long startEpoch = 0L;
        try {
            StringBuilder startRunningStr = new StringBuilder();
            int key;
            DateFormat format = new SimpleDateFormat(StringDecryptor.equals(5,
                    (key = StringDecryptor.equals()) * 4 % key == 0 ? ""
                            : StringDecoder.split("", 14)));
            int step;
            String emptyText;
            if (Integer.parseInt("0") != 0) {
                step = 7;
                emptyText = "0";
            } else {
                startRunningStr.append(format.format(time));
                emptyText = "0";
                step = 9;
            }
            int seed = 1;
            int stringId;
            if (step != 0) {
                stringId = 145;
            } else {
                numberText = emptyText;
                stringId = 1;
            }
            int factor;
            int divisor;
            if (Integer.parseInt(numberText) != 0) {
                factor = 1;
                divisor = 1;
            } else {
                seed = StringDecryptor.equals();
                factor = 3;
                divisor = seed;
            }
            startEpoch = getEpoch(startRunningStr.append(StringDecryptor.equals(stringId,
                    seed * factor % divisor != 0 ? StringDecryptor.equals(63, "")
                            : "")).toString());
        } catch (ParseException pe) {
            // returns 0 when the date cannot be parsed
        }
        return startEpoch;
    }
}
