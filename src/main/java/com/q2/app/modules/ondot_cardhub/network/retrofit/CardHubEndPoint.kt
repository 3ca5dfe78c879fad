package com.q2.app.modules.ondot_cardhub.network.retrofit

import com.q2.app.modules.ondot_cardhub.models.Q2CardAppEndPointResponse
import com.q2.app.modules.ondot_cardhub.models.requestbody.GetSSOPayloadRequestBody
import com.q2.app.modules.ondot_cardhub.models.requestbody.InitConfigsRequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CardHubEndPoint {

    /**
     * Suspending POST to mobilews/form/{form_name}, where path fills form_name. getSSOPayload uses
     * the same endpoint, so the two calls differ only in form name and body type.
     */
    @POST(CardHubEndPointKt.CARDHUB_SDK_EXTENSION_ENDPOINT)
    suspend fun getCardAppAllConfiguration(
        @Path(value = "form_name") path: String,
        @Body extraData: InitConfigsRequestBody
    ): Response<Q2CardAppEndPointResponse>

    /**
     * Requests the SSO payload from the given form.
     * @param path   form name for the request, see `CARDHUB_SDK_EXTENSION_ENDPOINT`.
     * @param extraData data to be sent as request body: [GetSSOPayloadRequestBody].
     * @return The response as a Call
     */
    @POST(CardHubEndPointKt.CARDHUB_SDK_EXTENSION_ENDPOINT)
    fun getSSOPayload(
        @Path(value = "form_name") path: String,
        @Body extraData: GetSSOPayloadRequestBody
    ): Call<Q2CardAppEndPointResponse>
}
