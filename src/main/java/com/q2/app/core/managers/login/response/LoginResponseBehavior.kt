package com.q2.app.core.managers.login.response

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

/**
 * What a kind of login does with the host's answer to its logon.
 */
interface LoginResponseBehavior {
    fun onFailure(call: Call<ResponseBody>, throwable: Throwable)

    fun onLoginSuccess(jsonBody: JSONObject, accounts: Int, dpl: Int, q2Token: String, cookies: String, userName: String)

    fun reauthenticateCredentialsAfterPasswordChange(errorMessage: String)

    fun setLastLoginMethodUsed()

    fun setLastUserName(username: String)
}
