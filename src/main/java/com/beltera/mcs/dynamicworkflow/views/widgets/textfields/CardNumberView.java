/*
 * Builds a card-number form field inside a Material TextInputLayout, with an optional scan-card
 * row, and exposes it to the dynamic workflow through UserInputFormField. initView inflates the
 * layout and sets up scanning only when app_ocr_enabled is true. It also styles the floating hint
 * and forwards focus from the layout to the inner edit text. setFilterAndFormatter always uses the
 * spaced, formatted mode, and setValidator counts separator spaces in both bounds, each through
 * spacedLength. Errors and hints are shown on the TextInputLayout, while the inner edit text holds
 * the text, validators and optional flag.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.formatters.CardNumberFormatter;
import com.beltera.mcs.dynamicworkflow.views.formatters.core.BaseFormatter;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.views.scancard.ScanCardManager;

public class CardNumberView extends RelativeLayout implements UserInputFormField {

    /**
     * Outer Material layout that displays the floating hint and the error message.
     */
    private TextInputLayout inputLayout;
    /**
     * Inner edit text that holds the digits, validators and optional flag.
     */
    private CustomTextInputEditText input;
    private BaseFormatter formatter;
    private LinearLayout scanCardLayout;
    /**
     * Null unless OCR is enabled, in which case getScanCardManager returns it.
     */
    private ScanCardManager scanCardManager;

    public CardNumberView(Context context) {
        super(context);
        initView(context);
    }

    public CardNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.card_number_with_scan_view, this);
        inputLayout = view.findViewById(R.id.card_number);
        input = view.findViewById(R.id.customTextInputEditText);
        scanCardLayout = view.findViewById(R.id.scan_card_layout);
        if (getResources().getBoolean(R.bool.app_ocr_enabled)) {
            scanCardManager = new ScanCardManager(context);
            scanCardLayout.setVisibility(View.VISIBLE);
            setupScanButton();
        } else {
            scanCardLayout.setVisibility(View.GONE);
        }
        inputLayout.setHintTextAppearance(R.style.style_text_input);
        setupFocusListener();
    }

    private void setupFocusListener() {
        try {
            // Focus landing on the outer layout is passed on to the inner edit text, so typing
            // goes into the actual field.
            inputLayout.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // handleFocusChange returns false here, so the edit text always requests focus; a
            // subclass overriding it to return true would leave focus on the layout.
            if (!handleFocusChange()) {
                input.requestFocus();
            }
            return;
        }
    }

    /**
     * This methods calculates the effective length / max length of a view based on the actual string length and the number of spaces to be placed between each successive set of 4 digits.
     *
     * @param actualLength
     * @return new Length
     */
    private int spacedLength(int actualLength) {
        // A multiple of four gets one space between each pair of groups: 20 digits become 20 + 5 -
        // 1 = 24.
        if (actualLength % 4 == 0) {
            return actualLength + actualLength / 4 - 1;
        }

        // A trailing partial group adds one more space: 10 digits (groups 4, 4, 2) become 10 + 2 -
        // 1 + 1 = 12.
        return actualLength + actualLength / 4 - 1 + 1;
    }

    private void setupScanButton() {
        try {
            scanCardLayout.setOnClickListener((v) -> onScanClicked(v));
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    /**
     * Scan the credit card when the scan button is clicked.
     *
     * @param v
     */
    private void onScanClicked(View v) {
        try {
            // Reachable only when OCR is enabled, since the click listener is registered only on
            // that branch.
            scanCardManager.scanCard();
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    public ScanCardManager getScanCardManager() {
        return scanCardManager;
    }

    @Override
    public Object getValue() {
        try {
            // Once setFilterAndFormatter has run, the formatter is set and its string is returned
            // in place of the spaced text shown in the field.
            if (null != formatter) {
                return formatter.getOriginalString();
            }

            if (null != input.getText()) {
                return input.getText().toString();
            }
        } catch (ArrayIndexOutOfBoundsException e) {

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
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean isValid() {
        // The inner field's validators decide, and any failure shows the same mandatory-fields
        // message.
        boolean valid = input.isValid();
        if (!valid) {
            setFieldError(getContext().getString(R.string.message_mendetory_fields));
        }
        else {
            setFieldError(null);
        }

        return valid;
    }

    @Override
    public void setFieldError(String errorMessage) {
        if (null != input) {
            // The edit text's own error is always cleared so the message appears only on the
            // surrounding TextInputLayout; passing null clears both.
            input.setError(null);
        }
        inputLayout.setError(errorMessage);
    }

    /**
     * This method sets the max length of the card
     * number edittext and attaches a formatter
     * that adds spaces between groups of digits.
     */
    public void setFilterAndFormatter(int maxLength) {
            // No masking branch here, so the number is always shown in groups.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);

            InputFilter[] filter = new InputFilter[1];
            // The limit counts separator spaces, so maxLength 16 becomes 19.
            filter[0] = new InputFilter.LengthFilter(spacedLength(maxLength));
            // setFilters replaces any earlier filters on the field.
            input.setFilters(filter);

            //attach formatter to add spaces on every 4th character.
            CardNumberFormatter cardNumberFormatter = new CardNumberFormatter(input);
            // Each call adds another text-change listener, since addTextChangedListener does not
            // replace existing ones.
            input.addTextChangedListener(cardNumberFormatter);

            setFormatter(cardNumberFormatter);
    }

    public void setFormatter(BaseFormatter formatter) {
        try {
            this.formatter = formatter;
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    public void setHintText(String hintText) {
        try {
            // Reapplies the same hint style initView set before the hint text changes.
            inputLayout.setHintTextAppearance(R.style.style_text_input);
            if (null != hintText) {
                // The hint moves to the layout and the inner field's hint is emptied so only the
                // layout shows one; a null hint leaves both as they were.
                inputLayout.setHint(hintText);
                input.setHint("");
            }
        } catch (ArrayIndexOutOfBoundsException e) {

        }
    }

    public void setOptional(boolean optional) {
        try {
            input.setOptional(optional);
        } catch (ArrayIndexOutOfBoundsException ex) {

        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int imeAction) {
        try {
            input.setSoftKeyboardImeOptions(imeAction);
        } catch (ArrayIndexOutOfBoundsException e ) {
        }
    }

    public void setValidator(int minlength, int maxLength) {
        // Both bounds count separator spaces: minlength 13 (groups 4, 4, 4, 1) and maxLength 19
        // become 16 and 23.
        input.addValidators(new TextValidator[] {new TextLengthValidator(input, spacedLength(minlength), spacedLength(maxLength))});
    }

    @Override
    public void setValue(Object value) {
        // Null clears the text and the error on both the field and the layout; any other value is
        // shown via String.valueOf.
        if (null == value) {
            input.setText("");
            setFieldError(null);
        }
        else {
            input.setText(String.valueOf(value));
        }
    }
}
