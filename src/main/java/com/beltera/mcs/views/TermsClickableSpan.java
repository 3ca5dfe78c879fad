/*
 * Clickable link span that opens the terms and conditions in WebViewActivity, built the same way
 * as the privacy policy span. onClick reads the default group's assets for one category from
 * AssetsSingleton. The URL extra is the base URL plus the asset entry when the expected key is
 * present, else a URL built from a fixed path by getBaseURLBuilt. It adds the terms title extra
 * and starts the activity.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

class TermsClickableSpan extends ClickableSpan {
    final LoginActivity loginActivity;
    public TermsClickableSpan(LoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.loginActivity.getApplicationContext(), WebViewActivity.class);
        int flag = Integer.parseInt("0");
        Context context = null;
        int step;
        String digits;
        Context activityContext;
        if (flag != 0) {
            step = 14;
            digits = "0";
            intent = null;
            activityContext = null;
        } else {
            activityContext = this.loginActivity;
            digits = "0";
            step = 6;
        }
        String groupId;
        int nextStep;
        if (step != 0) {
            // The asset lookup is scoped to the group named by the app_default_group_id resource.
            groupId = activityContext.getApplicationContext().getString(R.string.app_default_group_id);
            nextStep = 0;
            digits = "0";
        } else {
            nextStep = step + 5;
            groupId = null;
        }
        int lastStep;
        AssetsSingleton assetsSingleton;
        TermsClickableSpan span;
        if (Integer.parseInt(digits) != 0) {
            lastStep = nextStep + 6;
            groupId = null;
            assetsSingleton = null;
            span = null;
        } else {
            assetsSingleton = AssetsSingleton.getSharedInstance();
            lastStep = nextStep + 4;
            span = this;
        }
        int seed;
        if (lastStep != 0) {
            context = span.loginActivity.getApplicationContext();
            seed = StringDecoder.split();
        } else {
            seed = 1;
        }
        String category;
        if (seed * 5 % seed != 0) {
            category = StringDecoder.split("", 21);
        } else {
            category = "";
        }
        // The category name is produced by StringDecoder.split with key 7; a null result sends
        // control to the fallback URL.
        Map assetsForCategoryWithGroupId = assetsSingleton.getAssetsForCategoryWithGroupId(context,
                Integer.parseInt("0") == 0 ? StringDecoder.split(category, 7) : category, groupId);
        // Prefer the page from the group's assets, else build the URL from the base URL.
        putUrl: {
            if (assetsForCategoryWithGroupId != null) {
                seed = StringDecoder.split();
                if (assetsForCategoryWithGroupId.containsKey(StringDecoder.split(seed * 3 % seed == 0
                        ? "" : StringDecoder.split("", 107), 3))) {
                    seed = StringDecoder.split();
                    String extraName = StringDecoder.split(seed * 3 % seed == 0 ? ""
                            : StringDecryptor.equals(44, ""), -16);
                    // getBaseURL() is the prefix and the asset value is appended to form the full
                    // page address.
                    StringBuilder url = new StringBuilder().append(this.loginActivity.getBaseURL());
                    seed = StringDecoder.split();
                    intent.putExtra(extraName,
                            url.append(assetsForCategoryWithGroupId.get(StringDecoder.split(seed * 2
                            % seed != 0 ? StringDecoder.split("", 6) : "", 77))
                            .toString()).toString());
                    break putUrl;
                }
            }
            seed = StringDecoder.split();
            String extraName = StringDecoder.split(seed * 2 % seed != 0
                    ? StringDecoder.split("", 30) : "", 166);
            seed = StringDecoder.split();
            // getBaseURLBuilt receives only a path and returns the complete URL, so this branch
            // needs no asset data.
            intent.putExtra(extraName,
                    this.loginActivity.getBaseURLBuilt(StringDecoder.split(seed * 4 % seed != 0
                    ? StringDecoder.split("", 93) : "", 4)));
        }
        seed = StringDecoder.split();
        // The web view title comes from the localized terms and conditions title resource.
        intent.putExtra(StringDecoder.split(seed * 5 % seed != 0
                ? StringDecoder.split("", 37) : "", 6),
                this.loginActivity.getString(R.string.app_terms_termsAndConditionTitle_text));
        this.loginActivity.startActivity(intent);
    }
    @Override
    public void updateDrawState(TextPaint textPaint) {
        try {
            textPaint.setUnderlineText(false);
            textPaint.setHinting(0);
        } catch (LoginActivity$NullPointerException unused) {
        }
    }
}
