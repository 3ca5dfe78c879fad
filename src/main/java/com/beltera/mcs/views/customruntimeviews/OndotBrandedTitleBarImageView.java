/*
 * Image view tinted with the title-bar image color, or with the title background color when its
 * defaultBrandingIVColors layout attribute contains a particular token. The attribute-reading
 * constructors decide colorResId first and only then apply the filter, so the choice takes effect
 * at construction.
 */
package com.beltera.mcs.views.customruntimeviews;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;


@SuppressLint("AppCompatCustomView")
public class OndotBrandedTitleBarImageView extends ImageView {
    private int colorResId = R.color.color_title_bar_image;

    public OndotBrandedTitleBarImageView(Context context) {
        // No attributes are read here, so the default title-bar color is always used.
        super(context);
        updateColorFilter();
    }

    public OndotBrandedTitleBarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readStyleAttributes(context, attrs);

        updateColorFilter();
    }

    /**
     * A missing attribute gives null text and keeps the default color; a NullPointerException
     * raised while reading is caught with the same result.
     */
    private void readStyleAttributes(Context context, AttributeSet attrs) {
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OndotBrandedTitleBarImageView);
            String text = a.getString(R.styleable.OndotBrandedTitleBarImageView_defaultBrandingIVColors);
            if(text != null) {
                int split = StringDecoder.split();
                // The token to look for is produced at runtime through StringDecoder.split, and
                // the match is a plain substring test on the attribute text.
                if(text.contains(StringDecoder.split(split * 2 % split == 0 ? "`kiiuW}c\u007f`hQmqrytfzcy|" : StringDecryptor.equals(26, "+,.3-/.94-52>"), 3)))
                {
                    colorResId = R.color.color_title_background;
                }
            }
        } catch(NullPointerException e) {
            // ignored
        }
    }

    public OndotBrandedTitleBarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readStyleAttributes(context, attrs);

        updateColorFilter();
    }

    private void updateColorFilter() {
        setColorFilter(ContextCompat.getColor(getContext(), colorResId), PorterDuff.Mode.SRC_IN);
    }
}
