package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

/**
 * Helper class to save paypal provisioning information in shared preferences.
 */

public class PayPalPushProvisioningHelper {

    private static PayPalPushProvisioningHelper instance;


    /**
     * A convenient instance getter.
     *
     * @return the shared helper instance
     */
    public static PayPalPushProvisioningHelper getInstance() {


        if (null == instance) {
            instance = new PayPalPushProvisioningHelper();
        }


        return instance;


    }

    /**
     * Clears the stored provisioning information.
     *
     * @param context contextual app info
     */
    public void resetValues(Context context) {

        clearPayPalProvisioningInfo(context);
    }

    /**
     * Saves the referral id and the card reference id in shared preferences.
     *
     * @param context contextual app info
     * @param referralId referral id
     * @param cardReferenceId card reference id
     */
    public void savePayPalProvisioningInfo(Context context , String referralId,String cardReferenceId) {

        Context applicationContext = context.getApplicationContext();

        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(StringDecoder.decode("", 649), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();


        editor.putString(StringDecoder.decode("", 105), referralId);

        editor.putString(StringDecoder.decode("", 44), cardReferenceId);
        editor.apply();


    }

    /**
     *
     * @param context  contextual app info
     * @return PayPalProvisioning Information or null if either value is missing
     */
    public PayPalProvisionInfo getPayPalInfo(Context context) {

        Context applicationContext = context.getApplicationContext();

        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(StringDecryptor.decrypt(50, ""), Context.MODE_PRIVATE);


        String cardReferenceId =  sharedPreferences.getString(StringDecryptor.decrypt(2451, ""),null);
        String referralId =  sharedPreferences.getString(StringDecryptor.decrypt(371, ""),null);



        if(TextUtils.isEmpty( cardReferenceId ) || TextUtils.isEmpty( referralId )){
            return null;
        }


        return new PayPalProvisionInfo(cardReferenceId,referralId);





    }

    /**
     * Clears all the shared preference values
     *
     * @param context contextual app info
     */
    public void clearPayPalProvisioningInfo(Context context) {

        Context applicationContext = context.getApplicationContext();

        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(StringDecoder.decode("", 627), 0);

        sharedPreferences.edit()
                .clear()
                .apply();


    }

    /**
     * Model / Helper class for paypal information
     */
    public static class PayPalProvisionInfo {


        String cardReferenceId;
        String referralId;


        public PayPalProvisionInfo(String cardReferenceId, String referralId) {
            this.cardReferenceId = cardReferenceId;
            this.referralId = referralId;
        }


        public String getCardReferenceId() {
            return cardReferenceId;
        }


        public String getReferralId() {
            return referralId;
        }
    }


}
