/*
 * Turns a StateParameterModel into a configured CustomTextInputEditText chosen by its parameter
 * key. The typed create first applies the setup every field shares: a hint with an optional
 * asterisk, the tag, the optional flag, an empty-text validator, the Next action and the model
 * value. A switch then adds an input type, further validators, length filters or formatting for
 * each key. The private configure helpers mutate and return the same field they receive, so
 * validators added in create stay in place. Date keys are the exception, since they return a new
 * field from DatePickerTextFieldCreator.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.textfields;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.creator.datepcikers.DatePickerTextFieldCreator;
import com.beltera.mcs.dynamicworkflow.views.formatters.SsnFormatter;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.EmptyTextValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.PatternTextValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.ZipCodeValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.utils.OnDotAppUtils;

public class DynamicTextFieldsCreator extends Creator {

    /**
     * Used to build each field and passed on to the date picker creator.
     */
    private Context context;

    public DynamicTextFieldsCreator(Context context){
       this.context = context;

    }

    @Override
    public BaseDynamicView create(DynamicViewModel viewModel){
        // Throws ClassCastException if the model is not a StateParameterModel.
        return create((StateParameterModel) viewModel);

    }

    /**
     * Ignores the model's own min and max, because the length is fixed; the same SsnFormatter
     * instance is both registered as a text watcher and stored on the field.
     */
    @NonNull
    private CustomTextInputEditText configureFullSsn(CustomTextInputEditText editText) {

        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        // full SSN is 11 characters including separators
        editText.addValidators(new TextLengthValidator(editText, 11, 11));

        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter.LengthFilter(11);
        editText.setFilters(inputFilters);

        SsnFormatter ssnFormatter = new SsnFormatter(editText);
        editText.addTextChangedListener(ssnFormatter);
        editText.setFormatter(ssnFormatter);
        return editText;
    }


    /**
     * Validators accumulate: every field gets the empty-text check here, and the branches below
     * append length, pattern or zip checks to it.
     */
    public CustomTextInputEditText create(StateParameterModel param) {
        StateParameterName enumName = StateParameterName.get(param.getStateParamKey());
        CustomTextInputEditText editText = new CustomTextInputEditText(this.context);
        // The label must be non-null for the asterisk check. For example, label "Email", not
        // optional, with minimum 1 gives "Email*", while the same field with minimum 0 keeps
        // "Email".
        String label = param.getDisplayLabel();

        // required fields get an asterisk unless the label already has one
        if (!label.contains("*") && !param.isOptionalField() && param.getMinLength() > 0) {
            editText.setHint(param.getDisplayLabel().concat("*"));
        }
        else{
            editText.setHint(param.getDisplayLabel());
        }

        editText.setTag(param);
        editText.setOptional(param.isOptionalField());
        editText.addValidators(new EmptyTextValidator(editText));
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        editText.setValue(param.getValue());

        // Keys with no matching constant keep only the shared setup, and returning here also
        // avoids switching on null.
        if(enumName == null){
            return editText;
        }

        switch (enumName) {
            case OTP:
            case FORGOT_PASSD_OTP:
            case RESET_OTP:
            case DIGIT_MFA_OTP:
                return configureOtp(param, editText);
            case AMOUNT:
                // Amounts take the text class with the visible-password variation rather than a
                // number class.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                return editText;
            case EMAIL:
                // The platform email regex is passed as a pattern string, so this check applies
                // whether or not length validation is on.
                editText.addValidators(new PatternTextValidator(editText, Patterns.EMAIL_ADDRESS.toString()));
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

                // With length validation on, typing stops at the maximum and the validator
                // receives the model's minimum and maximum; a max of 50, for example, drops a 51st
                // character.
                if (param.shouldValidateLength()) {
                    editText.addValidators(new TextLengthValidator(editText, param.getMinLength(), param.getMaxLength()));
                    InputFilter[] filters = new InputFilter[1];
                    filters[0] = new InputFilter.LengthFilter(param.getMaxLength());
                    editText.setFilters(filters);
                }

                return editText;
            case PHONE_NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                return editText;
            case DOB:
            case DATE_PICKER:
            case AUTO_PAY_START_DATE:
            case DATE_OF_MAKE_PAYMENT:
            case PLAN_START_DATE:
            case PLAN_END_DATE:
                // The field built above is discarded here, so none of the shared setup applies
                // unless the date picker creator repeats it.
                return new DatePickerTextFieldCreator(this.context).create(param);
            case FULL_NAME:
            case CARD_LOST_REASONS:
            case LOGIN_NAME:
                // Full name, card lost reasons and login name get word capitalization only, with
                // no length rules.
                editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                return editText;
            case FIRST_NAME:
            case MIDDLE_NAME:
            case LAST_NAME:
            case CITY:
            case STATE:
            case ADDRESS_LINE1:
            case ADDRESS_LINE2:
                editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);

                if (param.shouldValidateLength()) {
                    editText.addValidators(new TextLengthValidator(editText, param.getMinLength(), param.getMaxLength()));
                    InputFilter[] filters = new InputFilter[1];
                    filters[0] = new InputFilter.LengthFilter(param.getMaxLength());
                    editText.setFilters(filters);
                }
                return editText;

            case FORGOT_USERNAME_INPUT:
            case USER_NAME:
                editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);

                if(param.shouldValidateLength()){
                    editText.addValidators(new TextLengthValidator(editText, param.getMinLength(), param.getMaxLength()));
                    InputFilter[] inputFilters1 = new InputFilter[1];
                    inputFilters1[0] = new InputFilter.LengthFilter(param.getMaxLength());
                    editText.setFilters(inputFilters1);

                    // The username pattern is added only inside the length branch, so with length
                    // validation off neither check is attached.
                    editText.addValidators(new PatternTextValidator(editText, ViewConstants.getUsernameRule()));
                }
                return editText;
            case ZIP:
                return configureZip(param, editText);
            case FULL_SSN:
                return configureFullSsn(editText);
            case SSN:
            case ADD_BANK_ROUTING_NUMBER:
                // SSN here is checked by length only and gets no formatter, unlike FULL_SSN.
                return configureNumeric(param, editText);
            case PAYMENT_MEMO:
            case BANK_NAME:
            case NAME_ON_ACCOUNT:
            case ACCOUNT_NICK_NAME:
            case BANK_ACCOUNT_NUMBER:
            case BANK_ACCOUNT_CONFIRMATION:
                {
                    // Unlike the branches above, these keys always get the length filter and
                    // validator, whatever shouldValidateLength returns, and are forced to a single
                    // line.
                    InputFilter[] inputFilters = new InputFilter[1];
                    inputFilters[0] = new InputFilter.LengthFilter(param.getMaxLength());
                    editText.setFilters(inputFilters);
                    editText.setSingleLine(true);
                    editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

                    editText.addValidators(new TextLengthValidator(editText, param.getMinLength(), param.getMaxLength()));
                    return editText;
                }
            default:
                return editText;
        }


    }

    /**
     * The length rules are conditional, but the zip validator and the focus-loss formatting are
     * always attached.
     */
    @NonNull
    private CustomTextInputEditText configureZip(StateParameterModel param, CustomTextInputEditText editText) {
        if(param.shouldValidateLength()){
            editText.addValidators(new TextLengthValidator(editText, param.getMinLength(), param.getMaxLength()));
            InputFilter[] inputFilters = new InputFilter[1];
            inputFilters[0] = new InputFilter.LengthFilter(param.getMaxLength());
            editText.setFilters(inputFilters);
        }


        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        editText.addValidators(new ZipCodeValidator(editText));

        // keep any existing listener and format the zip code when focus is lost
        View.OnFocusChangeListener finalFocusChangeListener = editText.getOnFocusChangeListener();
        // Setting this replaces the view's single focus listener, which is why the old one had to
        // be read first.
        editText.setOnFocusChangeListener((view, hasFocus) -> onZipFocusChanged(finalFocusChangeListener, view, hasFocus));
        return editText;
    }

    /**
     * Formats only on focus loss, but forwards both gain and loss to the wrapped listener after
     * any reformatting, so that listener sees the formatted text.
     */
    private static void onZipFocusChanged(View.OnFocusChangeListener listener, View view, boolean hasFocus) {
        if (!hasFocus) {
            EditText zipText = (EditText) view;
            String zipValue = zipText.getText().toString();
            String formattedZipCode = OnDotAppUtils.formatZipCode(zipValue);
            // Skipping setText when the value is already formatted avoids firing text-change
            // callbacks when nothing changed.
            if (!zipValue.equals(formattedZipCode)) {
                zipText.setText(formattedZipCode);
            }
        }
        if (listener != null)
            listener.onFocusChange(view, hasFocus);
    }

    /**
     * The length validator and filter are unconditional here, and the model value is written again
     * with setText after create has already passed it to setValue.
     */
    private CustomTextInputEditText configureNumeric(StateParameterModel param, CustomTextInputEditText editText) {
        TextValidator[] textValidators = new TextValidator[1];
        textValidators[0] = new TextLengthValidator(editText, param.getMinLength(), param.getMaxLength());
        editText.addValidators(textValidators);

        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter.LengthFilter(param.getMaxLength());
        editText.setFilters(inputFilters);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        if (param.getValue() != null) {
            editText.setText(String.valueOf(param.getValue()));
        }
        return editText;
    }

    /**
     * Length rules are added only when shouldValidateLength is true, while the OTP flag and number
     * input are always set.
     */
    private CustomTextInputEditText configureOtp(StateParameterModel param, CustomTextInputEditText editText) {
        if(param.shouldValidateLength()){
            editText.addValidators(new TextLengthValidator(editText, param.getMinLength(), param.getMaxLength()));
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(param.getMaxLength());
            editText.setFilters(filters);
        }


        editText.setOTPView(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        return editText;
    }

}
