package com.beltera.mcs.views.paymentpayoff.support;

import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;

/**
 * What the bill-pay screens show for the payoff types and frequencies the server names, and the
 * workflow parameters they draw themselves.
 */
public class PayoffViewSupport {

    private PayoffViewSupport() {
    }

    /** The text of a payoff type (PayoffConstants), or the type itself when it has none. */
    public static String getDisplayablePayoffType(Context context, String payoffType) {
        if (PayoffConstants.FIXED_AMOUNT.equalsIgnoreCase(payoffType)) {
            return context.getString(R.string.app_text_payoff_fixed_amount);
        } else if (PayoffConstants.CURRENT_BALANCE.equalsIgnoreCase(payoffType)) {
            return context.getString(R.string.app_text_payoff_current_balance);
        } else if (PayoffConstants.STATEMENT_BALANCE.equalsIgnoreCase(payoffType)) {
            return context.getString(R.string.app_text_payoff_statement_balance);
        } else if (PayoffConstants.MINIMUM_DUE.equalsIgnoreCase(payoffType)) {
            return context.getString(R.string.app_text_payoff_minimum_due);
        }
        return payoffType;
    }

    /** The text of a payment frequency (PayoffConstants), or the frequency itself when it has none. */
    public static String getDisplayableFrequency(Context context, String frequency) {
        if (PayoffConstants.MONTHLY.equalsIgnoreCase(frequency)) {
            return context.getString(R.string.app_text_payoff_monthly);
        } else if (PayoffConstants.WEEKLY.equalsIgnoreCase(frequency)) {
            return context.getString(R.string.app_text_payoff_weekly);
        } else if (PayoffConstants.BI_WEEKLY.equalsIgnoreCase(frequency)) {
            return context.getString(R.string.app_text_payoff_bi_weekly);
        }
        return frequency;
    }

    /** A parameter the screen adds to the workflow's own: its type, key, label and value. */
    public static StateParameterModel drawCustomizedView(String paramType, String paramKey, String displayLabel, Object value) {
        StateParameterModel model = new StateParameterModel();
        model.setParamType(paramType);
        model.setStateParamKey(paramKey);
        model.setDisplayLabel(displayLabel);
        model.setValue(value);
        return model;
    }

    /** Shows the payoff type and frequency that a workflow parameter holds as their text. */
    public static StateParameterModel modifyStateParams(Context context, StateParameterModel model) {
        if (model.getValue() != null) {
            if (StateParameterName.PAYMENT_AMOUNT_TYPE.getName().equals(model.getStateParamKey())) {
                model.setValue(getDisplayablePayoffType(context, model.getValue().toString()));
            } else if (StateParameterName.PAYMENT_FREQUENCY.getName().equals(model.getStateParamKey())) {
                model.setValue(getDisplayableFrequency(context, model.getValue().toString()));
            }
        }
        return model;
    }
}
