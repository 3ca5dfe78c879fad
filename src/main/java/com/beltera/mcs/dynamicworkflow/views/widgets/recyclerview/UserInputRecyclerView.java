/*
 * Renders possible values where the user picks one and, for some picks, types an amount into the
 * row's text_input1 box, then turns that choice into the form value. getValue walks the adapter's
 * ValueItem list to the first selected item and returns either its fixed value with pattern
 * matches stripped or the entered amount. For a missing or zero amount it writes an input error
 * onto the item, redraws the list and clears the valid flag. isValid runs getValue only to refresh
 * that flag, so the two share state through valid.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.adapters.PossibleValuesRecyclerAdapter;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.CustomEditText;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInputRecyclerView extends RecyclerView implements UserInputFormField {

    /**
     * Reset to true at the start of each getValue and set false only when an amount-taking
     * selection lacks a usable amount.
     */
    private boolean valid = true;

    public UserInputRecyclerView(Context context) {
        super(context);
    }

    public UserInputRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInputRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stores the given value as the optional value of the tagged state parameter model.
     */
    private void storeOptionalValue(String optionalValue) {
        // Requires a StateParameterModel to have been set as the tag beforehand; with no tag the
        // next call throws.
        StateParameterModel stateParameterModel = (StateParameterModel) getTag();
        stateParameterModel.setOptionalValue(optionalValue);
        setTag(stateParameterModel);
    }

    /**
     * Returns true if the input matches the number pattern and parses to a value greater than zero.
     */
    public static boolean hasNumber(CustomEditText userInputEditText){
        int seed = StringDecryptor.seed();
        // The regular expression text comes from StringDecryptor and is compiled on every call.
        String number_reg_ex =  StringDecryptor.decrypt(14, seed*2%seed==0?"Rk":StringDecoder.decode(".0.tpwzvsst~",61));
        Pattern num_pattern = Pattern.compile(number_reg_ex);
        Matcher matcher = num_pattern.matcher(userInputEditText.getText().toString());
        // find accepts a match anywhere in the text, so the locale-aware parse decides the rest:
        // the amount must come out greater than zero.
        if(matcher.find()){
            if(OnDotAppUtils.parseDoubleUsingLocale(userInputEditText.getText().toString())>0){
                return true;
            }
            else return false;
        }
        return false;
    }

    @Override
    public void setValue(Object o) {

    }

    /**
     * Returns the selected value, or the amount entered for a selection that allows user input.
     * Marks the selection with an input error and sets the field invalid when the amount is missing or zero.
     */
    @Override
    public Object getValue() {
        PossibleValuesRecyclerAdapter possibleValuesAdapter =null;
        RecyclerView.Adapter adapter =getAdapter();


        // The cast expects a PossibleValuesRecyclerAdapter; a null adapter passes the cast and
        // leads to the final null return.
        possibleValuesAdapter =(PossibleValuesRecyclerAdapter) adapter;

        valid = true;

        if (possibleValuesAdapter != null) {
            List<ValueItem> possibleValuesList = possibleValuesAdapter.getPossibleValuesList();
            for (int i = 0; i < possibleValuesList.size(); i++) {
                // Each path below returns, so only the first selected item decides the result.
                if (possibleValuesList.get(i).isSelected()) {
                    if (!possibleValuesList.get(i).isUserInputAllowed()) {
                        if (possibleValuesList.get(i).getValue() != null) {
                            int replaceall = StringDecoder.seed();

                            // Strips from the fixed value every match of the pattern produced by
                            // StringDecoder.decode and returns what remains.
                            return possibleValuesList.get(i).getValue().replaceAll(StringDecoder.decode(replaceall*2 % replaceall != 0?StringDecryptor.decrypt(86,"\ud86b\udf35"):"_[+[&9;9?9;9')+N",4),"");

                        } else {
                            // A fixed choice with no value hands its key to the tagged model
                            // instead, and yields null while leaving valid true.
                            storeOptionalValue(possibleValuesList.get(i).getKey());
                            return null;
                        }

                    } else if (possibleValuesList.get(i).getValue() == null) {
                        // An amount-taking item with no preset value also records its key on the
                        // tagged model before the amount is read.
                        storeOptionalValue(possibleValuesList.get(i).getKey());
                    }
                    int position = i;
                    // When header text is present, the header takes the first row, so the row
                    // sits one adapter position further on.
                    if (!TextUtils.isEmpty(possibleValuesAdapter.getHeaderText())) {
                        position = i + 1;
                    }
                    RecyclerView.ViewHolder holder = findViewHolderForLayoutPosition(position);
                    if (holder == null) {
                        // The row is scrolled off screen: a row bound apart from the list reads
                        // the amount its item keeps.
                        holder = possibleValuesAdapter.createViewHolder(this, possibleValuesAdapter.getItemViewType(position));
                        possibleValuesAdapter.bindViewHolder(holder, position);
                    }
                    CustomEditText userInputEditText =  (holder.itemView.findViewById(R.id.text_input1));
                    if (!TextUtils.isEmpty(userInputEditText.getText()) && hasNumber(userInputEditText)) {
                        // Returns the amount re-parsed with the device locale and converted to a
                        // string, not the raw typed text.
                        return OnDotAppUtils.parseDoubleUsingLocale(userInputEditText.getText().toString()).toString();
                    }
                    else {
                        ValueItem valueItem =  possibleValuesList.get(i);
                        // Parsing starts at the first character and stops where no number can
                        // continue, giving null when nothing can be read.
                        Number typedNumber = NumberFormat.getInstance(Locale.getDefault()).parse(userInputEditText.getText().toString(), new ParsePosition(0));
                        // Input such as "0" keeps the typed text and shows the valid-amount error;
                        // empty or unreadable input such as "abc" clears the optional value and
                        // shows the mandatory-field error.
                        if (!TextUtils.isEmpty(userInputEditText.getText()) && typedNumber != null && typedNumber.doubleValue() == 0) {
                            valueItem.setOptionalValue(userInputEditText.getText().toString());
                            valueItem.setInputError(getContext().getString(R.string.app_text_valid_amount));
                        } else {
                            valueItem.setOptionalValue(null);
                            valueItem.setInputError(getContext().getString(R.string.message_mendetory_fields));
                        }
                        // Writing the list back and notifying the adapter redraws the rows, so the
                        // item's error becomes visible.
                        possibleValuesList.set(i, valueItem);
                        possibleValuesAdapter.setPossibleValuesList(possibleValuesList);
                        possibleValuesAdapter.notifyDataSetChanged();
                        valid = false;
                        return null;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setFieldError(String error) {

    }

    @Override
    public void setSoftKeyboardImeOptions(int imeOption) {

    }

    @Override
    public boolean isValid() {
        // The returned value is discarded; the call refreshes valid and, on failure, marks the
        // selected item with its error.
        getValue();
        if (valid)
            setFieldError(null);
        else
            setFieldError(getContext().getString(R.string.message_mendetory_fields));
        return valid;
    }

    @Override
    public boolean isOptional() {
        // The field is always required.
        return false;
    }
}
