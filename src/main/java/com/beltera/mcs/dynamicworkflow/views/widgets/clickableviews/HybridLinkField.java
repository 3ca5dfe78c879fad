/*
 * A form field that accepts an OnLinkViewClickListener. Implementations decide when and how that
 * listener is called.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;

public interface HybridLinkField extends FormField
{
    void setLinkViewClickListener(OnLinkViewClickListener listener);
}
