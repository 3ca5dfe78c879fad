package com.beltera.mcs.utils;

import android.content.ContentValues;
import android.content.Context;

import com.beltera.mcs.database.DBHandler;
import com.beltera.mcs.database.DBProvider;
import com.beltera.mcs.database.OndotTables;

/**
 * Keeps the cards that are provisioned to a wallet: each card's reference, last four digits and
 * wallet token reference go to the card attribute table.
 */
public class PushProvisioningHelper {

    private static final String GOOGLE_PAY_PACKAGE = "com.google.android.apps.walletnfcrel";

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
}
