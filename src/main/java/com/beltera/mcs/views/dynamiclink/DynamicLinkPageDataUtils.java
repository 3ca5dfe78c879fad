package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.DBProvider;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.view.MySpendActivity;

/**
 * What the dynamic-link page structure tells of a page.
 */
public final class DynamicLinkPageDataUtils {

    private DynamicLinkPageDataUtils() {
    }

    /**
     * Whether a page group holds the links of the named page: a group is named after its page.
     */
    public static boolean isDynamicLinksForPage(String groupName, String pageName) {
        return !TextUtils.isEmpty(pageName) && pageName.equalsIgnoreCase(groupName);
    }

    /** The card of a card reference id, from the cards table; null when the table has no such card. */
    public static OndotCard getOndotCard(String cardReferenceId) {
        Context context = MCSApplicationInstance.getInstance();
        try (Cursor cursor = context.getContentResolver().query(CardsProvider.CONTENT_URI, null,
                DBProvider.CARD_REFERENCE_ID + "=?", new String[]{cardReferenceId}, null)) {
            return cursor != null && cursor.moveToFirst() ? MySpendActivity.getOndotCard(cursor, context) : null;
        }
    }
}
