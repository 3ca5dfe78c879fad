/*
 * Decides which digital wallet sections of a card screen are visible. It stores the Activity
 * passed to initDigitalWalletUiSection in a shared instance and uses it to fetch SystemConfig and
 * CardSupportedConfig. That call must therefore come before isCardFreeCashFeatureAvailable or any
 * populate method that uses it. The card-free cash and PayPal methods hide their layout first and
 * show it only when their condition holds.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

/**
 * This class represents digital wallet UI
 */

public class DigitalWalletUiHelper {

    /**
     * Stays null until initDigitalWalletUiSection is called.
     */
    private Activity activity;
    private static DigitalWalletUiHelper instance;


    public static synchronized DigitalWalletUiHelper getInstance() {
        if (instance == null) {
            instance = new DigitalWalletUiHelper();
        }
        return instance;
    }

    public DigitalWalletUiHelper() {
    }

    /**
     * The section is shown when the card is wallet-eligible, PayPal-eligible, or card-free cash is
     * available.
     */
    public boolean doShowDigitalWalletSection(OndotCard card,boolean fromCashTransfer){
        return  card.isEligibleWallet() || card.isPayPalEligible() || isCardFreeCashFeatureAvailable(fromCashTransfer);
    }

    public void initDigitalWalletUiSection(Activity activity) {
        try {
            this.activity = activity;
        } catch (IOException e) {
        }
    }

    /**
     * Returns true only when the call is not from a cash transfer and the feature is enabled in
     * both the system config and the card-supported config. A fromCashTransfer value of true
     * always gives false.
     */
    public boolean isCardFreeCashFeatureAvailable(boolean fromCashTransfer){
        if (!fromCashTransfer) {
            SystemConfig systemConfig = null;
            int systemSeed = 1;
            if (Integer.parseInt("0") == 0) {
                systemConfig = SystemConfig.getSharedInstance(activity);
                systemSeed = StringDecoder.split();
            }
            if (systemConfig.isFeatureEnable(StringDecoder.split((systemSeed*2%systemSeed!=0?StringDecoder.split("", 95):""), 1845))) {
                CardSupportedConfig cardConfig = null;
                int cardSeed = 1;
                if (Integer.parseInt("0") == 0) {
                    cardConfig = CardSupportedConfig.getSharedInstance(activity);
                    cardSeed = StringDecoder.split();
                }
                if (cardConfig.isFeatureEnable(StringDecoder.split((cardSeed*4%cardSeed==0?"":StringDecryptor.equals(71, "")), 1763))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void populateCardFreeCashUi(LinearLayout cardFreeCashUi,boolean fromCashTransfer){
        // Hiding first means a reused layout does not stay visible when the feature is
        // unavailable.
        cardFreeCashUi.setVisibility(View.GONE);
        if(isCardFreeCashFeatureAvailable(fromCashTransfer)){
            cardFreeCashUi.setVisibility(View.VISIBLE);
        }
    }

    public void populatePayPalUi(OndotCard ondotCard,LinearLayout payPalWallet){
        payPalWallet.setVisibility(View.GONE);
        if(ondotCard.isPayPalEligible()) {
            payPalWallet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the wallet section when doHidDigitalApps is set, shows it otherwise
     */
    public void populateWalletUi(LinearLayout digitalWalletUi, boolean doHidDigitalApps) {
        try{
            if (doHidDigitalApps) {
                digitalWalletUi.setVisibility(View.GONE);
            } else {
                digitalWalletUi.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
        }

    }


}
