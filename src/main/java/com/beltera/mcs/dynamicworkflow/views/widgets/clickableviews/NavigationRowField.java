/*
 * A form field that accepts an OnNavigationViewClickListener. Implementations decide when and how
 * that listener is called.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnNavigationViewClickListener;

public interface NavigationRowField extends FormField
{
    void setItemClickListener(OnNavigationViewClickListener listener);
}
