package com.q2.app.modules.ondot_cardhub.network.retrofit;

/**
 * API Calls related to getting the initial configs for Card App.
 */
public final class CardHubEndPointKt {
    /**
     * {@code mobilews/form/{form_name}} - form endpoint for Card App requests;
     * the request data is sent as the JSON body.
     */
    public static final String CARDHUB_SDK_EXTENSION_ENDPOINT = "mobilews/form/{form_name}";
}
