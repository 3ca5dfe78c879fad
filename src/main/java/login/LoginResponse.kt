package login

/**
 * What an authentication ends with: a host session token, an OAuth id token with the session
 * token, or a failure.
 */
sealed class LoginResponse {
    class Q2TokenResponse(private val q2Token: String) : LoginResponse() {
        fun q2Token(): String = q2Token
    }

    class OAuthTokenResponse(private val idToken: String, private val q2Token: String) : LoginResponse() {
        fun idToken(): String = idToken

        fun q2Token(): String = q2Token
    }

    class LoginFailureResponse(val reason: String?) : LoginResponse()
}
