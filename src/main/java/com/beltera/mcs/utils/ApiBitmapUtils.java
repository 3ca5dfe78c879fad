package com.beltera.mcs.utils;

import android.content.Context;

import com.beltera.mcs.constants.CbesApiConstants;

/**
 * The bitmaps that the card server's requests carry to say which parts of a record to return.
 */
public class ApiBitmapUtils {

    /** @return the card details' bitmap: the card, its attributes, accounts, capabilities and policies */
    public static int getGetCardDetailsBitmap(Context context) {
        return OnDotApiUtils.getBitmapValue(CbesApiConstants.BITMAP_CARD_INFORMATION, CbesApiConstants.BITMAP_CARD_ATTRIBUTE,
                CbesApiConstants.BITMAP_CARD_LINKED_ACCOUNTS, CbesApiConstants.BITMAP_CARD_CAPABILITY,
                CbesApiConstants.BITMAP_CARD_ALERT_POLICY, CbesApiConstants.BITMAP_CARD_CONTROL_POLICY);
    }
}
