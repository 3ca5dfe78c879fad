/*
 * Builds time picker dialogs in the app's colors. getTimePickerDialog creates a platform
 * TimePickerDialog with the DatePickerDialogSDK theme and registers a show listener, because
 * dialog buttons can be fetched only once the dialog is shown; that listener then recolors the
 * negative and positive buttons. getCustomTimePicker builds the materialdatetimepicker variant and
 * sets its accent color. All members are static.
 */
package com.beltera.mcs.widgets;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import androidx.core.content.ContextCompat;

public class CustomTimePickerFactory {
    /**
     * Buttons -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; both get the
     * hyperlink text color.
     */
    private static void applyButtonColors(TimePickerDialog timePickerDialog, Context context, DialogInterface dialog) {
        TextView button = timePickerDialog.getButton(-2);
        int state;
        int color;
        // parseInt of "0" is 0, so color is read and state is 6; the non-zero state then colors
        // the negative button and switches to the positive one.
        if (Integer.parseInt("0") != 0) {
            state = 13;
            color = 1;
        } else {
            color = ContextCompat.getColor(context, R.color.color_hyperlinks_text);
            state = 6;
        }
        if (state != 0) {
            button.setTextColor(color);
            button = timePickerDialog.getButton(-1);
        }
        // The positive button gets the same color.
        button.setTextColor(ContextCompat.getColor(context, R.color.color_hyperlinks_text));
    }

    // Utility class, not meant to be instantiated.
    private CustomTimePickerFactory() {
        int key;
        throw new IllegalStateException(
                StringDecoder.split((key = StringDecoder.split()) * 5 % key == 0 ? "" : StringDecryptor.equals(75, ""), -73));
    }

    public static TimePickerDialog getTimePickerDialog(final Context context, TimePickerDialog.OnTimeSetListener dateSetListener, int hour, int minute, boolean is24HourSystem) {
        try {
            TimePickerDialog timePickerDialog;
            if (Integer.parseInt("0") != 0) {
                timePickerDialog = null;
            } else {
                timePickerDialog = new TimePickerDialog(context, R.style.DatePickerDialogSDK, dateSetListener, hour, minute, is24HourSystem);
            }
            final TimePickerDialog timePickerDialog2 = timePickerDialog;
            // The captured timePickerDialog2 lets the show callback reach the dialog after this
            // method has returned it.
            timePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                public void onShow(DialogInterface dialog) {
                    CustomTimePickerFactory.applyButtonColors(timePickerDialog2, context, dialog);
                }
            });
            return timePickerDialog;
        } catch (CustomTimePickerFactory$ParseException e) {
            // null is returned only when the custom exception is thrown while building the dialog.
            return null;
        }
    }

    public static com.wdullaer.materialdatetimepicker.time.TimePickerDialog getCustomTimePicker(Context context, com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener onTimeSetListener, int hourOfDay, int minute, boolean is24HourMode) {
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog timePickerDialog = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(onTimeSetListener, hourOfDay, minute, is24HourMode);
        if (Integer.parseInt("0") != 0) {
            timePickerDialog = null;
        } else {
            // This accent color is set first; the CalendarColorSDK call below overwrites it, so
            // that color is the one in effect.
            timePickerDialog.setAccentColor(ContextCompat.getColor(context, R.color.color_primary_button_background));
        }
        timePickerDialog.setAccentColor(ContextCompat.getColor(context, R.color.CalendarColorSDK));
        return timePickerDialog;
    }
}
