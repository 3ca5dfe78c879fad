/*
 * Button whose background and text color follow the app branding configuration when one is loaded.
 * Three flags choose the styling: primary, secondary without a border, or secondary on a white
 * background. The two-argument constructor reads these flags from layout attributes before the
 * first styling pass. setColorForButton does all the styling from the flags, while the setters
 * only store values, so a caller that changes a flag must call it again to see the change.
 */
package com.beltera.mcs.views.customruntimeviews;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import com.beltera.mcs.R;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;


@SuppressLint("AppCompatCustomView")
public class OndotBrandedButton extends Button {
    /**
     * These flags are read by setColorForButton; all start false, which gives the default
     * secondary look.
     */
    private boolean buttonPrimary = false;
    private boolean secondaryNoBorderInDarkMode = false;
    private boolean secondaryWithWhiteBg = false;

    public boolean isButtonPrimary() {
        return buttonPrimary;
    }

    public void setButtonPrimary(boolean buttonPrimary) {
        try {
            this.buttonPrimary = buttonPrimary;
        } catch(Exception e) {
            // ignored
        }
    }

    public OndotBrandedButton(Context context) {
        super(context);

        // Update Text Color
        setColorForButton();
    }

    public OndotBrandedButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The flags must be set before setColorForButton runs below, because it reads them; a
        // missing attribute falls back to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OndotBrandedButton);
        // Update Property value
        setButtonPrimary(typedArray.getBoolean(R.styleable.OndotBrandedButton_isButtonPrimary, false));
        setSecondaryButtonNoBorderInDarkMode(typedArray.getBoolean(R.styleable.OndotBrandedButton_secondaryButtonNoBorderInDarkMode, false));
        setSecondaryButtonWithWhiteBg(typedArray.getBoolean(R.styleable.OndotBrandedButton_secondaryButtonWithWhiteBg, false));

        // Returns the styled-attribute array for reuse, as TypedArray requires once reading is
        // done.
        typedArray.recycle();

        // Update background color
        setColorForButton();
    }

    /**
     * Reads no attributes, so all three flags keep their false defaults and the button is styled
     * as a plain secondary.
     */
    public OndotBrandedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Update background color
        setColorForButton();
    }



    /**
     * Without a branding configuration, only the white-background secondary case changes anything,
     * and any other look is left as it was. With a configuration, primary buttons take both colors
     * from it. Secondary buttons pick a drawable where no-border wins over white background; for
     * example, both flags true gives the no-border selector. Color.parseColor throws
     * IllegalArgumentException if a configured color string cannot be parsed.
     */
    public void setColorForButton() {
        if((CardAppBrandingConfigManager.getInstance() == null) || (CardAppBrandingConfigManager.getInstance().getAppBrandingConfig() == null)) {
            if(!isButtonPrimary() && secondaryWithWhiteBg) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.secondary_button_selector_white_bg));
            }

            return;
        }

        CardAppBrandingConfiguration appBrandingConfiguration = CardAppBrandingConfigManager.getInstance().getAppBrandingConfig();

        if(isButtonPrimary()) {
            setBackgroundColor(Color.parseColor(appBrandingConfiguration.getColorPrimaryButtonBackground()));
            setTextColor(Color.parseColor(appBrandingConfiguration.getColorPrimaryButtonText()));
        }
        else {
            // Background color
            if(secondaryNoBorderInDarkMode) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.secondary_button_selector_no_border));
            }
            else if (secondaryWithWhiteBg) {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.secondary_button_selector_white_bg));
            }
            else {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.secondary_button_selector));
            }

            // Update Text Color
            setTextColor(Color.parseColor(appBrandingConfiguration.getColorPrimaryButtonBackground()));
        }
    }

    public void setSecondaryButtonNoBorderInDarkMode(boolean secondaryNoBorderInDarkMode) {
        try {
            this.secondaryNoBorderInDarkMode = secondaryNoBorderInDarkMode;
        } catch(Exception e) {
            // ignored
        }
    }

    public void setSecondaryButtonWithWhiteBg(boolean secondaryWithWhiteBg) {
        try {
            this.secondaryWithWhiteBg = secondaryWithWhiteBg;
        } catch(Exception e) {
            // ignored
        }
    }
}
