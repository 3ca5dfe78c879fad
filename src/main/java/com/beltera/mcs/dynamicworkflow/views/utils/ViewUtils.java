package com.beltera.mcs.dynamicworkflow.views.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * View helpers of the workflow screens: a label with its sub title, sizes, and the web views.
 */
public final class ViewUtils {
    private static final ViewUtils INSTANCE = new ViewUtils();

    /** TYPE_1 puts the sub title after the label on one line, TYPE_2 on a line of its own. */
    public enum formatterType {
        TYPE_1,
        TYPE_2
    }

    private ViewUtils() {
    }

    public static ViewUtils getInstance() {
        return INSTANCE;
    }

    /** The label followed by its sub title, written smaller. */
    public SpannableString getSpannableString(Context context, formatterType type, String label, String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            return new SpannableString(label == null ? "" : label);
        }
        String separator = type == formatterType.TYPE_2 ? "\n" : " ";
        SpannableString text = new SpannableString(label + separator + subTitle);
        text.setSpan(new RelativeSizeSpan(0.8f), text.length() - subTitle.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static float getScaledPixelValue(int sp, Resources resources) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }

    /** The web view with JavaScript and DOM storage; the platform keeps its cache (cachePath is no longer settable). */
    public WebView initWebView(WebView webView, String cachePath) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        return webView;
    }

    public WebChromeClient getMyWebChromeClient() {
        return new WebChromeClient();
    }
}
