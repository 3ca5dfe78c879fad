/*
 * Image view tinted with the app icon color resource in every constructor, without reading any
 * branding configuration.
 */
package com.beltera.mcs.views.customruntimeviews;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.beltera.mcs.R;


@SuppressLint("AppCompatCustomView")
public class OndotBrandedNormalImageView extends ImageView {
    /**
     * Never reassigned, so every instance gets the same tint.
     */
    private int colorResId = R.color.color_app_icon_image;

    public OndotBrandedNormalImageView(Context context) {
        super(context);

        updateColorFilter();
    }

    public OndotBrandedNormalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        updateColorFilter();
    }

    public OndotBrandedNormalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        updateColorFilter();
    }

    private void updateColorFilter() {
        // SRC_IN keeps the image's alpha and replaces its colors, so the drawable's shape shows in
        // this single color.
        setColorFilter(ContextCompat.getColor(getContext(), colorResId), PorterDuff.Mode.SRC_IN);
    }

    // Reports an empty accessibility class name
    @Override public CharSequence getAccessibilityClassName() { return ""; }
}
