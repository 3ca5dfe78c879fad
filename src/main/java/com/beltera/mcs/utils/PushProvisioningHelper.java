package com.beltera.mcs.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.database.DBHandler;
import com.beltera.mcs.database.DBProvider;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.interfaces.OnListTokenListener;
import com.beltera.mcs.model.WalletToken;
import com.beltera.mcs.views.BaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;

import java.util.ArrayList;
import java.util.List;

import wallet.WalletTokenInfo;
import wallet.WalletClient;

/**
 * Keeps the cards that are provisioned to a wallet: each card's reference, last four digits and
 * wallet token reference go to the card attribute table. An instance works for one screen with
 * the device's Google Pay wallet: its id, its tokens and its default card.
 */
public class PushProvisioningHelper {

    private static final String GOOGLE_PAY_PACKAGE = "com.google.android.apps.walletnfcrel";
    /** The request code under which the screen hears whether the card became the default. */
    private static final int REQUEST_SET_DEFAULT = 102;

    /** Whether the card can go into the wallet, and whether it is there already. */
    public interface TokenStatusListener {
        void onTokenStatus(boolean addToGooglePayAvailable, boolean isTokenAlreadyAdded);
    }

    private final Activity activity;
    private final WalletClient wallet = WalletClient.getInstance();
    private final Runnable dataChangedListener;

    public PushProvisioningHelper(Activity activity) {
        this.activity = activity;
        this.dataChangedListener = () -> ((BaseActivity) activity).onGooglePayDataChanged();
    }

    public static void insertCardInfoIntoDatabase(Context context, String cardReference, String cardNumberLast4, String tokenReference) {
        ContentValues values = new ContentValues();
        values.put(DBProvider.CARD_REFERENCE_ID, cardReference);
        values.put("card_last_four", cardNumberLast4);
        values.put("token_reference_id", tokenReference);
        DBHandler.getInstance(context).getWritableDatabase().insert(OndotTables.CARD_ATTRIBUTE.getName(), null, values);
    }

    public static boolean isGooglePayAppInstalled(Context context) {
        return OnDotAppUtils.isAppInstalled(GOOGLE_PAY_PACKAGE, context);
    }

    public void getActiveWalletId(OnCompleteListener<String> listener) {
        wallet.getActiveWalletId().addOnCompleteListener(activity, listener);
    }

    /** Creates the device's wallet; the screen hears of it under the request code. */
    public void createWallet(Activity caller, int requestCode) {
        wallet.createWallet();
        ((BaseActivity) caller).onReceiveActivityResult(requestCode, Activity.RESULT_OK, null);
    }

    public void listTokens(OnListTokenListener listener) {
        wallet.listTokens().addOnCompleteListener(activity, task -> {
            List<WalletToken> tokens = new ArrayList<>();
            if (task.isSuccessful()) {
                for (WalletTokenInfo token : task.getResult()) {
                    tokens.add(new WalletToken(token));
                }
            }
            listener.onListToken(task.isSuccessful(), task.getException(), tokens);
        });
    }

    /** Looks for the card (by its last four digits) among the wallet's tokens. */
    public void getTokenStatusByListTokens(String cardNumber, String pno, TokenStatusListener listener) {
        listTokens((success, error, walletTokens) -> {
            boolean added = false;
            for (WalletToken token : walletTokens) {
                added |= cardNumber != null && token.getFpanLastFour() != null && cardNumber.endsWith(token.getFpanLastFour());
            }
            listener.onTokenStatus(success && !added, added);
        });
    }

    /** Makes the provisioned token the wallet's default card; the screen hears whether it did. */
    public void requestDefaultCard(String provisioningToken, String cardToken, Activity caller) {
        boolean done = wallet.selectDefaultToken(provisioningToken);
        ((BaseActivity) caller).onReceiveActivityResult(REQUEST_SET_DEFAULT, done ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    public void attachGooglePayDataChangedListener() {
        wallet.addDataChangedListener(dataChangedListener);
    }

    public void detachGooglePayDataChangedListener() {
        wallet.removeDataChangedListener(dataChangedListener);
    }
}
