/*
 * Routes a completed login response by its concrete type. The two token responses each go to a new
 * handler that starts the server logon, while a failure response is reported straight to the login
 * state controller as a FAILED event.
 */
package com.q2.app.core.controllers.authentication

import com.q2.app.core.controllers.authentication.respnse_handlers.IDTokenResponseHandler
import com.q2.app.core.controllers.authentication.respnse_handlers.Q2TokenResponseHandler
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.online.LoginStateController
import com.q2.app.core.utils.SecureStorage
import logging.Logger
import login.LoginResponse

class AuthenticationController (private val secureStorage: SecureStorage){

    fun onAuthenticationCompleted(loginResponse : LoginResponse) {
        Logger.log("Received login response: %s",loginResponse)
        if(loginResponse is LoginResponse.Q2TokenResponse) {
            Q2TokenResponseHandler().authenticate(loginResponse)
        } else if(loginResponse is LoginResponse.LoginFailureResponse) {
            LoginStateController.getInstance().onLoginEvent(LoginEvent(LoginEvent.LoginAction.FAILED))
        } else if(loginResponse is LoginResponse.OAuthTokenResponse) {
            IDTokenResponseHandler().authenticate(loginResponse)
        }
    }
}
