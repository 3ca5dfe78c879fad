package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;

/**
 * Wraps a CustomTextInputEditText in a Material TextInputLayout and forwards the form-field calls
 * to it, showing errors on the layout rather than on the inner field.
 */
public class DynamicEditTextLayout extends TextInputLayout implements UserInputFormField {

    private CustomTextInputEditText editText;

    public DynamicEditTextLayout(Context context) {
        super(context);
        init(context, null, null);
    }

    /**
     * Any exception ends setup early and is swallowed. The editText argument is stored before it
     * is added, so when it is null the field stays null and the methods that check for null return
     * their defaults.
     */
    private void init(Context context, CustomTextInputEditText editText, AttributeSet attrs) {
        try {
            setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
            // Lets the layout itself take focus on touch, which handleFieldFocus then passes on to
            // the edit text.
            setFocusableInTouchMode(true);
            this.editText = editText;
            this.addView(editText);
            String hint = null;
            setupFocusListener();
            // The inner hint is moved to the layout so it shows as the floating label. It is then
            // cleared on the edit text so it is not drawn twice.
            if (this.editText.getHint() != null) {
                hint = this.editText.getHint().toString();
            }
            if (!TextUtils.isEmpty(hint)) {
                this.setHint(hint);
                this.editText.setHint("");
            }
        } catch (Exception e) {
            /*no-op*/
        }
    }

    public DynamicEditTextLayout(Context context, CustomTextInputEditText editText) {
        super(context);
        init(context, editText, null);
    }

    public DynamicEditTextLayout(Context context, TextValidator... validators) {
        super(context);
        init(context, new CustomTextInputEditText(context), null);
        editText.addValidators(validators);
    }

    public DynamicEditTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, null, attrs);
    }

    public DynamicEditTextLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, null, attrs);
    }

    /**
     * method for creating focus listener
     */
    private void setupFocusListener() {
        try {
            setOnFocusChangeListener(this::handleFieldFocus);
        } catch (Exception e) {
            /*no-op*/
        }
    }

    /**
     * Handles the focus behavior of a custom input field.
     * This method is invoked when the field's focus changes.
     * processing logic for invoking subclasses
     * <p>
     * param view The view that gained or lost focus.
     * param hasFocus Indicates whether the button has gained focus.
     */
    private void handleFieldFocus(View view, boolean hasFocus) {
        try {
            if (hasFocus && !handleFocusChange()) { // first check if the calling class has overriden  the above method , if its overriden it will execute its own for display
                // A field that cannot take focus hands it to the next view below instead of
                // leaving it on the layout.
                if (editText.isFocusable()) {
                    editText.requestFocus();
                    // When there is text, the cursor goes after the last character.
                    if (editText.getText() != null && editText.getText().length() > 0) {
                        editText.setSelection(editText.getText().length());
                    }
                } else {
                    editText.passFocusToNextView(View.FOCUS_DOWN);
                }
            }
        } catch (Exception e) {
            /*no-op*/
        }
    }

    /**
     * Handles the editor action performed by the user.
     *
     * @param textView The TextView associated with the editor action.
     * @param actionId The ID of the editor action.
     * @param event    The KeyEvent object representing the editor action event.
     * @return true if the editor action was handled, false otherwise.
     */
    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Done, or an Enter key on its down event, drops focus from the field. Returning false
        // leaves the action unconsumed, so default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            editText.clearFocus();
        }
        return false;
    }

    /**
     * helper method for adding a text change listener.
     */
    public void addTextChangeListener(TextWatcher listener) {
        try {
            editText.addTextChangedListener(listener);
        } catch (Exception e) {
            /*no-op*/
        }

    }

    /**
     * helper method for getting custom fields text
     */
    public CustomTextInputEditText getCustomTextInputEditText() {
        return editText;
    }

    @Override
    public Object getValue() {
        try {
            return editText.getValue();
        } catch (Exception e) {
            /*no-op*/
        }
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Hook for subclasses: return true to handle focus gain themselves and skip the default
     * forwarding to the edit text.
     */
    public boolean handleFocusChange() {
        return false;
    }

    /**
     * @return whether the wrapped field is an OTP view, false if there is no field.
     */
    public boolean isOTPView() {
        try {
            if (editText != null) {
                return editText.isOTPView();
            }
        } catch (Exception e) {
            /*no-op*/
        }
        return false;
    }

    @Override
    public boolean isOptional() {
        try {
            if (editText != null) {
                return editText.isOptional();
            }
        } catch (Exception e) {
            /*no-op*/
        }
        return false;
    }

    @Override
    public boolean isValid() {
        try {
            // editText.isValid() sets its own error first. setFieldError below clears it, so the
            // message appears only on the layout.
            boolean status = editText.isValid();
            if (status) {
                setFieldError(null);
            } else {
                setFieldError(getContext().getString(R.string.message_mendetory_fields));
            }
            return status;
        } catch (Exception e) {
            /*no-op*/
        }
        return false;
    }

    /**
     * helper method for removing a text change listener.
     */
    public void removeTextChangeListener(TextWatcher listener) {
        try {
            editText.removeTextChangedListener(listener);
        } catch (Exception e) {
            /*no-op*/
        }

    }

    @Override
    public void setFieldError(String error) {
        // The inner field's error is always cleared. An empty string is treated like null and
        // removes the layout error.
        editText.setFieldError(null);
        if (!TextUtils.isEmpty(error)) {
            this.setError(error);
        } else {
            this.setError(null);
        }
    }

    public void setImeOptions(int imeActionLabel) {
        try {
            if (editText != null) {
                editText.setImeOptions(imeActionLabel);
                // The editor action listener is installed only here, so Done and Enter clear focus
                // only after this has been called.
                editText.setOnEditorActionListener(this::handleEditorAction);
            }
        } catch (Exception e) {
            /*no-op*/
        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int options) {
        try {
            editText.setSoftKeyboardImeOptions(options);
        } catch (Exception e) {
            /*no-op*/
        }
    }

    public void setText(String text) {
        if (editText != null) {
            editText.setText(text);
        }
    }

    @Override
    public void setValue(Object value) {
        try {
            if (editText != null) {
                // Unlike CustomTextInputEditText.setValue, null here clears both the text and the
                // error.
                if (value != null) {
                    editText.setText(String.valueOf(value));
                } else {
                    editText.setText("");
                    setFieldError(null);
                }
            }
        } catch (Exception e) {
            /*no-op*/
        }
    }

}
