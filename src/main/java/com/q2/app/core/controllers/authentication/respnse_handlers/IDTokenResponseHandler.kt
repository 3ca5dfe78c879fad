/*
 * Handles an OAuth token login response. It stores the response's ID token, sets its Q2 token on
 * ServiceBuilder, and posts a LOGGING_IN event. It then enqueues an empty logon request, whose
 * result Q2LoginResponseManager handles asynchronously. The steps match the Q2 token handler
 * except for the extra ID token storage.
 */
package com.q2.app.core.controllers.authentication.respnse_handlers

import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.managers.login.Q2LoginResponseManager
import com.q2.app.core.managers.login.response.ExternalLoginResponseBehavior
import com.q2.app.core.ui.MainActivity
import com.q2.app.core.utils.login.UserCredentialsHolder
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCallsV2
import com.q2.app.ws.models.EmptyLoginUserEntity
import logging.Logger
import okhttp3.ResponseBody
import retrofit2.Call
import login.LoginResponse

class IDTokenResponseHandler : LoginResponseHandler {
    override fun authenticate(loginResponse: LoginResponse) {
        // Any other response type throws IllegalArgumentException, and the smart cast used below
        // depends on this check.
        require(loginResponse is LoginResponse.OAuthTokenResponse)

        UserCredentialsHolder.getInstance().setIdToken(loginResponse.idToken())

        Logger.log("Authenticating with OAuthTokenResponse.")

        ServiceBuilder.setQ2Token(loginResponse.q2Token())
        ObserverBus.getInstance().postToDefault(LoginEvent(LoginEvent.LoginAction.LOGGING_IN).also { it.setShowLoading(false) })
        val loginCall : Call<ResponseBody> = ServiceBuilder.getMainService().create(ServiceCallsV2::class.java).postEmptyLogonUser(EmptyLoginUserEntity())
        loginCall.enqueue(Q2LoginResponseManager(MainActivity.mInstance, ExternalLoginResponseBehavior(MainActivity.mInstance), ServiceBuilder.getMainService().baseUrl().toString()))
    }
}
