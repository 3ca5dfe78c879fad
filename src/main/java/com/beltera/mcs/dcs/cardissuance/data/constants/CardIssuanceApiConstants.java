/*
 * Holds the status values the card issuance API uses: the string code for success, the status
 * names, integer outcome codes from 100 to 106, and the two issuance policy names. The success
 * code is the string "0", not an int, so compare it with equals.
 */
package com.beltera.mcs.dcs.cardissuance.data.constants;

public class CardIssuanceApiConstants {

    //
    // API RESPONSE STATUS CODE
    //
    public static final String API_STATUS_CODE_SUCCESS      = "0";

    //API status
    public static final String API_STATUS_SUCCESS           = "SUCCESS";
    public static final String API_STATUS_PENDING           = "PENDING";
    public static final String API_STATUS_DENIED            = "DENIED";

    //bll status
    public static final int NOT_PRIMARY_USER                = 100;
    public static final int DUPLICATE_CARD                  = 101;
    public static final int INVALID_DOB                     = 102;
    public static final int INVALID_SSN                     = 103;
    public static final int INVALID_OTP                     = 104;
    public static final int MAXIMUM_RETRY                   = 105;
    public static final int EXPIRED_OTP                     = 106;

    public static final String CARD_ISSUANCE_POLICY_SINGLE  = "Single";
    public static final String CARD_ISSUANCE_POLICY_DUAL    = "Dual";
}
