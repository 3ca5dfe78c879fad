package com.beltera.mcs.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

/**
 * Text helpers of the SDK's screens.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /** Shows the text with each occurrence of the mark (such as a registered sign) raised and smaller. */
    public static void setSuperScript(TextView textView, String text, String mark) {
        SpannableString spannable = new SpannableString(text);
        for (int start = text.indexOf(mark); start >= 0 && !mark.isEmpty(); start = text.indexOf(mark, start + mark.length())) {
            spannable.setSpan(new SuperscriptSpan(), start, start + mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(0.6f), start, start + mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
