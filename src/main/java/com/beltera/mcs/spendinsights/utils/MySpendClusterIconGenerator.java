/*
 * Converts a drawable into a square, semi-transparent bitmap descriptor for map cluster markers.
 * setDrawable must run first, since makeIcon returns null until a bitmap has been stored.
 */
package com.beltera.mcs.spendinsights.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class MySpendClusterIconGenerator {

    private Bitmap bitmap;

    public BitmapDescriptor makeIcon(final int iconSize) {
        if (bitmap == null) {
            return null;
        }
        // Scales the stored bitmap to iconSize by iconSize without filtering, so a non-square
        // drawable is stretched.
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, false));
    }

    public void setDrawable(final Drawable drawable) {
        // An alpha of 102 out of 255 gives about 40% opacity; it changes the caller's drawable
        // itself.
        drawable.setAlpha(102);//sets the image transparency
        bitmap = drawableToBitmap(drawable);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Because setDrawable sets the alpha to 102 first, its drawables always take the canvas
        // path below.
        if (drawable instanceof BitmapDrawable && drawable.getAlpha() == 255) {//the raw bitmap holds no alpha set on the drawable
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Clamping to 1 keeps Bitmap.createBitmap from failing on a zero or negative size.
        int width = Math.max(1, drawable.getIntrinsicWidth());//-1 when the drawable has no intrinsic size
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
