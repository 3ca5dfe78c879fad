/*
 * Wraps a masked password field inside a text input layout together with a show/hide label, and
 * checks the entry against a password pattern. init inflates the layout and wires the field, the
 * toggle click and a focus listener on the layout; togglePasswordVisibility then switches the
 * masking and the label text together. Errors appear on the outer layout, and the inner field's
 * own error is cleared first. Optional state, IME options and extra validators are passed to the
 * inner CustomTextInputEditText, while getValue and isValid read its raw text directly.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.utils.OnDotAppUtils;

public class PasswordView extends RelativeLayout implements UserInputFormField {

    private CustomTextInputEditText editText;
    private TextInputLayout layout;

    public PasswordView(Context context) {
        super(context);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * initialize the view
     */
    private void init(Context context) {
        // Inflates password_view with this view as root, so the lookups below search the inflated
        // content. The layout must contain text_input_password, text_password and pwd_show_text;
        // if one is absent, a later call fails with NullPointerException.
        View view = inflate(context, R.layout.password_view, this);
        layout = view.findViewById(R.id.text_input_password);
        editText = view.findViewById(R.id.text_password);
        // The password variation plus PasswordTransformationMethod masks the characters; the
        // toggle later removes and restores only the transformation.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(new PasswordTransformationMethod());
        // The keyboard offers Next so the user can move on to the following field.
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        TextView pwd = findViewById(R.id.pwd_show_text);
        editText.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(context, editText));
        // The click handler captures context and pwd so the toggle can update the label and read
        // string resources.
        pwd.setOnClickListener(v -> togglePasswordVisibility(context, pwd, v));
        layout.setHintTextAppearance(R.style.style_text_input);
        setupFocusListener();
    }

    /**
     * Toggles the visibility of the password field.
     *
     * @param context The context in which the method is called.
     * @param pwd     The TextView used to toggle the password visibility.
     * @param v       The View on which the event occurred.
     */
    private void togglePasswordVisibility(Context context, TextView pwd, View v) {
        int key = StringDecoder.key();
        // The service name is decoded at run time and the result cast to InputMethodManager; the
        // keyboard is hidden before every toggle.
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(StringDecoder.decode(key * 3 % key != 0
                        ? StringDecoder.decode("\ud869\udf47", 116) : "hlsqqYjm}bdh", -95));
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // The label text decides the state: a case-insensitive match with R.string.show means the
        // password is currently hidden. Changing these string resources also changes this test.
        if (pwd.getText().toString().equalsIgnoreCase(context.getString(R.string.show))) {
            pwd.setText(R.string.hide);
            pwd.setContentDescription(context.getString(R.string.hide_button));
            // A null transformation shows the plain characters, and the content description
            // changes with it so screen readers announce the new action.
            editText.setTransformationMethod(null);
            if (editText.getText() != null) {
                // Places the cursor at the end after the display change; for example, a
                // 6-character password leaves the cursor at index 6.
                editText.setSelection(editText.getText().length());
            }
        } else {
            pwd.setText(R.string.show);
            pwd.setContentDescription(context.getString(R.string.show_button));
            editText.setTransformationMethod(new PasswordTransformationMethod());
            if (editText.getText() != null) {
                editText.setSelection(editText.getText().length());
            }
        }
    }

    /**
     * Sets up the focus listener for the layout.
     * This method is responsible for handling focus changes when the layout's focus state changes.
     */
    private void setupFocusListener() {
        try {
            // The listener sits on the layout, not on the field; handleFieldFocus forwards focus
            // that lands on the layout to the field.
            layout.setOnFocusChangeListener(this::handleFieldFocus);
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
        // Subclasses can override handleFocusChange to return true and handle focus themselves;
        // the default false forwards focus to the inner field.
        if (hasFocus && !handleFocusChange()) { // first check if the calling class has overriden  the above method , if its overriden it will execute its own for display
            editText.requestFocus();
        }
    }


    @Override
    public Object getValue() {
        try {
            // Returns the raw text rather than the inner field's getValue, so a formatter set on
            // the field is not applied.
            if (editText.getText() != null) {
                return editText.getText().toString();
            }
        } catch (Exception e) {
            /*no-op*/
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
            return editText.isOptional();
        } catch (Exception e) {
            /*no-op*/
        }
        return false;
    }

    @Override
    public boolean isValid() {
        boolean status = true;
        // Fails for null text, empty text, or text that does not fully match the pattern from
        // ViewConstants.getPassRule(), because String.matches requires the whole string to match.
        // A passing value clears any error.
        if (editText.getText() == null || (editText.getText() != null && editText.getText().toString().isEmpty()) || (editText.getText() != null && editText.getText().toString().length() > 0 && !editText.getText().toString().matches(ViewConstants.getPassRule()))) {
            setFieldError(getContext().getString(R.string.message_enter_valid_pwd));
            status = false;
        } else {
            setFieldError(null);
        }
        return status;
    }

    @Override
    public void setFieldError(String error) {
        if (editText != null) {
            // The inner field's error is cleared so the message appears only once, on the layout;
            // a null error clears the layout message.
            editText.setError(null);
        }
        layout.setError(error);
    }

    public void setFilters(InputFilter[] filterArray) {
        try {
            editText.setFilters(filterArray);
        } catch (Exception e) {
            /*no-op*/
        }
    }

    public void setHintText(String hint) {
        layout.setHintTextAppearance(R.style.style_text_input);
        // A null hint keeps the current hints. Otherwise the hint moves to the layout and the
        // field's own hint is blanked so it is not drawn twice.
        if (hint != null) {
            layout.setHint(hint);
            editText.setHint("");
        }
    }

    public void setOptional(boolean optional) {
        try {
            editText.setOptional(optional);
        } catch (Exception e) {
            /*no-op*/
        }
    }

    public void setPwdText(String pwd) {
        try {
            editText.setText(pwd);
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

    public void setValidator(int min, int max) {
        // The length check is stored on the inner field and runs when that field's validate or
        // isValid is called.
        editText.addValidators(new TextLengthValidator(editText, min, max));
    }

    @Override
    public void setValue(Object value) {
        // Null clears the text and any error shown; other values are shown via String.valueOf,
        // e.g. 1234 becomes "1234".
        if (value == null) {
            editText.setText("");
            setFieldError(null);
        } else {
            editText.setText(String.valueOf(value));
        }
    }

}
