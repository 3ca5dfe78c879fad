package com.beltera.mcs.views.creditwellness;

import android.app.Activity;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.views.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Credit wellness: fetches the user's credit score and hands it to a screen that shows it.
 */
public class CreditWellnessViewController extends BaseViewController {

    /** The part of the credit-score answer that holds the score. */
    private static final String CREDIT_SCORE = "creditScore";

    private boolean creditScoreRequested;

    public CreditWellnessViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, CbesApiConstants.CBES_CREDIT_WELLNESS_MODULE);
    }

    public void invokeCreditScoreApi() {
        creditScoreRequested = true;
        if (userInterfaceDelegate instanceof CreditWellnessUserInterfaceDelegate) {
            ((CreditWellnessUserInterfaceDelegate) userInterfaceDelegate).showBlockingLoadingDialog();
        }
        mcsApiHandler.request(CbesApiConstants.CBES_GET_CREDIT_SCORE, CbesApiConstants.CBES_GET_CREDIT_SCORE,
                activity, this, new HashMap<>(), false);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        mcsApiHandler.request(operation, operation, activity, this, params, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Map<String, Object> response) {
        if (!creditScoreRequested || !(userInterfaceDelegate instanceof CreditWellnessUserInterfaceDelegate)) {
            super.onResponse(response);
            return;
        }
        creditScoreRequested = false;
        CreditWellnessUserInterfaceDelegate delegate = (CreditWellnessUserInterfaceDelegate) userInterfaceDelegate;
        delegate.hideBlockingLoadingDialog();
        Object result = response.get(CREDIT_SCORE);
        if (BaseActivity.getStatusCode(response) == 0 && result instanceof Map) {
            delegate.navigateToViewCreditScore(CreditScoreStatus.create((Map<String, Object>) result));
        } else {
            delegate.onData(response);
        }
    }
}
