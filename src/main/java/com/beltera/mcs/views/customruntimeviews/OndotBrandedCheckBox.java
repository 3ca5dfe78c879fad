/*
 * Check box that, once a branding configuration is loaded, swaps in a selector drawable and tints
 * it with the app icon color only while checked. Each constructor and each setChecked call reruns
 * updateTint, so the tint follows the checked state.
 */
package com.beltera.mcs.views.customruntimeviews;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.beltera.mcs.R;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;


public class OndotBrandedCheckBox extends AppCompatCheckBox {
    private static final int colorResId = R.color.color_app_icon_image;

    public OndotBrandedCheckBox(Context context) {
        super(context);

        updateTint();
    }

    public OndotBrandedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        updateTint();
    }

    public OndotBrandedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        updateTint();
    }

    /**
     * Returns without touching the drawable when no branding configuration is present, leaving the
     * default check box look. Clearing the filter when unchecked undoes a tint left from an
     * earlier checked state.
     */
    private void updateTint() {
        if((CardAppBrandingConfigManager.getInstance() == null) || (CardAppBrandingConfigManager.getInstance().getAppBrandingConfig() == null)) {
            return;
        }

        setButtonDrawable(ContextCompat.getDrawable(getContext(), R.drawable.checkbox_selector));

        if(isChecked()) {
            getButtonDrawable().setColorFilter(ContextCompat.getColor(getContext(), colorResId), PorterDuff.Mode.SRC_IN);
        } else {
            getButtonDrawable().clearColorFilter();
        }
    }

    /**
     * An ArrayIndexOutOfBoundsException from either step is swallowed, so the tint may then be
     * left unchanged.
     */
    @Override
    public void setChecked(boolean checked) {
        try {
            super.setChecked(checked);

            updateTint();
        } catch(ArrayIndexOutOfBoundsException e) {
            // ignored
        }
    }
}
