package com.beltera.mcs.utils;

import android.app.Activity;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.PaymentPayoffController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.model.OndotCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Convenient class allowing the execution of fetch data
 * <p/>
 * Its main difference is that it does not take any action what so ever
 * <p/>
 * It justs fetches data
 */

public class PaymentsDataSync implements UserInterfaceDelegate {


    private PaymentPayoffController payoffController;


    /**
     * Requests the payment payoff data of the given card, unless there is no session cookie
     * and stub data is disabled.
     *
     * @param cardId accountId identifying the card object to be retrieved
     */
    private void requestPaymentData(String cardId, Activity activity) {

        if (OndotAuthObject.getOndotCookie(activity).equalsIgnoreCase("") && !MCSApplicationInstance.getCurrentActivity().getResources().getBoolean(R.bool.app_isStubData_enabled)) {
            return;
        }

        if (payoffController == null) {
            payoffController = new PaymentPayoffController(activity, this);
        }

        Map<String, Object> dataParams = new HashMap<String, Object>();

        dataParams.put(StringDecoder.decode("", 5), cardId);

        payoffController.requestData(StringDecoder.decode("", 561), dataParams);


    }

    /**
     * Accepts a list of Ondot card objects, and retrieves the payment payoff data for those eligible
     *
     * @param onDotCardList list of ondot cards
     */
    public void fetchData(List<OndotCard> onDotCardList, Activity activity) {

        if (onDotCardList != null && !onDotCardList.isEmpty()) {

            for (OndotCard ondotCard : onDotCardList) {

                if (ondotCard != null && (ondotCard.getcardId() != null) && ondotCard.isPaymentPayOffEnabled()) {


                    requestPaymentData(ondotCard.getcardId(), activity);


                }


            }


        }


    }

    @Override
    public void onReady() {

    }

    @Override
    public void onQuit() {

    }

    @Override
    public void onData(Map<String, Object> dataMap) {

    }

    @Override
    public void onUpdateProgress() {

    }

    @Override
    public void onUpdateComplete(String message) {

    }

    @Override
    public void updateApplicationInfo() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onNetworkError(String networkError) {

    }
}
