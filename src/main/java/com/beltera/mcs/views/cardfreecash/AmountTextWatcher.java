/*
 * Keeps the amount field's clear button and keyboard focus order in step with whether the field
 * holds text. On every text change it shows the button when the field is non-empty. The field's
 * next-focus target then becomes the button, followed by the info layout; otherwise the field
 * points straight to the info layout.
 */
package com.beltera.mcs.views.cardfreecash;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.beltera.mcs.R;

/**
 * Text watcher for the amount edit text.
 */
class AmountTextWatcher implements TextWatcher {

    /**
     * Activity whose static accessors supply the amount field and the clear button.
     */
    final CFCSelectCashAmountActivity owner;

    public AmountTextWatcher(CFCSelectCashAmountActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's current text through the owner rather than the s argument.
        boolean isEnabled = !CFCSelectCashAmountActivity.getAmountEditText(owner)
                .getText().toString().isEmpty();

        owner
                .setVisibility(
                        isEnabled,
                        CFCSelectCashAmountActivity.getClearTextButton(owner));

        // Tests the button's actual visibility after setVisibility, so the focus chain follows
        // whatever that call did.
        if (CFCSelectCashAmountActivity.getClearTextButton(owner).getVisibility() == View.VISIBLE) {

            CFCSelectCashAmountActivity.getAmountEditText(owner)
                    .setNextFocusForwardId(
                            CFCSelectCashAmountActivity.getClearTextButton(owner).getId());

            CFCSelectCashAmountActivity.getClearTextButton(owner)
                    .setNextFocusForwardId(
                            R.id.layout_info);
        } else {
            // With the button hidden, focus skips it and goes from the field to the info layout.
            CFCSelectCashAmountActivity.getAmountEditText(owner)
                    .setNextFocusForwardId(
                            R.id.layout_info);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
