/*
 * Loads the branded card-front image into an ImageView. The branding URL for the card-front string
 * resource is resolved through AssetsSingleton, and the bitmap is then fetched from the hosting
 * BaseActivity.
 */
package com.beltera.mcs.views.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.views.BaseActivity;

public final class CardImageUtils {

    private CardImageUtils() {

    }

    public static void setCardFrontImage(Context context, ImageView img_card) {
        String strCardFrontURL = AssetsSingleton.getSharedInstance().getBrandingUrl(context, context.getString(R.string.app_cards_cardImageFront_value), null);
        // The context must be a BaseActivity or this cast throws ClassCastException. A null bitmap
        // or a null view leaves the ImageView unchanged.
        Bitmap imgFrontBmp = ((BaseActivity) context).getBrandingImages(strCardFrontURL);
        if (img_card != null && imgFrontBmp != null) {
            img_card.setImageBitmap(imgFrontBmp);
        }
    }
}
