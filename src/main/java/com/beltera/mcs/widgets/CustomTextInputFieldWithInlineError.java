/*
 * Compound input widget that inflates a layout holding a TextInputLayout label, a CustomEditText
 * and a TextView for an inline error, then exposes getters and setters for the label hint, the
 * edit hint, the error text and the maximum length. The constructor runs initView, which binds the
 * three child views, applies the hintText styled attribute to the label and attaches a focus
 * listener. When the label layout gains focus, focus is passed on to the edit text unless
 * handleFocusChange returns true. Most accessors catch the custom exception and then return null
 * or do nothing.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;

public class CustomTextInputFieldWithInlineError extends LinearLayout {
    TextView errorMessage;
    TextInputLayout labelLayout;
    CustomEditText textEdit;
    int stateOff = 0;
    int stateOn = 1;
    int stateError = 2;

    /**
     * bindViews must run first, because applyAttributes and setupFocusListener both dereference
     * labelLayout.
     */
    private void initView(Context context, AttributeSet attrs) {
        try {
            bindViews(View.inflate(context, R.layout.layout_input_text_filed_with_inline_error, this));
            applyAttributes(attrs);
            setupFocusListener();
        } catch (CustomTextInputFieldWithInlineError$Exception e) {
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = null;
        CustomTextInputFieldWithInlineError customTextInputFieldWithInlineError;
        char c;
        // Integer.parseInt of "0" is 0, so the else branch runs: the styled attributes are read
        // and c becomes 11, which makes the next line read hintText.
        if (Integer.parseInt("0") != 0) {
            c = 14;
            customTextInputFieldWithInlineError = null;
        } else {
            a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditTextLayout);
            customTextInputFieldWithInlineError = this;
            c = 11;
        }
        String text = c != 0 ? a.getString(R.styleable.CustomEditTextLayout_hintText) : null;
        // A null or empty hintText leaves the label's existing hint in place.
        if (!TextUtils.isEmpty(text)) {
            customTextInputFieldWithInlineError.labelLayout.setHint(text);
        }
        // The TypedArray is recycled once the single attribute has been read.
        a.recycle();
    }

    private void bindViews(View parentView) {
        // The parseInt guards resolve to 0, so each field is bound to its view in the layout just
        // inflated.
        this.labelLayout = Integer.parseInt("0") != 0 ? null : (TextInputLayout) parentView.findViewById(R.id.dynamicFormLabel);
        this.textEdit = parentView.findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.dynamicFormTextEdit);
        this.errorMessage = parentView.findViewById(R.id.dynamicErrorMessage);
    }

    private void setupFocusListener() {
        try {
            final CustomTextInputFieldWithInlineError customTextInputFieldWithInlineError = this;
            // The listener sits on the label layout rather than on the edit text, so focus landing
            // on the label is what triggers the hand-off.
            this.labelLayout.setOnFocusChangeListener(new OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    customTextInputFieldWithInlineError.handleFieldFocus(v, hasFocus);
                }
            });
        } catch (CustomTextInputFieldWithInlineError$Exception e) {
        }
    }

    private void handleFieldFocus(View v, boolean hasFocus) {
        try {
            // Only a gain of focus counts; with the default handleFocusChange returning false, the
            // edit text takes focus.
            if (hasFocus && !handleFocusChange()) {
                this.textEdit.requestFocus();
            }
        } catch (CustomTextInputFieldWithInlineError$Exception e) {
        }
    }

    public CustomTextInputFieldWithInlineError(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CharSequence getDynamicFormErrorTip() {
        try {
            return this.errorMessage.getText();
        } catch (CustomTextInputFieldWithInlineError$Exception e) {
            return null;
        }
    }

    public CharSequence getDynamicFormLabel() {
        try {
            return this.labelLayout.getHint();
        } catch (CustomTextInputFieldWithInlineError$Exception e) {
            return null;
        }
    }

    public CharSequence getDynamicFormTextEditHint() {
        try {
            return this.textEdit.getHint();
        } catch (CustomTextInputFieldWithInlineError$Exception e) {
            return null;
        }
    }

    /**
     * Hook for the focus hand-off; an override that returns true keeps focus on the label layout.
     */
    public boolean handleFocusChange() {
        return false;
    }

    public void setDynamicFormErrorTip(CharSequence value) {
        try {
            this.errorMessage.setText(value);
        } catch (CustomTextInputFieldWithInlineError$Exception e) {
        }
    }

    public void setDynamicFormLabel(CharSequence value) {
        try {
            this.labelLayout.setHint(value);
        } catch (CustomTextInputFieldWithInlineError$Exception e) {
        }
    }

    public void setDynamicFormTextEditHint(CharSequence hint) {
        try {
            this.textEdit.setHint(hint);
        } catch (CustomTextInputFieldWithInlineError$Exception e) {
        }
    }

    /**
     * Replaces any filters already on the edit text with one length filter, so a value of 10 caps
     * input at 10 characters; unlike the other setters, this one has no catch.
     */
    public void setMaximumLength(int value) {
        this.textEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(value)});
    }
}
