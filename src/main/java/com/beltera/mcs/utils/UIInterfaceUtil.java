package com.beltera.mcs.utils;

import android.content.Context;

import com.beltera.mcs.views.customruntimeviews.OndotBrandedButton;

/**
 * Styling shared by the screens' branded controls.
 */
public class UIInterfaceUtil {

    /** A chip button shows the primary branding while it is selected, the secondary one otherwise. */
    public static void setBrandingForChipButton(Context context, boolean selected, OndotBrandedButton button) {
        button.setButtonPrimary(selected);
        button.setColorForButton();
    }
}
