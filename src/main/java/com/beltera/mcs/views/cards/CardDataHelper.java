package com.beltera.mcs.views.cards;

import android.content.Context;
import android.database.Cursor;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.database.CardsProvider;

/**
 * Reads the card list that the card-list sync stored. The stored rows are the cards the user
 * manages (the sync leaves the hidden ones out), so any row is a managed card.
 */
public class CardDataHelper {

    private CardDataHelper() {
    }

    public static int getCardsCount(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CardsProvider.CONTENT_URI, null, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    public static boolean isManageCardPresent() {
        Context context = MCSApplicationInstance.getInstance();
        return context != null && getCardsCount(context) > 0;
    }
}
