/*
 * Presents a form field as a tap-only, single-line entry whose stored value is kept apart from its
 * visible text. setValue keeps the raw value, read as a JSON array string by isValid, while
 * setDisplayValue puts a readable label on screen. isValid accepts the field only when that array
 * holds at least one element, and otherwise shows the mandatory-field message.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.destinationselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.utils.OndotJSONUtils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

import androidx.core.content.ContextCompat;

public class DestinationSelectField extends CustomTextInputEditText implements View.OnFocusChangeListener, View.OnClickListener {

    Context context;
    /**
     * Raw value returned by getValue and checked by isValid; stays null until setValue receives a
     * non-null object.
     */
    String value = null;
    String displayValue;

    public DestinationSelectField(Context context) {
        super(context);
        init(context);
    }

    public DestinationSelectField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DestinationSelectField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DestinationSelectField(Context context, TextValidator... validators) {
        super(context, validators);
    }

    /**
     * Makes the field a non-editable, single-line selector with a chevron on the right.
     */
    private void init(Context context) {
        this.context = context;
        setSingleLine(true);
        setOnFocusChangeListener(this);
        setOnClickListener(this);
        setOnEditorActionListener(null);
        // With focus turned off the field takes no typed input, so its content changes only
        // through setValue and setDisplayValue.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_gray), null);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        // A null argument is ignored and the previous value stays; any other object is stored
        // through toString.
        if (value != null) {
            this.value = value.toString();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        onClick(v);
    }

    @Override
    public boolean isValid() {
        // Clears any earlier error first, so a passing check leaves no stale message.
        setFieldError(null);
        int selectedSize = 0;
        // A null or empty value skips parsing and counts as zero selections.
        if (!StringUtils.isEmpty(value)) {
            // Text that is not a JSON array throws and is swallowed, leaving the count at zero:
            // "[\"a\",\"b\"]" counts 2 and passes, while "[]" or "abc" fails.
            try {
                JSONArray selectedJsonArray = new JSONArray(value);
                selectedSize = OndotJSONUtils.toList(selectedJsonArray).size();
            } catch (Exception ignore) {
            }
        }
        if (selectedSize <= 0) {
            setFieldError(getContext().getString(R.string.message_mendetory_fields));
            return false;
        }
        return true;
    }

    public void setDisplayValue(String displayValue) {
        // The label is stored apart from value, so changing the shown text never changes what
        // getValue returns.
        this.displayValue = displayValue;
        setText(displayValue);
    }

    public void setHintText(String hintText) {
        setHint(hintText);
    }
}
