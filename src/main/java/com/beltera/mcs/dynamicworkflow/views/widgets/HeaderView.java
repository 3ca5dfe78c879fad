package com.beltera.mcs.dynamicworkflow.views.widgets;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;

/**
 * This interface represents all view which can be put to a Form as a header.
 */
public interface HeaderView extends FormField {
}
