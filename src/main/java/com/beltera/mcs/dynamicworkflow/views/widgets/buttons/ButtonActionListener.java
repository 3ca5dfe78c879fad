/*
 * Callback that action buttons use to report a click, together with the button's action type.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import android.view.View;

public interface ButtonActionListener
{
    void onActionButtonClicked(View view, FormActionButtonType actionButtonType);
}
