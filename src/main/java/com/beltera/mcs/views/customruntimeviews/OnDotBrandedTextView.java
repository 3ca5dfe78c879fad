package com.beltera.mcs.views.customruntimeviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;

/**
 * A text link in the app's branded hyperlink colour.
 */
@SuppressLint("AppCompatCustomView")
public class OnDotBrandedTextView extends TextView {
    public OnDotBrandedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        updateTextColor();
    }

    private void updateTextColor() {
        if ((CardAppBrandingConfigManager.getInstance() == null) || (CardAppBrandingConfigManager.getInstance().getAppBrandingConfig() == null)) {
            return;
        }

        CardAppBrandingConfiguration appBrandingConfiguration = CardAppBrandingConfigManager.getInstance().getAppBrandingConfig();

        setTextColor(Color.parseColor(appBrandingConfiguration.getColorHyperlinksText()));
    }
}
