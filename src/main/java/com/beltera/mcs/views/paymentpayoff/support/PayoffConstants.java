/*
 * Holds string constants for payment frequencies, payment statuses, amount types and transaction
 * types. It also holds two four-element order arrays, built once in the static initializer from
 * StringDecoder.split. The private constructor means the class is used only through its static
 * members.
 */
package com.beltera.mcs.views.paymentpayoff.support;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

/**
 * Class that holds various Constants used by the Payoff Screens
 */

public class PayoffConstants {

    private PayoffConstants() {

    }

    public static final String ONE_TIME = "ONE_TIME";
    public static final String RECURRING = "RECURRING";
    public static final String MONTHLY = "MONTHLY";
    public static final String WEEKLY = "WEEKLY";
    public static final String BI_WEEKLY = "BI_WEEKLY";
    public static final String PROCESSED = "PROCESSED";
    public static final String PROCESSING = "PROCESSING";
    public static final String PENDING = "PENDING";
    public static final String CANCELED = "CANCELED";
    public static final String FAILED = "FAILED";
    public static final String FIXED_AMOUNT = "FIXED_AMOUNT";
    public static final String CURRENT_BALANCE = "CURRENT_BALANCE";
    public static final String STATEMENT_BALANCE = "STATEMENT_BALANCE";
    public static final String MINIMUM_DUE = "MINIMUM_DUE";
    public static final String TXN_TYPE_ADJUSTMENT = "ADJUSTMENT";
    public static final String TXN_TYPE_REVERSAL = "REVERSAL";

    /**
     * Assigned only in the static block and shared by every caller of getOneTimePaymentOrder.
     */
    private static String[] oneTimePaymentOrder;

    private static String[] autoPayOrder;

    static {
        String[] oneTime = new String[4];
        // A fresh key is read from StringDecoder.split before each element is built.
        int key = StringDecoder.split();
        oneTime[0] = StringDecoder.split(key * 3 % key != 0 ? StringDecoder.split("", 111) : "", 51);
        key = StringDecoder.split();
        oneTime[1] = StringDecoder.split(key * 2 % key == 0 ? "" : StringDecoder.split("", 84), 5);
        key = StringDecoder.split();
        oneTime[2] = StringDecoder.split(key * 3 % key != 0 ? StringDecoder.split("", 19) : "@QWTBF]UIMAOAST", 1539);
        key = StringDecoder.split();
        oneTime[3] = StringDecoder.split(key * 4 % key != 0 ? StringDecoder.split("", 83) : "", 4);
        // The field is assigned only after all four elements are filled.
        oneTimePaymentOrder = oneTime;

        String[] autoPay = new String[4];
        key = StringDecoder.split();
        autoPay[0] = StringDecoder.split(key * 4 % key == 0 ? "" : StringDecryptor.equals(73, ""), 765);
        key = StringDecoder.split();
        autoPay[1] = StringDecoder.split(key * 3 % key != 0 ? StringDecoder.split("", 69) : "", 4);
        key = StringDecoder.split();
        autoPay[2] = StringDecoder.split(key * 5 % key == 0 ? "" : StringDecryptor.equals(73, ""), 191);
        key = StringDecoder.split();
        autoPay[3] = StringDecoder.split(key * 4 % key == 0 ? "" : StringDecoder.split("", 93), 44);
        autoPayOrder = autoPay;
    }

    /**
     * Returns the stored array itself, so a change a caller makes to an element is seen by every
     * later caller.
     */
    public static String[] getOneTimePaymentOrder() {
        return oneTimePaymentOrder;
    }

    /**
     * Like getOneTimePaymentOrder, this returns the shared array without copying it.
     */
    public static String[] getAutoPayOrder() {
        return autoPayOrder;
    }
}
