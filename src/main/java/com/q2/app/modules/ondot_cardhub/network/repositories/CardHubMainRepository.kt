/*
 * Fetches card app configuration and a user's SSO payload for the card hub module. The endpoint
 * and form name are built once at construction and shared: the remote repository uses them for the
 * configuration call, and getUserConfiguration uses them directly for the SSO request.
 * Configuration is loaded through a suspend call, and any error is replaced with a generic one.
 * The SSO payload is requested asynchronously with Retrofit's enqueue, and every outcome is
 * reported through the given callback. Failures are written to Logger and left as Bugsnag
 * breadcrumbs.
 */
package com.q2.app.modules.ondot_cardhub.network.repositories

import android.content.Context

import com.bugsnag.android.Bugsnag
import com.q2.app.modules.ondot_cardhub.error.CardHubException
import com.q2.app.modules.ondot_cardhub.mappers.getSSOPayload
import com.q2.app.modules.ondot_cardhub.models.Q2CardAppAllConfiguration
import com.q2.app.modules.ondot_cardhub.models.Q2CardAppEndPointResponse
import com.q2.app.modules.ondot_cardhub.models.requestbody.GetSSOPayloadRequestBody
import com.q2.app.modules.ondot_cardhub.network.repositories.implementations.CardHubRemoteRepositoryImpl
import com.q2.app.modules.ondot_cardhub.network.retrofit.CardHubEndPoint
import com.q2.app.modules.ondot_cardhub.network.utilites.getFormName
import com.q2.app.ws.ServiceBuilder
import com.q2.sdk_interfaces.SdkUtils

import logging.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardHubMainRepository(context: Context, private val sdkUtils: SdkUtils) : CardHubRepository {
    /**
     * This single endpoint instance is passed to the remote repository and is also called directly
     * by getUserConfiguration.
     */
    private val cardHubEndPoint: CardHubEndPoint = ServiceBuilder.getMainService().create(CardHubEndPoint::class.java)
    /**
     * The form name is read once here, so later changes to the module config do not reach either
     * request path.
     */
    private val formData: String = sdkUtils.sdkModuleConfig.getFormName()
    private val remoteRepository: CardHubRemoteRepository = CardHubRemoteRepositoryImpl(
        context, cardHubEndPoint, formData
    )

    override suspend fun getCardAppAllConfiguration(): CardHubNetworkResult<Q2CardAppAllConfiguration> {
        return when (val result = remoteRepository.getCardAppAllConfiguration()) {
            is CardHubNetworkResult.Success -> {
                result
            }
            is CardHubNetworkResult.Error -> {
                // The remote repository's original exception is dropped, so callers only ever see
                // this fixed message.
                CardHubNetworkResult.Error(Exception("error getting CardAppAllConfiguration"))
            }
        }
    }

    override fun getUserConfiguration(callback: CardHubRepository.GetUserConfigurationCallback) {
        val userName = sdkUtils.currentUserName
        // With no current user name no request is sent, and the callback fails at once.
        if (userName == null) {
            callback.onFailure(CardHubException("Username not found"))
        } else {
            val body = GetSSOPayloadRequestBody(remoteRepository.getUUID(), userName)
            cardHubEndPoint.getSSOPayload(formData, body).enqueue(object : Callback<Q2CardAppEndPointResponse> {
                override fun onFailure(call: Call<Q2CardAppEndPointResponse>, t: Throwable) {
                    // A throwable without a message gives an exception with an empty message.
                    val exception = CardHubException(t.message ?: "")
                    Logger.instance.tag("CardHubModule").d(exception)
                    Bugsnag.leaveBreadcrumb("GET SSOPayload retrofit network failure. " + t.cause + "; " + t.message)
                    callback.onFailure(exception)
                }

                override fun onResponse(
                    call: Call<Q2CardAppEndPointResponse>, response: Response<Q2CardAppEndPointResponse>
                ) {
                    if (response.isSuccessful) {
                        // Only the first form is used. A missing body, data or forms value, or an
                        // empty forms list, falls through to the null branch below.
                        val userConfigData = response.body()?.data?.forms?.firstOrNull()?.getSSOPayload()
                        if (userConfigData != null) {
                            Bugsnag.leaveBreadcrumb("GET GetSSOPayload Success.")
                            callback.onSuccess(userConfigData)
                        } else {
                            val exception = CardHubException("GetSSOPayload data is null")
                            callback.onFailure(exception)
                        }
                    } else {
                        // A missing error body or one that is not valid JSON gives hydra code 0
                        // and a null end user message. For example, a 500 response with no body is
                        // logged as code 0.
                        val errorBody = response.errorBody()?.string()?.toSDKExtensionResponseError() ?: SDKExtensionResponseError(0, null)
                        logResponseError(response.code(), errorBody, "GET getSSOPayload failed")
                        // The end user message may be null here. That happens when the error body
                        // could not be parsed or lacked that field.
                        callback.onFailure(CardHubException("GET getSSOPayload failed", errorBody.endUserMessage))
                    }
                }
            })
        }
    }
}
