/*
 * A member-less marker that tags FormField implementations as hidden fields.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;

public interface HiddenField extends FormField {

}
