/*
 * A password form field that inflates a layout holding a text input, a show/hide label and a list
 * of password guidelines. The show/hide label switches between masked and plain text. When
 * guidelines are supplied, a text watcher re-checks each selectable guideline's regex on every
 * edit and refreshes the adapter, so the list shows which rules the current text meets. The
 * surrounding form reads and sets the text through the UserInputFormField methods, which also run
 * pass-rule validation and show errors on the TextInputLayout.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.usermgmt.GuideLine;
import com.beltera.mcs.views.usermgmt.PwdGuideLinesAdapter;

import java.util.List;

public class PasswordViewWithVisualAid extends RelativeLayout implements UserInputFormField {

    /**
     * Set once by initViews; every accessor below assumes a constructor has already run it.
     */
    private CustomTextInputEditText editText;
    private TextInputLayout textInputLayout;
    /**
     * Shares its GuideLine list with the watcher added in setPwdGuideLines, so flag changes made
     * by the watcher show up when the adapter is notified.
     */
    private PwdGuideLinesAdapter guideLinesAdapter;

    public PasswordViewWithVisualAid(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Called by all three constructors right after super; attrs and defStyle are never passed in,
     * so layout attributes do not affect this setup.
     */
    private void initViews(Context context) {
        View view = inflate(context, R.layout.password_with_visual_aid, this);
        textInputLayout = view.findViewById(R.id.text_input_password);
        editText = view.findViewById(R.id.text_password);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(new PasswordTransformationMethod());
        editText.setImeOptions(5);
        TextView showText = view.findViewById(R.id.pwd_show_text);
        editText.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(context, editText));
        showText.setOnClickListener(v -> togglePasswordVisibility(context, showText, v));
        textInputLayout.setHintTextAppearance(R.style.style_text_input);
        setupFocusListener();

        RecyclerView pwdGuidelinesView = findViewById(R.id.pwd_guidelines_recyclerView);
        guideLinesAdapter = new PwdGuideLinesAdapter(context);
        // Uses the non-scrolling manager below, so the guideline list does not scroll on its own.
        pwdGuidelinesView.setLayoutManager(new CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        pwdGuidelinesView.setAdapter(guideLinesAdapter);
    }

    public PasswordViewWithVisualAid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PasswordViewWithVisualAid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * The label's current text holds the state: if it reads the show string (case-insensitive),
     * text is revealed; otherwise it is masked again. The soft keyboard is hidden first, through
     * an InputMethodManager looked up by a service name built by StringDecoder.
     */
    private void togglePasswordVisibility(Context context, TextView showText, View v) {
        int key = StringDecoder.split();
        ((InputMethodManager) context.getSystemService(StringDecoder.split(key * 3 % key != 0
                ? StringDecoder.split("", 71) : "", 1147))).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if (showText.getText().toString().equalsIgnoreCase(context.getString(R.string.show))) {
            showText.setText(R.string.hide);
            showText.setContentDescription(context.getString(R.string.hide_button));
            // A null transformation shows the characters in plain text.
            editText.setTransformationMethod(null);
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text in both branches.
            if (editText.getText() != null)
                editText.setSelection(editText.getText().length());
        } else {
            showText.setText(R.string.show);
            showText.setContentDescription(context.getString(R.string.show_button));
            editText.setTransformationMethod(new PasswordTransformationMethod());
            if (editText.getText() != null)
                editText.setSelection(editText.getText().length());
        }
    }

    private void setupFocusListener() {
        try {
            textInputLayout.setOnFocusChangeListener((v, hasFocus) -> {
                onFocusChanged(v, hasFocus);
            });
        } catch (ParseException ignore) {

        }
    }

    /**
     * Gaining focus on the layout passes it on to the edit text unless handleFocusChange returns
     * true, which this class never does.
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        try {
            if (hasFocus && !handleFocusChange()) {
                editText.requestFocus();
            }
        } catch (ParseException e) {
        }
    }

    public CustomTextInputEditText getEditText() {
        return editText;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    @Override
    public Object getValue() {
        try {
            if (editText.getText() != null) {
                return editText.getText().toString();
            }
        } catch (ParseException ignore) {

        }
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Public and non-final, so a subclass can return true to keep focus on the layout.
     */
    public boolean handleFocusChange() {
        return false;
    }

    @Override
    public boolean isOptional() {
        try {
            return editText.isOptional();
        } catch (ParseException ignore) {
            return false;
        }
    }

    /**
     * In effect the text must be non-null, non-empty and match ViewConstants.getPassRule(). For
     * example, "" fails the emptiness check, so the error message is shown and false is returned.
     * A match clears the error and returns true.
     */
    @Override
    public boolean isValid() {
        boolean result = false;
        try {
            if ((editText.getText() != null) &&
                    (editText.getText() == null || (!editText.getText().toString().isEmpty())) &&
                    (editText.getText() == null ||
                            editText.getText().toString().length() <= 0 ||
                            editText.getText().toString().matches(ViewConstants.getPassRule()))) {
                setFieldError(null);
                result = true;
            } else {
                setFieldError(getContext().getString(R.string.message_enter_valid_pwd));
            }
        } catch (ParseException ignore) {

        }
        return result;
    }

    /**
     * The edit text's own error is always cleared so that only the layout shows the message;
     * passing null clears both.
     */
    @Override
    public void setFieldError(String errorMessage) {
        if (editText != null) {
            editText.setError(null);
        }
        textInputLayout.setError(errorMessage);
    }

    public void setFilters(InputFilter[] filters) {
        try {
            editText.setFilters(filters);
        } catch (ParseException ignore) {

        }

    }

    /**
     * The hint goes on the layout as its floating label, and the edit text hint is blanked so it
     * does not show twice. A null hint leaves the current hint as it is, but the appearance is
     * still reset.
     */
    public void setHintText(String hintText) {
        textInputLayout.setHintTextAppearance(R.style.style_text_input);
        if (hintText != null) {
            textInputLayout.setHint(hintText);
            editText.setHint("");
        }
    }

    public void setOptional(boolean isOptional) {
        try {
            editText.setOptional(isOptional);
        } catch (ParseException ignore) {

        }
    }

    /**
     * Each call adds another watcher and keeps any added before, so calling it twice runs two
     * watchers on every edit.
     */
    public void setPwdGuideLines(List<GuideLine> guideLines) {
        guideLinesAdapter.setGuideLines(guideLines);
        guideLinesAdapter.notifyDataSetChanged();
        editText.addTextChangedListener(new PwdVisualAidTextWatcher(editText, guideLines, guideLinesAdapter));
    }

    public void setPwdText(String text) {
        try {
            editText.setText(text);
        } catch (ParseException ignore) {

        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int ime) {
        try {
            editText.setSoftKeyboardImeOptions(ime);
        } catch (ParseException ignore) {

        }
    }

    /**
     * Both bounds are passed to TextLengthValidator unchanged, in the same order.
     */
    public void setValidator(int length, int length2) {
        editText.addValidators(new TextValidator[]{new TextLengthValidator(editText, length, length2)});
    }

    /**
     * Null clears both the text and the error. Any other value is shown through String.valueOf,
     * e.g. Integer 1234 becomes "1234", and the existing error is left in place.
     */
    @Override
    public void setValue(Object value) {
        if (value == null) {
            editText.setText("");
            setFieldError(null);
        } else {
            editText.setText(String.valueOf(value));
        }
    }

    /**
     * Android calls onTextChanged before afterTextChanged, so the flags are already updated when
     * the adapter is refreshed.
     */
    public static class PwdVisualAidTextWatcher implements TextWatcher {
        CustomTextInputEditText editText;
        List<GuideLine> guideLines;
        PwdGuideLinesAdapter adapter;

        public PwdVisualAidTextWatcher(CustomTextInputEditText editText, List<GuideLine> guideLines, PwdGuideLinesAdapter adapter) {
            this.editText = editText;
            this.guideLines = guideLines;
            this.adapter = adapter;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the cursor at the end after each edit, then redraws the guideline list from
            // the shared list.
            editText.setSelection(editText.getText().length());
            adapter.setGuideLines(guideLines);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            try {
                editText.setCursorVisible(true);
            } catch (ParseException ignored) {

            }
        }

        /**
         * Only selectable lines are re-checked while text is present. When the text becomes empty,
         * every line, selectable or not, is reset to unsatisfied.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null && s.length() > 0) {
                for (GuideLine line : guideLines) {
                    if (line.isSelectable()) {
                        try {
                            // The whole text must match the regex, e.g. with ".*\\d.*" the text
                            // "abc" is unsatisfied and "abc1" is satisfied.
                            if (s.toString().matches(line.getRegex())) {
                                line.setRegexSatisfied(true);
                            } else {
                                line.setRegexSatisfied(false);
                            }
                        } catch (Exception e) {
                            line.setRegexSatisfied(false);
                        }
                    }
                }
            } else {
                for (GuideLine line : guideLines) {
                    line.setRegexSatisfied(false);
                }
            }
        }
    }

    /**
     * Turning off vertical scrolling makes the guideline list lay out all its rows inside the
     * form.
     */
    public static class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

}
