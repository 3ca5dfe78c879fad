/*
 * Reformats a numeric field with DecimalFormat after each edit. onTextChanged records whether the
 * new text contains the decimal separator. afterTextChanged, with the listener detached, calls
 * format, which strips grouping separators, parses the number and writes it back through one of
 * two formats built from the same pattern. It then restores the cursor's distance from the end.
 * getOriginalString returns null.
 */
package com.beltera.mcs.dynamicworkflow.views.formatters;

import android.text.Editable;
import android.widget.EditText;

import com.beltera.mcs.dynamicworkflow.views.formatters.core.BaseFormatter;

import java.text.DecimalFormat;
import java.text.ParseException;

public class NumberFormatter extends BaseFormatter {
    /**
     * Also supplies the separator symbols and does the parsing. When alwaysShowDecimal is true, it
     * shows the decimal separator even for whole numbers, so 12 formats as "12." for a pattern
     * with no required fraction digits.
     */
    private DecimalFormat decimalSeparatorFormat;
    private DecimalFormat defaultFormat;
    /**
     * Set in onTextChanged, which runs before afterTextChanged, so format knows whether the edited
     * text holds a separator.
     */
    private boolean hasDecimalSeparator;
    private EditText editText;

    public  NumberFormatter(EditText editText, String pattern, boolean alwaysShowDecimal) {
        this.editText = editText;

        decimalSeparatorFormat = new DecimalFormat(pattern );

        if (alwaysShowDecimal)
            decimalSeparatorFormat.setDecimalSeparatorAlwaysShown(true);

        defaultFormat = new DecimalFormat(pattern);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.editText.removeTextChangedListener(this);
        format(editable.toString());
        this.editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        hasDecimalSeparator = charSequence.toString().contains(String.valueOf(decimalSeparatorFormat.getDecimalFormatSymbols().getDecimalSeparator()));
    }

    @Override
    public void format(String text) {
        // A parse failure, such as on empty text, is caught silently and leaves the field as the
        // user typed it.
        try {
            int cursorPosition = editText.getText().length();

            // Removed before parsing so the format can regroup the rebuilt number itself.
            text = text.replace(String.valueOf(decimalSeparatorFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");

            // parse the string
            Number n = decimalSeparatorFormat.parse(text);
            int selectionStart = editText.getSelectionStart();

            // Keeps a just-typed separator: "12." parses to 12 and would lose its "." if written
            // through defaultFormat.
            if (hasDecimalSeparator)
                editText.setText(decimalSeparatorFormat.format(n));
            else
                editText.setText(defaultFormat.format(n));

            // Keeps the cursor's offset from the end. If reformatting adds one grouping separator,
            // the position moves one place to the right.
            cursorPosition = selectionStart + (editText.getText().length() - cursorPosition);

            if (cursorPosition > 0 && cursorPosition <= editText.getText().length())
                editText.setSelection(cursorPosition);
            else
                editText.setSelection(editText.getText().length() - 1);

        } catch (NumberFormatException | ParseException e) {
        }
    }

    @Override
    public String getOriginalString() {
        return null;
    }
}
