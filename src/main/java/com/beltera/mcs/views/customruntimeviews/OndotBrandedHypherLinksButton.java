/*
 * Button that sets its text color to the hyperlink color from the branding configuration. Each
 * constructor applies the color once, and without a loaded configuration the text color from the
 * theme or layout stays.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;

@SuppressLint("AppCompatCustomView")
public class OndotBrandedHypherLinksButton extends Button {
    public OndotBrandedHypherLinksButton(Context context) {
        super(context);

        updateTextColor();
    }

    public OndotBrandedHypherLinksButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        updateTextColor();
    }

    public OndotBrandedHypherLinksButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        updateTextColor();
    }

    /**
     * Color.parseColor needs a string such as "#RRGGBB" or "#AARRGGBB"; an unparseable configured
     * value throws IllegalArgumentException out of the constructor.
     */
    private void updateTextColor() {
        if((CardAppBrandingConfigManager.getInstance() == null) || (CardAppBrandingConfigManager.getInstance().getAppBrandingConfig() == null)) {
            return;
        }

        CardAppBrandingConfiguration appBrandingConfiguration = CardAppBrandingConfigManager.getInstance().getAppBrandingConfig();

        setTextColor(Color.parseColor(appBrandingConfiguration.getColorHyperlinksText()));
    }
}
