package com.beltera.mcs.dcs.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestHandlerModel;
import com.beltera.mcs.dcs.cardissuance.data.constants.DcsConstants;
import com.beltera.mcs.dcs.cardissuance.data.constants.DcsConstants.EndPoint;
import com.beltera.mcs.dcs.cardissuance.data.constants.DcsConstants.Param;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.GetCardRefIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningSendResultRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The card-issuance server's API. Each call is a JSON POST to an endpoint of DcsConstants under the
 * server's base URL (DcsPreference), with the tokens and the application in its headers; the
 * answer reaches the listener as the call's response model, or as an error type and message.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DcsApi {
    private static DcsApi instance;
    private Context context;
    private final RequestQueue queue;
    private final Gson gson = new Gson();

    private DcsApi(Context context) {
        this.context = context.getApplicationContext();
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
    }

    public static synchronized DcsApi get(Context context) {
        if (instance == null) {
            instance = new DcsApi(context);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        headers.put(Param.APP_TKN, String.valueOf(DcsPreference.getAppToken(context)));
        headers.put(Param.FI_TKN, String.valueOf(DcsPreference.getFiToken(context)));
        headers.put(Param.JOURNEY_ID, DcsPreference.getJourneyPointId(context));
        String applicationReferenceId = DcsManager.getInstance().getAppReferenceId(context);
        if (applicationReferenceId != null) {
            headers.put(Param.APPLICATION_REFERENCE_ID, applicationReferenceId);
        }
        return headers;
    }

    private static ErrorType errorType(VolleyError error) {
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            return ErrorType.NETWORK;
        }
        return error.networkResponse != null ? ErrorType.HTTP : ErrorType.UNKNOWN;
    }

    private void deliver(DcsVolleyRequestHandlerModel model, String body, Class<?> responseClass) {
        try {
            Object response = gson.fromJson(body, responseClass);
            if (response == null) {
                model.getListener().onErrorResponse(ErrorType.UNKNOWN, null);
            } else {
                model.getListener().onResponse(response);
            }
        } catch (JsonParseException e) {
            model.getListener().onErrorResponse(ErrorType.UNKNOWN, e.getMessage());
        }
    }

    private void post(String endPoint, Object body, Class<?> responseClass, DcsApiResListener.Listener listener) {
        DcsVolleyRequestHandlerModel model = new DcsVolleyRequestHandlerModel();
        model.setUrl(DcsPreference.getBaseUrl(context) + endPoint);
        model.setMethod(Request.Method.POST);
        model.setListener(listener);
        final byte[] json = gson.toJson(body == null ? Collections.emptyMap() : body).getBytes(StandardCharsets.UTF_8);
        queue.add(new StringRequest(model.getMethod(), model.getUrl(),
                response -> deliver(model, response, responseClass),
                error -> model.getListener().onErrorResponse(errorType(error), error.getMessage())) {
            @Override
            public Map<String, String> getHeaders() {
                return headers();
            }

            @Override
            public String getBodyContentType() {
                return DcsConstants.Param.CONTENT_TYPE_APPL_JSON;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return json;
            }
        });
    }

    private static Map<String, Object> param(String name, Object value) {
        Map<String, Object> body = new HashMap<>();
        body.put(name, value);
        return body;
    }

    public void sendDeviceInfo(Map<String, String> deviceInfo, DcsApiResListener.Listener listener) {
        post(EndPoint.MOBILE_DEVICES, deviceInfo, BaseDcsResponse.class, listener);
    }

    public void requestApplicationReferenceId(Map params, DcsApiResListener.Listener listener) {
        post(EndPoint.REFERENCES, params, AppReferenceIdResponse.class, listener);
    }

    public void getNextJourneyType(String processType, DcsApiResListener.Listener listener) {
        post(EndPoint.JOURNEY_TYPE, param(Param.JOURNEY_PROCESS_TYPE, processType), JourneyTypeResponse.class, listener);
    }

    public void getProductList(String contentIds, DcsApiResListener.Listener listener) {
        post(EndPoint.PRODUCTS, param(Param.ELIGIBILITY_CONTENT_ID, contentIds), ProductListResponse.class, listener);
    }

    public void selectProduct(String cardId, DcsApiResListener.Listener listener) {
        post(EndPoint.PRODUCT, param("productId", cardId), BaseDcsResponse.class, listener);
    }

    public void getTermsConditions(int contentId, DcsApiResListener.Listener listener) {
        post(EndPoint.TERM, param(Param.ELIGIBILITY_CONTENT_ID, contentId), TermsResponse.class, listener);
    }

    public void updateTermsConditions(int termStatus, DcsApiResListener.Listener listener) {
        post(EndPoint.TERM, param(Param.TERM_STATUS_PARAM, termStatus), TermsUpdateResponse.class, listener);
    }

    public void getSignatureCheckItem(int contentId, DcsApiResListener.Listener listener) {
        post(EndPoint.E_SIGNATURE, param(Param.ELIGIBILITY_CONTENT_ID, contentId), SignatureResponse.class, listener);
    }

    /** The signature image with how it was made and who signed, for the agreements listed in contentIds. */
    public void sendSignature(String contentIds, String signatureMethod, String signedName,
                              List<Map<String, DcsMultipartRequest.DataPart>> files, DcsApiResListener.Listener listener) {
        DcsVolleyRequestHandlerModel model = new DcsVolleyRequestHandlerModel();
        model.setUrl(DcsPreference.getBaseUrl(context) + EndPoint.E_SIGNATURE);
        model.setListener(listener);
        Map<String, String> params = new HashMap<>();
        params.put(Param.ELIGIBILITY_CONTENT_ID, contentIds);
        params.put(Param.SIGNATURE_METHOD, signatureMethod);
        params.put(Param.SIGNATURE_NAME, signedName);
        queue.add(new DcsMultipartRequest(model.getUrl(), headers(), params, files,
                response -> deliver(model, response, BaseDcsResponse.class),
                error -> listener.onErrorResponse(errorType(error), error.getMessage())));
    }

    public void instantIssuance(Map<String, String> payload, DcsApiResListener.Listener listener) {
        post(EndPoint.INSTANT_ISSUANCE, payload, InstantCardInfoResponse.class, listener);
    }

    public void acceptCard(Map<String, String> payload, DcsApiResListener.Listener listener) {
        post(EndPoint.ACCEPT_CARD, payload, InstantCardInfoResponse.class, listener);
    }

    public void updateInstantIssuance(Map<String, String> payload, DcsApiResListener.Listener listener) {
        post(EndPoint.UPDATE_INSTANT_ISSUANCE, payload, BaseDcsResponse.class, listener);
    }

    public void getClosingPage(int contentId, DcsApiResListener.Listener listener) {
        post(EndPoint.CLOSING_PAGE, param(Param.ELIGIBILITY_CONTENT_ID, contentId), ClosingPageResponse.class, listener);
    }

    public void checkPendingApplication(String subscriberReferenceId, DcsApiResListener.Listener listener) {
        post(EndPoint.CHECK_PENDING_APPLICATION, param(Param.SUBSCRIBER_REFERENCE_ID_PARAM, subscriberReferenceId),
                CheckPendingApplicationsResponse.class, listener);
    }

    public void discardApplication(Map<String, String> params, DcsApiResListener.Listener listener) {
        post(EndPoint.DISCARD_APPLICATION, params, BaseDcsResponse.class, listener);
    }

    public void getDynamicForm(String formName, DcsApiResListener.Listener listener) {
        post(EndPoint.DYNAMIC_FORM, param("formName", formName), DynamicFormResponse.class, listener);
    }

    public void sendCustomerInfoPayload(List<?> applicationForms, DcsApiResListener.Listener listener) {
        post(EndPoint.DYNAMIC_FORM_SAVE, applicationForms, BaseDcsResponse.class, listener);
    }

    public void getUserList(Map<String, String> params, DcsApiResListener.Listener listener) {
        post(EndPoint.GET_USER_LIST, params, UserIdentificationResponse.class, listener);
    }

    public void submitSelectedUser(Map<String, String> params, DcsApiResListener.Listener listener) {
        post(EndPoint.GET_USER_LIST, params, UserIdentitySubmitResponse.class, listener);
    }

    public void getTenureChannels(String tenureType, DcsApiResListener.Listener listener) {
        post(EndPoint.TENURE_CHANNEL, param("tenureType", tenureType), TenureChannelResponse.class, listener);
    }

    public void updateChannel(Map<String, String> params, DcsApiResListener.Listener listener) {
        post(EndPoint.TENURE_CHANNEL, params, UpdateChannelResponse.class, listener);
    }

    public void validateLocation(ValidateLocationRequest request, DcsApiResListener.Listener listener) {
        post(EndPoint.VALIDATE_LOCATION, request, DcsResponse.class, listener);
    }

    public void checkRisk(Map<String, String> payload, DcsApiResListener.Listener listener) {
        post(EndPoint.RISK, payload, RiskAssessmentResponse.class, listener);
    }

    public void duplicateDetection(Map<String, String> payload, DcsApiResListener.Listener listener) {
        post(EndPoint.DUPLICATE_DETECTION, payload, DuplicateCardCheckResponse.class, listener);
    }

    public void checkCredit(DcsApiResListener.Listener listener) {
        post(EndPoint.CHECK_CREDIT, null, CreditCheckResponse.class, listener);
    }

    public void decisioningCredit(DcsApiResListener.Listener listener) {
        post(EndPoint.DECISIONING_CREDIT, null, CreditDecisioningResponse.class, listener);
    }

    public void addCard(Map<String, String> payload, DcsApiResListener.Listener listener) {
        post(EndPoint.ADD_CARD, payload, AddCardResponse.class, listener);
    }

    public void getUserAcceptanceDetails(Map<String, String> payload, DcsApiResListener.Listener listener) {
        post(EndPoint.USER_ACCEPTANCE, payload, ProductDetailsResponse.class, listener);
    }

    public void getVerificationMethod(Map<String, String> payload, DcsApiResListener.Listener listener) {
        post(EndPoint.VERIFY_USER, payload, VerificationMethodTypeResponse.class, listener);
    }

    public void getGetCardRefId(String cardType, DcsApiResListener.Listener listener) {
        post(EndPoint.GET_CARD_REF_ID, param("cardType", cardType), GetCardRefIdResponse.class, listener);
    }

    public void getPushProvisioningPayload(PushProvisioningPayloadRequest request, DcsApiResListener.Listener listener) {
        post(EndPoint.PAYLOAD, request, PushProvisioningPayloadResponse.class, listener);
    }

    public void sendProvisioningResult(PushProvisioningSendResultRequest request, DcsApiResListener.Listener listener) {
        post(EndPoint.SEND_PUSH_PROVISIONING_RESULT, request, DcsResponse.class, listener);
    }
}
