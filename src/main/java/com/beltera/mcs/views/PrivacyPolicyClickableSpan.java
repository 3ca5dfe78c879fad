/*
 * Clickable link span that opens the privacy policy in WebViewActivity. onClick looks up the
 * default group's assets for one category through AssetsSingleton. It passes the page URL as an
 * extra: the base URL plus the asset entry when the assets hold the expected key, otherwise a URL
 * from getBaseURLBuilt. A title extra follows, then the activity starts. updateDrawState draws the
 * link text without an underline.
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

class PrivacyPolicyClickableSpan extends ClickableSpan {
    final LoginActivity loginActivity;
    public PrivacyPolicyClickableSpan(LoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.loginActivity.getApplicationContext(), WebViewActivity.class);
        String digits = "0";
        int flag = Integer.parseInt("0");
        String fallbackDigits = "0";
        Context context = null;
        String nextDigits;
        int step;
        Context activityContext;
        if (flag != 0) {
            nextDigits = "0";
            step = 10;
            intent = null;
            activityContext = null;
        } else {
            activityContext = this.loginActivity;
            nextDigits = "0";
            step = 3;
        }
        int cipherKey = 0;
        String groupId;
        if (step != 0) {
            // The group id comes from the app_default_group_id resource, so the asset lookup
            // always targets the app's default group.
            groupId = activityContext.getApplicationContext().getString(R.string.app_default_group_id);
            nextDigits = "0";
            step = 0;
        } else {
            step += 14;
            groupId = null;
        }
        PrivacyPolicyClickableSpan span;
        AssetsSingleton assetsSingleton;
        if (Integer.parseInt(nextDigits) != 0) {
            step += 14;
            groupId = null;
            span = null;
            fallbackDigits = nextDigits;
            assetsSingleton = null;
        } else {
            assetsSingleton = AssetsSingleton.getSharedInstance();
            step += 3;
            span = this;
        }
        if (step != 0) {
            context = span.loginActivity.getApplicationContext();
            step = 0;
            // cipherKey starts at 34 here and has 102 added below, so the category string is
            // produced with key 136.
            cipherKey = 34;
        } else {
            step += 7;
            digits = fallbackDigits;
        }
        int secondFlag = Integer.parseInt(digits);
        int factor = 5;
        int seed = 1;
        int nextStep;
        if (secondFlag != 0) {
            nextStep = step + 10;
            cipherKey = 1;
        } else {
            cipherKey += 102;
            nextStep = step + 5;
        }
        int divisor;
        if (nextStep != 0) {
            seed = StringDecryptor.equals();
            divisor = seed;
        } else {
            divisor = 1;
            factor = 1;
        }
        // The lookup may return null; the block below then falls back to the built URL.
        Map assetsForCategoryWithGroupId = assetsSingleton.getAssetsForCategoryWithGroupId(context,
                StringDecryptor.equals(cipherKey,
                seed * factor % divisor == 0 ? ""
                : StringDecryptor.equals(105,
                "")),
                groupId);
        // Prefer the page from the group's assets, else build the URL from the base URL.
        putUrl: {
            if (assetsForCategoryWithGroupId != null) {
                seed = StringDecryptor.equals();
                if (assetsForCategoryWithGroupId.containsKey(StringDecryptor.equals(52,
                        seed * 3 % seed != 0
                        ? StringDecoder.split("", 64) : ""))) {
                    seed = StringDecryptor.equals();
                    String extraName = StringDecryptor.equals(48,
                            seed * 3 % seed == 0 ? ""
                            : StringDecryptor.equals(47, ""));
                    // The asset value is appended to getBaseURL(), so it is expected to be a path
                    // relative to the base URL.
                    StringBuilder url = new StringBuilder().append(this.loginActivity.getBaseURL());
                    seed = StringDecryptor.equals();
                    intent.putExtra(extraName,
                            url.append(assetsForCategoryWithGroupId.get(StringDecryptor.equals(27,
                            seed * 2 % seed != 0
                            ? StringDecryptor.equals(3, "") : ""))
                            .toString()).toString());
                    break putUrl;
                }
            }
            seed = StringDecryptor.equals();
            // The fallback uses an extra name produced separately from the one in the asset
            // branch.
            String extraName = StringDecryptor.equals(3,
                    seed * 5 % seed != 0
                    ? StringDecryptor.equals(101, "") : "");
            seed = StringDecryptor.equals();
            intent.putExtra(extraName,
                    this.loginActivity.getBaseURLBuilt(StringDecryptor.equals(177,
                    seed * 5 % seed == 0 ? ""
                    : StringDecryptor.equals(21, ""))));
        }
        seed = StringDecryptor.equals();
        // The title shown by the web view is the localized privacy policy title resource.
        intent.putExtra(StringDecryptor.equals(165,
                seed * 4 % seed == 0 ? ""
                : StringDecryptor.equals(45,
                "")),
                this.loginActivity.getString(R.string.app_privacypolicy_privacyPolicyTitle_text));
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
