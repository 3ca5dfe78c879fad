/*
 * Toggle button whose background switches between on and off drawables on every setChecked call,
 * tinting the on drawable with the app icon color. The constructors add nothing of their own.
 */
package com.beltera.mcs.views.customruntimeviews;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.beltera.mcs.R;


public class OndotBrandedToggleButton extends AppCompatToggleButton {
    private int colorResId = R.color.color_app_icon_image;


    public OndotBrandedToggleButton(Context context) {
        super(context);
    }

    public OndotBrandedToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OndotBrandedToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        if(checked) {
            setBackgroundResource(R.drawable.toggle_on);
            // If setChecked runs while the superclass constructor is still executing, colorResId
            // still reads 0, because field initializers run only after super returns. This
            // restores the default so getColor gets a valid id.
            if(colorResId == 0) {
                colorResId = R.color.color_app_icon_image;
            }

            if(getBackground() != null) {
                getBackground().setTint(ContextCompat.getColor(getContext(), colorResId));
            }
        }
        else {
            setBackgroundResource(R.drawable.toggle_off);
        }


    }
}
