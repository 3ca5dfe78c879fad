/*
 * A dynamic view that holds a value, which is read and written as an untyped Object.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.core;

public interface FormField extends BaseDynamicView
{
    Object getValue();
    void setValue(Object value);
}
