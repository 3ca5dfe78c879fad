/*
 * Shows the card issuer's logo from an image already cached on the device. setCardIssuerLogo asks
 * AssetsSingleton for the bank-logo branding URL of the default group. decodeCachedBitmap reads
 * the bytes of that URL's cache file, which sits in an app-named folder of the internal files
 * directory. It decodes them in two passes into a bitmap sampled down toward the card width; a
 * miss or read failure yields null and the view is left untouched.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dcs.cardissuance.utils.BitmapUtil;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotFileSystemUtils;

import java.io.File;

public class DcsImageUtils {
    private static Bitmap decodeCachedBitmap(Context context, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl))
            return null;
        File path = new File(context.getFilesDir(), context.getResources().getString(R.string.app_appName_value));
        byte[] data = null;
        try {
            data = OnDotFileSystemUtils.readImageFromCache(cacheFileFor(path, imageUrl));
        } catch (Exception e) {
            int key;
            // A failed read is only logged with the exception message; data stays null, so the
            // method returns null.
            new MCSLogger().error(StringDecoder.split((key = StringDecoder.split()) * 3 % key != 0
                    ? StringDecoder.split("$'}v|u{y{qt.{vj4c67oc`k:`c8oie!q \"~ #t-", 66) : "c`rEzhdoeciF}puvg",
                    4), e.getMessage());
        }
        if (data == null)
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, so the full image is not allocated
        // before the sample size is known.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = BitmapUtil.calculateInSampleSize(options, context.getResources().getDimension(R.dimen.card_width), context.getResources().getDimension(R.dimen.card_width));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    // The cached file is named after the hash of the image URL.
    private static File cacheFileFor(File dir, String url) {
        if (dir == null || url == null) return null;

        try {
            // The name is the decimal String.hashCode of the URL, which can be negative, so URLs
            // with equal hashes map to one file.
            String fileName = String.valueOf(url.hashCode());
            return new File(dir, fileName);

        } catch (CacheFileException e) {
            return null;
        }
    }

    public static void setCardIssuerLogo(Context context, ImageView cardIssuerLogoImageView) {
        String groupId = context.getString(R.string.app_default_group_id);
        Bitmap logo = decodeCachedBitmap(context, AssetsSingleton.getSharedInstance()
                .getBrandingUrl(context, context.getString(R.string.app_cards_cardBankLogo_value), groupId));

        if (cardIssuerLogoImageView == null || logo == null)
            return;
        cardIssuerLogoImageView.setImageBitmap(logo);
    }
}
