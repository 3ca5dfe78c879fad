/*
 * Decodes a cached image file and hands the bitmap to a callback. The caller executes the task
 * with a file path, the background step reads and downsamples the bytes, and the post-execute step
 * passes the result, possibly null, to the listener.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.beltera.mcs.dcs.cardissuance.utils.BitmapUtil;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.io.File;

public class OptimiseImage extends OnDotAsyncTask<String, Void, Bitmap> {

    public interface OnImageProcessed {
        void imageProcessed(Bitmap bitmap);
    }

    OnImageProcessed listener;
    Activity activity;

    public OptimiseImage(Activity activity, OnImageProcessed listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Bitmap doInBackground(String... params) {
        // Only the first argument is used, as the cache file path.
        return decodeScaledBitmap(params[0]);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // The listener runs before the superclass step and receives null when the path is empty or
        // the file could not be read.
        listener.imageProcessed(bitmap);
        super.onPostExecute(bitmap);
    }

    /**
     * Reads the cached image file and decodes it downsampled to about 620x620.
     *
     * @param encodedImageString path of the cached image file
     * @return the decoded bitmap, or null if the image cannot be read
     */
    private static Bitmap decodeScaledBitmap(String encodedImageString) {

        if (TextUtils.isEmpty(encodedImageString)) {
            return null;
        }
        byte[] bytes = null;
        try {
            bytes = OnDotFileSystemUtils.readImageFromCache(new File(encodedImageString));
        } catch (Exception e) {
            // A read failure is only logged; bytes stays null and the method returns null below.
            MCSLogger logger = new MCSLogger();
            logger.error(StringDecryptor.decrypt(23, ""), e.getMessage());
        }
        if (bytes == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode fills only outWidth and outHeight, so the sample size is chosen without
        // allocating pixels. The flag must be cleared before the second decode, which would
        // otherwise return no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = BitmapUtil.calculateInSampleSize(options, 620f, 620f);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

    }
}
