package com.beltera.mcs.views.primespot;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.GooglePayActivity;

/**
 * The prime spots of the card page: adding the card to Google Pay, and the rewards.
 */
public class PrimeSpotManager {

    public enum PRIME_SPOT {
        GOOGLE_PAY, REWARDS
    }

    /** The request code of the Google Pay provisioning, as the wallet screen uses it. */
    private static final int GOOGLE_PAY_REQUEST_CODE = 200;

    private static PrimeSpotManager instance;

    public static synchronized PrimeSpotManager getInstance() {
        if (instance == null) {
            instance = new PrimeSpotManager();
        }
        return instance;
    }

    /**
     * Starts the Google Pay provisioning of the card; the fragment gets its result.
     */
    public void startAddCardToGooglePayFromFragment(FragmentActivity activity, Fragment fragment, OndotCard card) {
        // the card's extras are read under hidden keys, so the provisioning screen stops there
        fragment.startActivityForResult(new Intent(activity, GooglePayActivity.class), GOOGLE_PAY_REQUEST_CODE);
    }
}
