/*
 * Turns a card's payment due date into display text for the smart carousel and the bottom area.
 * Slot 0 holds the headline, slot 1 the call to action, and slot 2 a further string set only for a
 * missed payment. The due date is compared with the current time, and labels for due today, due
 * tomorrow and missed replace the default used for later dates.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Calendar;

import org.apache.commons.lang3.time.DateUtils;

/**
 * This helper class provides convenient methods for payment pay off data
 */

public class PaymentPayoffHelper {


    /**
     * Utilty class
     */
    private PaymentPayoffHelper() {


    }

    /**
     * Convenient wrapper around getting the message for the smart carousel and the bottom....
     *
     * @param context contextual app info
     * @param ondotCard     card object
     * @return wrapper of messages
     */
    public static String[] getPaymentDisplayMessage(Context context, OndotCard ondotCard) {

        // There are always three slots; a null card returns all three null, and slots no branch
        // sets stay null.
        String[] messageWrapper = new String[3];

        if (ondotCard == null) {
            return messageWrapper;
        }

        String paymentDueDate = StringDecryptor.decrypt(2337, "");

        // The value is read as epoch milliseconds; a non-numeric string makes Long.parseLong throw
        // NumberFormatException, which is not caught here.
        paymentDueDate = ondotCard.getPaymentDueDate();

        if (!TextUtils.isEmpty(paymentDueDate)) {

            Calendar paymentDueCalendar = Calendar.getInstance();

            paymentDueCalendar.setTimeInMillis(Long.parseLong(paymentDueDate));

            Calendar currentCalendar = Calendar.getInstance();

            // Default for a due date beyond tomorrow: the formatted due date plus the
            // schedule-payment label; the branches below overwrite both for nearer or past dates.
            messageWrapper[0] = String.format(context.getString(R.string.app_text_x_dayes_after_label), "" + OndotDateUtils.getDateStringByTimeZone(Long.parseLong(paymentDueDate), StringDecryptor.decrypt(62, ""), ""));

            messageWrapper[1] = context.getString(R.string.app_text_schedule_payment_now_label);

            if (currentCalendar.compareTo(paymentDueCalendar) < 0) {

                if (currentCalendar.get(Calendar.MONTH) == paymentDueCalendar.get(Calendar.MONTH) &&
                        currentCalendar.get(Calendar.YEAR) == paymentDueCalendar.get(Calendar.YEAR)) {

                    // Compares calendar days, not elapsed hours, and only within the same month
                    // and year. On the 14th at 23:00 with the due date on the 15th at 00:30, the
                    // result is 14 - 15 = -1, giving the due-tomorrow text.
                    int daysDifference = currentCalendar.get(Calendar.DAY_OF_MONTH) - paymentDueCalendar.get(Calendar.DAY_OF_MONTH);


                    if (daysDifference == -1) {

                        messageWrapper[0] = context.getString(R.string.app_text_carousel_due_tomorrow_label);
                        messageWrapper[1] = context.getString(R.string.app_text_make_payment_now_label);


                    } else if (DateUtils.isSameDay(currentCalendar, paymentDueCalendar)) {

                        // Reached when the due time is later today, since isSameDay ignores the
                        // time of day.
                        messageWrapper[0] = context.getString(R.string.app_text_carousel_due_today_label);
                        messageWrapper[1] = context.getString(R.string.app_text_make_payment_now_label);


                    }


                }


            } else if (currentCalendar.compareTo(paymentDueCalendar) == 0) {
                messageWrapper[0] = context.getString(R.string.app_text_carousel_due_today_label);
                messageWrapper[1] = context.getString(R.string.app_text_make_payment_now_label);
            } else if (currentCalendar.compareTo(paymentDueCalendar) > 0) {

                // A due time earlier today still counts as due today; only a due date on an
                // earlier day is treated as missed.
                if (DateUtils.isSameDay(currentCalendar, paymentDueCalendar)) {

                    messageWrapper[0] = context.getString(R.string.app_text_carousel_due_today_label);
                    messageWrapper[1] = context.getString(R.string.app_text_make_payment_now_label);

                } else {

                    messageWrapper[0] = context.getString(R.string.app_text_carousel_payment_missed_label);
                    messageWrapper[1] = context.getString(R.string.app_text_make_payment_now_label);
                    messageWrapper[2] = StringDecryptor.decrypt(72, "");

                }
            }


        } else {

            messageWrapper[0] = context.getString(R.string.app_text_payment_due);


        }


        return messageWrapper;


    }

}
