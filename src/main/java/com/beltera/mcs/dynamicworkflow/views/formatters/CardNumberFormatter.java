/*
 * Inserts a space after every fourth card digit as the user types, and removes the trailing space
 * on backspace. beforeTextChanged sets the deleting flag when the character just before the edit
 * is the separator. afterTextChanged then rewrites the text through addSeparator with the listener
 * detached, shifts the cursor by the change in length and clears the flag. getOriginalString
 * returns the field text with its spaces removed.
 */
package com.beltera.mcs.dynamicworkflow.views.formatters;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.beltera.mcs.dynamicworkflow.views.formatters.core.BaseFormatter;

public class CardNumberFormatter extends BaseFormatter {
    private  String separator = " ";
    private boolean deleting;

    private EditText editText;

    public CardNumberFormatter(EditText editText) {
        this.editText = editText;
    }

    private String addSeparator(CharSequence text) {
        StringBuilder builder = new StringBuilder();

        // Only lengths 5, 10, 15 and so on are rewritten. Typing the fifth character of "12345"
        // gives "1234 5", and "1234 5678" plus "9" gives "1234 5678 9". With deleting set, "1234 "
        // drops its last character and becomes "1234".
        if (text.length() > 0 && text.length() % 5 == 0) {

            if (!deleting) {
                builder.append(text.subSequence(0, text.length() - 1));
                builder.append(separator);
                builder.append(text.charAt(text.length() - 1));
            } else {
                builder.append(text.subSequence(0, text.length() - 1));
            }
        } else {
            builder.append(text);
        }

        return builder.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Detached so that setText below does not re-enter afterTextChanged.
        editText.removeTextChangedListener(this);

        // Get the cursor position after the text replacement
        int selectionStart = editText.getSelectionStart();

        // Replace text
        String outputText = addSeparator(editable);
        // The cursor shifts by the length difference. Typing "5" at position 5 of "12345" moves it
        // to 6, past the new space, and deleting the "5" from "1234 5" moves it from 5 back to 4.
        editText.setText(outputText);

        // Fix the cursor position
        editText.setSelection(selectionStart + (outputText.length() - editable.length()));

        // Cleared after each rewrite so the flag affects only the single edit that set it.
        if (deleting) {
            deleting = false;
        }

        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (start > 0) {
            CharSequence subSequence = charSequence.subSequence(start - 1, start);
            // Set for any edit that starts right after a space, whether it inserts or deletes.
            // When start is 0 the flag keeps its value, which the previous afterTextChanged reset
            // to false.
            deleting = separator.equals(subSequence.toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void format(String text) {
    }

    @Override
    public String getOriginalString() {
        String originalString;
        String text = editText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // replaceAll treats the separator as a regex, and a single space matches literally, so
            // "1234 5678" yields "12345678".
            originalString = text.replaceAll(separator, "");
        }else {
            originalString = "";
        }

        return originalString;
    }
}
