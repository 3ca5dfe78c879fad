/*
 * Image view tinted with the app text color, or with a separate dark-mode color when DeviceUtils
 * reports dark mode at construction time.
 */
package com.beltera.mcs.views.customruntimeviews;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.DeviceUtils;


@SuppressLint("AppCompatCustomView")
public class OndotBrandedTextImageView extends ImageView {
    int colorResId = R.color.color_app_text;

    public OndotBrandedTextImageView(Context context) {
        super(context);

        updateColorFilter();
    }

    public OndotBrandedTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        updateColorFilter();
    }

    public OndotBrandedTextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        updateColorFilter();
    }

    private void updateColorFilter() {
        // Dark mode is checked once per construction, so an existing view keeps its tint after a
        // theme change. The field is per instance, so switching it here affects only this view.
        if(DeviceUtils.isDarkModeEnabled(getContext())) {
            colorResId = R.color.text_image_dark_mode_color;
        }

        setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), colorResId), PorterDuff.Mode.SRC_IN));
    }
}
