package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The look of the text printed on a card image.
 */
public final class CardIssuanceViewUtils {

    private CardIssuanceViewUtils() {
    }

    /** Card numbers and names are written in a monospace face, as embossed on a card. */
    public static void setCardFontForTextView(Context context, TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.MONOSPACE);
        }
    }
}
