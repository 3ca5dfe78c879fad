/*
 * Handles the result of loading the header image on the transaction details screen. On failure it
 * stops the header shimmer, removes its shimmer, passes false to the fragment's
 * setContentVisibleSafely and paints the shimmer layout with a colour parsed from a decoded
 * string. On success it stops and clears the shimmer only if it is still running. Both paths reach
 * the fragment's views through its static accessors and the fragment given at construction.
 */
package com.beltera.mcs.views.transaction;

import android.graphics.Color;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback {
    final TransactionDetailsFragment detailsFragment;

    public ImageLoadCallback(TransactionDetailsFragment transactionDetailsFragment) {
        this.detailsFragment = transactionDetailsFragment;
    }

    @Override
    public void onError(Exception exc) {
        TransactionDetailsFragment fragment = this.detailsFragment;
        String str = "0";
        int parseInt = Integer.parseInt("0");
        String str2 = "16";
        View view = null;
        String str3;
        ImageLoadCallback imageLoadCallback;
        int i;
        // Integer.parseInt("0") is 0, so the else branch runs: the shimmer stops, i becomes 2, and
        // imageLoadCallback is this.
        if (parseInt != 0) {
            i = 8;
            str3 = "0";
            imageLoadCallback = null;
        } else {
            TransactionDetailsFragment.getHeaderShimmer(fragment).stopShimmer();
            i = 2;
            imageLoadCallback = this;
            str3 = "16";
        }
        int i2 = 0;
        ShimmerFrameLayout shimmerFrameLayout;
        // i is 2, so the shimmer layout is fetched, and i and str3 are reset to 0 and "0".
        if (i != 0) {
            shimmerFrameLayout = TransactionDetailsFragment.getHeaderShimmer(imageLoadCallback.detailsFragment);
            str3 = "0";
            i = 0;
        } else {
            i += 5;
            shimmerFrameLayout = null;
        }
        ImageLoadCallback imageLoadCallback2;
        // str3 parses to 0, so the shimmer is removed, i becomes 7, and imageLoadCallback2 is
        // this.
        if (Integer.parseInt(str3) != 0) {
            i += 13;
            imageLoadCallback2 = null;
        } else {
            shimmerFrameLayout.setShimmer(null);
            i += 7;
            imageLoadCallback2 = this;
            str3 = "16";
        }
        // i is 7, so the content is set to not visible and str3 goes back to "0".
        if (i != 0) {
            TransactionDetailsFragment.setContentVisibleSafely(imageLoadCallback2.detailsFragment, false);
            str3 = "0";
        } else {
            i2 = i + 7;
        }
        // str3 parses to 0, so view is the header shimmer and i2 becomes 0 + 11 = 11.
        if (Integer.parseInt(str3) != 0) {
            i2 += 12;
            str2 = str3;
        } else {
            view = TransactionDetailsFragment.getHeaderShimmer(this.detailsFragment);
            i2 += 11;
        }
        int i3 = 1;
        int i4;
        // i2 is 11, so i4 is 17 and str stays "0".
        if (i2 != 0) {
            i4 = 17;
        } else {
            i4 = 1;
            str = str2;
        }
        int i5;
        int i6;
        // str parses to 0, so i3 and i6 take StringDecryptor.key() and i5 is 4.
        if (Integer.parseInt(str) != 0) {
            i5 = 1;
            i6 = 1;
        } else {
            i3 = StringDecryptor.key();
            i5 = 4;
            i6 = i3;
        }
        // The ternary picks one of two encoded strings to decode with i4; the result must be a
        // colour string Color.parseColor accepts, or it throws IllegalArgumentException.
        view.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(i4,
                i3 * i5 % i6 != 0 ? StringDecryptor.decrypt(86, "\ud86b\udf1a") : "2\"#$%&'()")));
    }

    @Override
    public void onSuccess() {
        // Acts only while the shimmer still runs, so a repeated success call leaves a stopped
        // shimmer alone.
        if (TransactionDetailsFragment.getHeaderShimmer(this.detailsFragment).isShimmerStarted()) {
            TransactionDetailsFragment.getHeaderShimmer(this.detailsFragment).stopShimmer();
            TransactionDetailsFragment.getHeaderShimmer(this.detailsFragment).setShimmer(null);
        }
    }
}
