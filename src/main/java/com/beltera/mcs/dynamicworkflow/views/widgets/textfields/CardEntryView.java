/*
 * Wraps a card-number text field and an optional scan-card row in one form widget that the dynamic
 * workflow reads and validates through UserInputFormField. initView inflates the layout. When the
 * app_ocr_enabled flag is set, it creates a ScanCardManager and wires the scan row's clicks to it.
 * Length filters and validators exist only after setFilterAndFormatter and setValidator are
 * called, and both size their limits with spacedLength so limits match text that has a space
 * between groups of four digits. getValue returns the attached formatter's string when there is
 * one and the raw field text otherwise, while isValid delegates to the inner field and shows or
 * clears a mandatory-field error.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.formatters.CardNumberFormatter;
import com.beltera.mcs.dynamicworkflow.views.formatters.core.BaseFormatter;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.views.scancard.ScanCardManager;

public class CardEntryView extends RelativeLayout implements UserInputFormField {

    /**
     * Inner edit text that holds the typed digits, the optional flag and the validators; most
     * getters and setters here forward to it.
     */
    private CustomTextInputEditText input;
    private LinearLayout scanCardLayout;
    /**
     * Set only through setFormatter; when non-null, getValue reads from it instead of from the
     * field text.
     */
    private BaseFormatter formatter;
    /**
     * Stays null when OCR is disabled, so getScanCardManager can return null.
     */
    private ScanCardManager scanCardManager;

    public CardEntryView(Context context) {
        super(context);
        initView(context);
    }

    public CardEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Inflated with this view as parent, so the layout's children become children of this
        // RelativeLayout.
        View view = View.inflate(context, R.layout.card_entry_with_scan_view, this);
        input = view.findViewById(R.id.card_entry);
        input.setSupportBackgroundTintList(null);
        scanCardLayout = view.findViewById(R.id.scan_card_layout);
        // Scan support is decided once, at construction, from a boolean resource, and
        // scanCardManager is created only on this branch.
        if (getResources().getBoolean(R.bool.app_ocr_enabled)) {
            scanCardManager = new ScanCardManager(context);
            scanCardLayout.setVisibility(View.VISIBLE);
            setupScanButton();
        } else {
            scanCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This methods calculates the effective length / max length of a view based on the actual string length and the number of spaces to be placed between each successive set of 4 digits.
     *
     * @param actualLength
     * @return new Length
     */
    private int spacedLength(int actualLength) {
        // For a multiple of four, only the gaps between groups are added: 16 digits become 16 + 4
        // - 1 = 19 characters.
        if (actualLength % 4 == 0) {
            return actualLength + actualLength / 4 - 1;
        }

        // Otherwise the last partial group also needs a space before it: 15 digits (groups 4, 4,
        // 4, 3) become 15 + 3 - 1 + 1 = 18.
        return actualLength + actualLength / 4 - 1 + 1;
    }

    private void setupScanButton() {
        try {
            scanCardLayout.setOnClickListener((v) -> onScanClicked(v));
        } catch (NullPointerException e) {

        }
    }

    /**
     * Scan the credit card when the scan button is clicked.
     *
     * @param v
     */
    private void onScanClicked(View v) {
        try {
            // Reachable only when OCR is enabled, because the click listener is registered in that
            // branch alone.
            scanCardManager.scanCard();
        } catch (NullPointerException e) {

        }
    }

    public ScanCardManager getScanCardManager() {
        return scanCardManager;
    }

    @Override
    public Object getValue() {
        // A formatter, once set, takes priority even over an empty field, and its
        // getOriginalString result is returned instead of the displayed text that the
        // CardNumberFormatter spaces out.
        if (null != formatter) {
            return formatter.getOriginalString();
        }

        if (null != input.getText()) {
            return input.getText().toString();
        }

        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Returns false; unlike the other two widgets, this view registers no focus listener that
     * consults it.
     */
    public boolean handleFocusChange() {
        return false;
    }

    @Override
    public boolean isOptional() {
        try {
            return input.isOptional();
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override
    public boolean isValid() {
       // The result comes from the validators added to the inner field, and any failure shows the
       // same mandatory-fields message whichever validator failed.
       boolean valid = input.isValid();
       if (!valid) {
           setFieldError(getContext().getString(R.string.message_mendetory_fields));
       }
       else {
           // Success clears an error left by an earlier failed check.
           setFieldError(null);
       }

       return valid;
    }

    @Override
    public void setFieldError(String errorMessage) {
        // The error is shown on the inner edit text itself; null clears it.
        if (null != input) {
            input.setError(errorMessage);
        }
    }

    /**
     * This method sets the max length of the card
     * number edittext. When app_registration_cardNumberMask_enabled is set,
     * the input is masked; otherwise a formatter adding spaces is attached.
     */
    public void setFilterAndFormatter(int maxLength) {

        // Masked mode hides the digits with the password transformation and limits input to the
        // raw digit count. It attaches no formatter, so getValue returns the field text unchanged.
        if (getResources().getBoolean(R.bool.app_registration_cardNumberMask_enabled)) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            input.setTransformationMethod(PasswordTransformationMethod.getInstance());
            InputFilter filter = new InputFilter.LengthFilter(maxLength);
            // setFilters replaces any filters already on the field rather than adding to them.
            input.setFilters(new InputFilter[] {filter});
        } else {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);

            InputFilter[] filter = new InputFilter[1];
            // Formatted mode counts the separator spaces in the limit, so a maxLength of 16 allows
            // 19 characters.
            filter[0] = new InputFilter.LengthFilter(spacedLength(maxLength));
            input.setFilters(filter);

            //attach formatter to add spaces on every 4th character.
            CardNumberFormatter cardNumberFormatter = new CardNumberFormatter(input);
            // addTextChangedListener adds rather than replaces, so each call to this method
            // registers another formatter on the field.
            input.addTextChangedListener(cardNumberFormatter);

            setFormatter(cardNumberFormatter);
        }
    }

    public void setFormatter(BaseFormatter formatter) {
        try {
            this.formatter = formatter;
        } catch (NullPointerException e) {

        }
    }

    public void setHintText(String hintText) {
        // only update hint if provided
        if (null != hintText) {
            input.setHint(hintText);
        }
    }

    public void setOptional(boolean optional) {
        try {
            input.setOptional(optional);
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int imeAction) {
        try {
            input.setSoftKeyboardImeOptions(imeAction);
        } catch (NullPointerException e ) {
        }
    }

    public void setValidator(int minlength, int maxLength) {
        // The upper bound counts the separator spaces, matching the formatted text rather than the
        // digit count.
        // In formatted mode the lower bound also counts the separator spaces.
        int minBound = getResources().getBoolean(R.bool.app_registration_cardNumberMask_enabled)
                ? minlength : spacedLength(minlength);
        // With maxLength 16 the upper bound is 19 in both modes. A minlength of 12 stays 12 in
        // masked mode but becomes 12 + 3 - 1 = 14 in formatted mode.
        input.addValidators(new TextValidator[] {new TextLengthValidator(input, minBound, spacedLength(maxLength))});
    }

    @Override
    public void setValue(Object value) {
        // Null clears both the text and any shown error; a non-null value is shown via
        // String.valueOf without touching the error.
        if (null == value) {
            input.setText("");
            setFieldError(null);
        }
        else {
            input.setText(String.valueOf(value));
        }
    }
}
