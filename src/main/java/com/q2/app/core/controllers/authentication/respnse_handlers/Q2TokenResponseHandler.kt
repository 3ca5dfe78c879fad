/*
 * Handles a Q2 token login response. It sets the token on ServiceBuilder, posts a LOGGING_IN event
 * with loading display turned off, and enqueues an empty logon request. The request's callback is
 * a Q2LoginResponseManager, given the main activity, an external-login behavior and the main
 * service's base URL.
 */
package com.q2.app.core.controllers.authentication.respnse_handlers

import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.managers.login.Q2LoginResponseManager
import com.q2.app.core.managers.login.response.ExternalLoginResponseBehavior
import com.q2.app.core.ui.MainActivity
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCallsV2
import com.q2.app.ws.models.EmptyLoginUserEntity
import logging.Logger
import okhttp3.ResponseBody
import retrofit2.Call
import login.LoginResponse

class Q2TokenResponseHandler : LoginResponseHandler {
    override fun authenticate(response: LoginResponse) {
        // Any other response type throws IllegalArgumentException here.
        require(response is LoginResponse.Q2TokenResponse)

        Logger.log("Authenticating with Q2TokenResponse.")

        ServiceBuilder.setQ2Token(response.q2Token())
        ObserverBus.getInstance().postToDefault(LoginEvent(LoginEvent.LoginAction.LOGGING_IN).also { it.setShowLoading(false) })
        val loginCall : Call<ResponseBody> = ServiceBuilder.getMainService().create(ServiceCallsV2::class.java).postEmptyLogonUser(EmptyLoginUserEntity())
        loginCall.enqueue(Q2LoginResponseManager(MainActivity.mInstance, ExternalLoginResponseBehavior(MainActivity.mInstance), ServiceBuilder.getMainService().baseUrl().toString()))
    }
}
