/*
 * Marks a dynamic view as a form action button that can report which kind of action it stands for.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

public interface FormActionButton extends BaseDynamicView
{
    FormActionButtonType getActionButtonType();
}
