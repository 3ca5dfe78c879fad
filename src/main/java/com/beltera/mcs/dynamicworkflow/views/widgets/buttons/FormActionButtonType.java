package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

/**
 * What a form's action button does: submit (POSITIVE) or cancel (NEGATIVE).
 */
public enum FormActionButtonType {
    POSITIVE,
    NEGATIVE
}
