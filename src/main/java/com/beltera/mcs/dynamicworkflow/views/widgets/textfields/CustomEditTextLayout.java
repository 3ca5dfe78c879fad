/*
 * Wraps a generic text field in a Material TextInputLayout and exposes it to the dynamic workflow
 * through UserInputFormField. Each constructor inflates the shared layout in initView, which reads
 * an optional hintText XML attribute and forwards focus from the layout to the inner edit text.
 * The validators constructor then hands its validators to that edit text. Values go in through
 * setValue, which places the cursor at the end, and come out of getValue as the raw text. The
 * inner field decides validity, and the layout shows a mandatory-fields message or clears it.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;

public class CustomEditTextLayout extends LinearLayout implements UserInputFormField {


    private CustomTextInputEditText input;
    private TextInputLayout inputLayout;

    public CustomEditTextLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomEditTextLayout(Context context, TextValidator... validators) {
        super(context);
        initView(context, null);
        // Validators are added only after initView, because input is assigned there.
        input.addValidators(validators);
    }

    public CustomEditTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomEditTextLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public CustomEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.workflow_input_field, this);
        inputLayout = view.findViewById(R.id.textInputLayout);
        input = view.findViewById(R.id.customTextInputEditText);
        applyAttributes(attrs);
        setupFocusListener();
    }

    private void applyAttributes(AttributeSet attrs) {
        // With a null attrs, as from the code-only constructors, the hintText value is null and no
        // hint is set here.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditTextLayout);
        String hintText = typedArray.getString(R.styleable.CustomEditTextLayout_hintText);
        // A missing or empty attribute leaves the hint defined by the inflated layout untouched.
        if (!TextUtils.isEmpty(hintText)) {
            inputLayout.setHint(hintText);
        }

        // Recycled after the last read, since a TypedArray must not be used once recycled.
        typedArray.recycle();
    }

    private void setupFocusListener() {
        try {
            inputLayout.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        } catch (RuntimeException e) {

        }
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // handleFocusChange returns false, so focus on the layout always moves to the edit
            // text unless a subclass overrides it.
            if (!handleFocusChange()) {
                input.requestFocus();
            }
            return;
        }
    }

    private void setText(CharSequence value) {
        input.setText(value);
        // Places the cursor after the last character; value must be non-null, which setValue
        // ensures.
        input.setSelection(value.length());
    }

    @Override
    public Object getValue() {
        try {
            // Returns the text as typed, with no formatter involved; a RuntimeException here
            // yields null.
            return input.getText().toString();
        } catch (RuntimeException e) {

        }

        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    public boolean handleFocusChange() {
        return false;
    }

    @Override
    public boolean isOptional() {
        try {
            return input.isOptional();
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean isValid() {
        try {
            // A RuntimeException from the validators counts as invalid and leaves the shown error
            // unchanged.
            boolean isValid = input.isValid();
            if (isValid) {
                setFieldError(null);
            } else {
                setFieldError(getContext().getString(R.string.message_mendetory_fields));
            }

            return isValid;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void setFieldError(String errorMessage) {
        try {
            // Errors go only to the outer layout; null clears it.
            inputLayout.setError(errorMessage);
        } catch (RuntimeException e) {

        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int imeAction) {
        try {
            input.setSoftKeyboardImeOptions(imeAction);
        } catch (RuntimeException e) {

        }
    }

    @Override
    public void setValue(Object value) {
        // A null value is ignored, so the current text and any error stay, unlike the card views,
        // which clear both.
        if (null != value) {
            setText(String.valueOf(value));
        }
    }
}
