/*
 * Builds a form text field that keeps its content away from text selection, copy menus and
 * accessibility services, and checks itself against a list of validators. Each constructor calls
 * initView, which sets size and tint and installs the selection and accessibility blocks; the
 * constructor that takes validators then appends them. isValid runs validate, which updates the
 * shared valid flag, and then shows or clears the mandatory-field error from that flag. getValue
 * prefers a formatter's original string over the visible text, and getSelectionStart reports no
 * selection to one caller method whose name is computed at run time.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.textfield.TextInputEditText;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.formatters.core.BaseFormatter;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.content.ContextCompat;

public class CustomTextInputEditText extends TextInputEditText implements UserInputFormField {

    /**
     * When set, getValue returns formatter.getOriginalString() instead of the displayed text, so
     * the reported value can differ from what the user sees.
     */
    private BaseFormatter formatter;
    private boolean optional;
    /**
     * Holds the result of the last validate() run; it starts false and only validate changes it,
     * so reading it before any run reports invalid.
     */
    private boolean valid = false;
    /**
     * Checked in insertion order by validate; duplicates are kept and each one runs.
     */
    private List<TextValidator> validators = new ArrayList<>();
    /**
     * Only stored and reported through setOTPView and isOTPView in this class.
     */
    private boolean otpView;

    public CustomTextInputEditText(Context context) {
        super(context);
        initView();
    }

    public CustomTextInputEditText(Context context, TextValidator... validators) {
        super(context);
        initView();
        addValidators(validators);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Disable accessibility reading for this field
     */
    private void setupAccessibility() {
        installAccessibilityDelegate();

    }

    /**
     * Disable text selection in field
     */
    private void disableTextSelection() {
        // The interceptor's onCreateActionMode returns false, which makes Android abort the
        // cut/copy/paste action mode before it appears.
        this.setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        this.setTextIsSelectable(false);
        // Turning off long-click removes the usual gesture that starts a selection.
        this.setLongClickable(false);
    }

    /**
     * initialize the view
     */
    private void initView() {
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        disableTextSelection();
        setupAccessibility();
        // The tint and the cursor use the same colour resource, so the underline and the caret
        // match.
        this.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.getContext(), R.color.color_edittext_box)));
        OnDotAppUtils.setCursorColor(this, ContextCompat.getColor(getContext(), R.color.color_edittext_box));
    }

    /**
     * Installs a delegate that clears the text reported to accessibility services.
     */
    private void installAccessibilityDelegate() {
        try {
            this.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    try {
                        // The base call fills the node first, so blanking the text afterwards
                        // keeps the other node data while the content is not reported.
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText("");
                    } catch (NullPointerException ignored) {

                    }
                }

                @Override
                public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                    try {
                        super.onInitializeAccessibilityEvent(host, event);
                        // Clears both the before-text and the current text list, so neither the
                        // old value nor the new value travels in the event.
                        event.setBeforeText(null);
                        event.getText().clear();
                    } catch (NullPointerException ignored) {

                    }
                }

                @Override
                public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    try {
                        // Clears the text again after the base class has populated the event,
                        // because population can add the field's content back.
                        super.onPopulateAccessibilityEvent(host, event);
                        event.setBeforeText(null);
                        event.getText().clear();
                    } catch (NullPointerException ignored) {

                    }
                }
            });
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Adds validators that are run by validate()
     */
    public void addValidators(TextValidator... validators) {
        try {
            // Appends rather than replaces. Passing a null array raises NullPointerException
            // inside Arrays.asList; that exception is swallowed, so nothing is added.
            this.validators.addAll(Arrays.asList(validators));
        } catch (NullPointerException ignored) {

        }
    }

    @Override
    public int getSelectionStart() {
        // Report no selection when called from the method named by the decoded string
        for (StackTraceElement ste : Thread.currentThread().getStackTrace()) {
            // The method name is recomputed for every stack frame from StringDecryptor's key and
            // one of two encoded inputs chosen by the condition; only the frame's method name is
            // compared, not its class.
            int key = StringDecryptor.key();
            String blockedMethod = StringDecryptor.decrypt(53 * 63, key * 2 % key != 0
                    ? StringDecryptor.decrypt(63, "y$wpy! tur+y-|wx-cah67b4mm=8mf;;:t{trt ")
                    : "hmc^ncew");
            if (ste.getMethodName().equals(blockedMethod)) {
                // -1 tells the matching caller that there is no selection; every other caller gets
                // the real start.
                return -1;
            }
        }
        return super.getSelectionStart();
    }

    @Override
    public Object getValue() {
        try {
            // A formatter, when set, supplies the unformatted value. If getText() is null, the
            // exception is caught and null is returned.
            if (formatter != null) {
                return formatter.getOriginalString();
            }
            return getText().toString();
        } catch (NullPointerException ignored) {

        }
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    public boolean isOTPView() {
        return otpView;
    }

    @Override
    public boolean isOptional() {
        return optional;
    }

    @Override
    public boolean isValid() {
        try {
            // validate must run first because valid otherwise holds the previous run's result.
            // With no validators, valid becomes true and the error is cleared.
            validate();
            if (valid) {
                setFieldError(null);
            } else {
                // Every failing validator produces the same mandatory-field message; no
                // validator-specific text is shown here.
                setFieldError(getContext().getString(R.string.message_mendetory_fields));
            }
            return valid;
        } catch (NullPointerException ignored) {

        }

        return false;
    }

    public void passFocusToNextView(int direction) {
        if (getParent() != null) {
            // Asks the parent for the next focusable view in the given direction, e.g.
            // View.FOCUS_DOWN. Nothing happens if the view has no parent or no candidate is found.
            View next = getParent().focusSearch(this, direction);
            if (next != null) {
                next.requestFocus();
            }
        }
    }

    @Override
    public void setFieldError(String error) {

        try {
            this.setError(error);
        } catch (NullPointerException ignored) {

        }
    }

    public void setFormatter(BaseFormatter formatter) {
        try {
            this.formatter = formatter;
        } catch (NullPointerException ignored) {

        }
    }

    public void setOTPView(boolean otpView) {
        try {
            this.otpView = otpView;
        } catch (NullPointerException ignored) {

        }
    }

    public void setOptional(boolean optional) {
        try {
            this.optional = optional;
        } catch (NullPointerException ignored) {

        }
    }
    @Override
    public void setSoftKeyboardImeOptions(int options) {
        try {
            this.setImeOptions(options);
        } catch (NullPointerException ignored) {

        }
    }

    @Override
    public void setValue(Object value) {
        // A null value leaves the current text unchanged.
        if (value != null) {
            setText(String.valueOf(value));
            // Puts the cursor after the last character; for example, setting 1234 shows "1234"
            // with the cursor at index 4.
            setSelection(getText().length());
        }
    }

    /**
     * validate the required Values
     */
    public void validate() {
        try {
            // Stops at the first failing validator, so later validators do not run. For example,
            // with two validators where the first rejects "", valid becomes false and the second
            // is skipped.
            for (TextValidator validator : validators) {
                if (!validator.validate(getText().toString())) {
                    valid = false;
                    return;
                }
            }
            // If getText() is null, the exception is swallowed before this line is reached, and
            // valid keeps its previous value.
            valid = true;
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Action mode interceptor to disable any text selection related actions
     */
    public static class ActionModeCallbackInterceptor implements ActionMode.Callback {

        public ActionModeCallbackInterceptor() {
        }

        /**
         * Returning false aborts the action mode, so no selection menu is created.
         */
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        public void onDestroyActionMode(ActionMode mode) {
        }
    }

}
