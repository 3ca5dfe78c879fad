/*
 * Single-method callback contract that is handed a LoginResponse to act on.
 */
package com.q2.app.core.controllers.authentication.respnse_handlers;

import login.LoginResponse;

public interface LoginResponseHandler {

    void authenticate(LoginResponse loginResponse);
}
