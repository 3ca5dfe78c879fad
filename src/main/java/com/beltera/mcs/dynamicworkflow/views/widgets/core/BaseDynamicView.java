/*
 * The common contract for every dynamically built form element: it can hand back its Android View.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.core;

import android.view.View;

public interface BaseDynamicView
{
    public View getView();
}
