package com.q2.app.modules.ondot_cardhub.network.repositories.implementations

import android.content.Context
import android.content.SharedPreferences
import com.bugsnag.android.Bugsnag
import com.q2.app.modules.ondot_cardhub.error.CardHubException
import com.q2.app.modules.ondot_cardhub.mappers.toQ2AppAllConfiguration
import com.q2.app.modules.ondot_cardhub.models.Q2CardAppAllConfiguration
import com.q2.app.modules.ondot_cardhub.models.requestbody.InitConfigsRequestBody
import com.q2.app.modules.ondot_cardhub.network.repositories.CardHubNetworkResult
import com.q2.app.modules.ondot_cardhub.network.repositories.CardHubRemoteRepository
import com.q2.app.modules.ondot_cardhub.network.repositories.SDKExtensionResponseError
import com.q2.app.modules.ondot_cardhub.network.repositories.logResponseError
import com.q2.app.modules.ondot_cardhub.network.repositories.toSDKExtensionResponseError
import com.q2.app.modules.ondot_cardhub.network.retrofit.CardHubEndPoint
import java.util.UUID
import logging.Logger

/**
 * Remote repository that fetches the card app configuration and provides a persisted UUID
 * @param context The context of the application
 * @param cardHubEndPoint The Card Hub End Point
 * @param formData The form data to be used in the API call
 */
class CardHubRemoteRepositoryImpl(
    private val context: Context,
    private val cardHubEndPoint: CardHubEndPoint,
    private val formData: String
) : CardHubRemoteRepository {

    /**
     * MODE_PRIVATE keeps this file readable only by this app. Renaming the file loses any UUID
     * already stored, so getUUID would then create a new one.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            "com.q2.app.modules.ondot_cardhub.network.datasource.CardHubLocalRepository",
            Context.MODE_PRIVATE
        )

    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Get the Card App All Configuration from the Remote API
     * @return CardHubNetworkResult with the Q2CardAppAllConfiguration
     */
    override suspend fun getCardAppAllConfiguration(): CardHubNetworkResult<Q2CardAppAllConfiguration> {
        val response = cardHubEndPoint.getCardAppAllConfiguration(
            formData, InitConfigsRequestBody("routing_key=getAllConfiguration")
        )
        return if (response.isSuccessful) {
            // Only the first form is used. A null body, data or forms, or an empty forms list,
            // gives null data, which becomes an Error result below.
            val data = response.body()?.data?.forms?.firstOrNull()?.toQ2AppAllConfiguration()
            Logger.forTag("CardHubModule")
                .info("getCardAppAllConfiguration https call successful. data: $data")
            // A successful HTTP status with no usable form is still reported as an Error, never as
            // a Success.
            data?.let {
                Bugsnag.leaveBreadcrumb("GET GetCardAppAllConfiguration Success")
                CardHubNetworkResult.Success(it)
            } ?: run {
                Logger.forTag("CardHubModule")
                    .warn("getCardAppAllConfiguration https call retrieved null data")
                Bugsnag.leaveBreadcrumb("GET GetCardAppAllConfiguration response is null")
                CardHubNetworkResult.Error(Exception("Response returned null data"))
            }
        } else {
            // If the error body is absent or its conversion gives null, the fallback ensures
            // errorBody is never null for logging or the end-user message.
            val errorBody = response.errorBody()?.string()?.toSDKExtensionResponseError()
                ?: SDKExtensionResponseError(0, null)
            logResponseError(response.code(), errorBody, "GET getCardAppAllConfiguration failed")
            CardHubNetworkResult.Error(
                CardHubException(
                    "GET getCardAppAllConfiguration failed",
                    errorBody.endUserMessage
                )
            )
        }
    }

    /**
     * Get the stored UUID, creating and storing a new one if none exists yet
     * @return The UUID
     */
    override fun getUUID(): String {
        // The UUID is created on the first call and then reused across calls and app restarts
        // until the preferences are cleared.
        return sharedPreferences.getString(
            "com.q2.app.modules.ondot_cardhub.network.datasource.UUID", null
        ) ?: run {
            val sessionUUID = UUID.randomUUID().toString()
            editor.putString("com.q2.app.modules.ondot_cardhub.network.datasource.UUID", sessionUUID)
            // apply() writes to disk asynchronously, but the in-memory value changes at once, so
            // the next getString already returns this UUID.
            editor.apply()
            sessionUUID
        }
    }
}
