/*
 * Builds a DatePickerInputField for a state parameter. The typed create lays the field out full
 * width, adds an icon and an empty-text validator, then sets date bounds by key: DOB is capped at
 * today, plan dates start no earlier than today, and non-DOB keys then read format, selected date
 * and minimum from the first possible value. Later steps overwrite earlier ones, so call order
 * decides the final value and minimum.
 */
package com.beltera.mcs.dynamicworkflow.views.creator.datepcikers;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.EmptyTextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.datepicker.DatePickerInputField;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import androidx.core.content.ContextCompat;

public class DatePickerTextFieldCreator extends Creator {

    private Context context;

    public DatePickerTextFieldCreator(Context context) {
        this.context = context;
    }


    /**
     * A DatePickerFieldException thrown while building gives null in place of a view; the model
     * must be a StateParameterModel.
     */
    @Override
    public BaseDynamicView create(DynamicViewModel model) {
        try
        {
            return create((StateParameterModel) model);
        }
        catch (DatePickerFieldException e)
        {
            return null;
        }
    }
     public DatePickerInputField create(StateParameterModel stateParameterModel)
     {
         DatePickerInputField editText = new DatePickerInputField(context);
         String stateParamKey = stateParameterModel.getStateParamKey();
         StateParameterName stateParameterName = StateParameterName.get(stateParamKey);

         // getDimension returns pixels as a float, so the 16dp margin is truncated to an int and
         // applied above and below the field.
         LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         float margin = context.getResources().getDimension(R.dimen.dim_16dp);
         layoutParams.setMargins(0, (int) margin, 0, (int) margin);

         editText.setLayoutParams(layoutParams);


         editText.setHint(stateParameterModel.getDisplayLabel());

         // The calendar icon is shown unless the key is DOB or a plan start or end date.
         if (StateParameterName.get(stateParameterModel.getStateParamKey()) != StateParameterName.DOB &&
                 StateParameterName.get(stateParameterModel.getStateParamKey()) != StateParameterName.PLAN_START_DATE &&
                 StateParameterName.get(stateParameterModel.getStateParamKey()) != StateParameterName.PLAN_END_DATE)
         editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                 null,
                 null, new InsetDrawable(ContextCompat.getDrawable(context, R.drawable
                         .calendar_right_drwable), 0, 0, 0, 10),
                 null);
         editText.setTag(stateParameterModel);
         editText.addValidators(new EmptyTextValidator(editText));
         // Plan dates get today as the minimum, but the possible-values step further down can
         // replace it.
         if (stateParameterName == StateParameterName.PLAN_START_DATE ||
                 stateParameterName == StateParameterName.PLAN_END_DATE)
             {
                 editText.setTravelPlanDateField(true);
                 editText.setMinDate(new Date());
             }

         // The model's own value is applied first; a non-empty display label in the first possible
         // value overrides it below.
         if (stateParameterModel.getValue() != null)
            editText.setValue(stateParameterModel.getValue());

         if (stateParameterName == StateParameterName.DOB)
             editText.setMaxDate(new Date());
         else
             if (stateParameterModel.getValidPossibleValues() != null) {

                 try {
                    // The unchecked cast checks only that this is a List; an element that is not a
                    // ValueItem fails at get(0) with a ClassCastException, which the catch
                    // absorbs.
                    final List<ValueItem> possibleValues = (List<ValueItem>) stateParameterModel.getValidPossibleValues();
                    if (possibleValues != null && !possibleValues.isEmpty())
                    {
                        // The first item's min value becomes the picker's minimum date, and its
                        // display label becomes both the shown text and the selected date.
                        final String maxDate = possibleValues.get(0).getMinValue();
                        final String minDate = possibleValues.get(0).getDisplayLabel();
                        // Both formats come from StringDecoder.split, with a seed-based choice
                        // between two encoded inputs; a zero seed makes % throw
                        // ArithmeticException, caught below.
                        int displaySeed = StringDecoder.split();
                        editText.setDateFormat(StringDecoder.split(displaySeed
                                * 3 % displaySeed == 0 ? "\u0012\r\fb' if>103" : StringDecryptor.equals(126, "of2/35<+7?;'8>"), -33));

                        int parseSeed = StringDecoder.split();
                        DateFormat dateFormat = new SimpleDateFormat(StringDecoder.split(parseSeed
                                * 2 % parseSeed != 0 ? StringDecryptor.equals(94, "omwormtkw") : "B]\\2wp96na`c", 47));

                        // If parsing the label throws, setValue has already run but setDate and
                        // the minimum-date step are skipped.
                        if (!TextUtils.isEmpty(minDate))
                        {
                            editText.setValue(minDate);
                            editText.setDate(dateFormat.parse(minDate));
                        }

                        if (!TextUtils.isEmpty(maxDate))
                            editText.setMinDate(dateFormat.parse(maxDate));
                    }

                 } catch (Exception e) {
                     // values that cannot be parsed as dates are ignored
                 }
             }
             return editText;
     }



}
