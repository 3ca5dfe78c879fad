/*
 * Builds a styled DatePickerDialog with a custom title and a lower date bound, and recolours its
 * buttons once the dialog is shown. createAndroidDatePicker chooses the initial date and the
 * minimum from startDate or from defaultStartDate, depending on setMinDateFromStartDate. It
 * applies the title through applyCustomTitle before returning. It registers applyButtonColors as
 * the show listener because dialog buttons exist only after the dialog is shown.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

import java.util.Calendar;

import androidx.core.content.ContextCompat;

public class DatePickerFactory {

    public static DatePickerDialog createAndroidDatePicker(Context context, DatePickerDialog.OnDateSetListener dateSetListener, String title, boolean setMinDateFromStartDate, Calendar startDate, Calendar defaultStartDate, boolean getCurrentDate) {

        DatePickerDialog dpd = null;
        if (setMinDateFromStartDate) {

            // This branch opens the picker on startDate itself.
            dpd = new DatePickerDialog(context, R.style.DatePickerDialogSDK, dateSetListener, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
            applyCustomTitle(dpd, context, title);
            if(getCurrentDate) {
                // Uses the current moment as the minimum, so days before today cannot be picked.
                dpd.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
            }
            else {
                DatePicker datePicker = dpd.getDatePicker();
                long startDateMillis = 0L;
                Calendar currentDate = null;
                if(Integer.parseInt("0") == 0){
                    startDateMillis = startDate.getTimeInMillis();
                    currentDate = Calendar.getInstance();
                }
                // The minimum is the earlier of startDate and now. For example, a startDate next
                // week still allows today, while a startDate of yesterday allows yesterday.
                datePicker.setMinDate(Math.min(startDateMillis, currentDate.getTimeInMillis()));
            }
        } else {
            // This branch opens on defaultStartDate, but startDate still sets the minimum below.
            DatePickerDialog defaultDpd = new DatePickerDialog(context, R.style.DatePickerDialogSDK, dateSetListener, defaultStartDate.get(Calendar.YEAR), defaultStartDate.get(Calendar.MONTH), defaultStartDate.get(Calendar.DAY_OF_MONTH));
            if(Integer.parseInt("0") == 0){
                applyCustomTitle(defaultDpd, context, title);
                dpd = defaultDpd;
            }

            // The comparison is to the millisecond, so the minimum is skipped only when startDate
            // is exactly the current instant.
            if (startDate.getTimeInMillis() != Calendar.getInstance().getTimeInMillis()) {
                dpd.getDatePicker().setMinDate(startDate.getTimeInMillis());
            }
        }

        // The lambda needs an effectively final reference to the dialog.
        final DatePickerDialog finalDpd = dpd;
        dpd.setOnShowListener((dialog) -> applyButtonColors(finalDpd, context, dialog));

        return finalDpd;
    }


    /**
     * Throws, so the class cannot be instantiated even through reflection.
     */
    private DatePickerFactory() {
        int seed = StringDecoder.split();
        throw new IllegalStateException(StringDecoder.split((seed*3%seed!=0?StringDecoder.split("", 31):""), 4));
    }

    private static void applyCustomTitle(DatePickerDialog dpd, Context context, String title) {
        // The context must be an Activity, because its layout inflater is used for the title view.
        Activity activity = (Activity) context;
        View titleView = null;
        TextView titleTextView = null;

        if(Integer.parseInt("0") != 0){
            titleView = null;
        }
        else{
            // The view is inflated with no parent because setCustomTitle attaches it to the
            // dialog.
            titleView = activity.getLayoutInflater().inflate(R.layout.item_datepicker_title, null);
        }

        titleView.setBackgroundColor(context.getColor(R.color.CalendarColorSDK));

        if(Integer.parseInt("0") != 0){
        }
        else{
            titleTextView = titleView.findViewById(R.id.datepicker_title);
        }

        titleTextView.setText(title);

        dpd.setCustomTitle(titleView);
    }

    /**
     * Both the cancel and confirm buttons get the same hyperlink colour.
     */
    private static void applyButtonColors(DatePickerDialog dpd, Context context, DialogInterface dialog) {
        TextView tvButtonCancel = dpd.getButton(DatePickerDialog.BUTTON_NEGATIVE);
        int tvButtonCancelColor = 1;
        if(Integer.parseInt("0") != 0){
        }
        else{
            tvButtonCancelColor = ContextCompat.getColor(context, R.color.color_hyperlinks_text);
        }

        tvButtonCancel.setTextColor(tvButtonCancelColor);

        TextView tvButtonConfirm = dpd.getButton(DatePickerDialog.BUTTON_POSITIVE);
        int tvButtonConfirmColor = ContextCompat.getColor(context, R.color.color_hyperlinks_text);
        tvButtonConfirm.setTextColor(tvButtonConfirmColor);
    }

}
