// Stand-in for the bank's inbound-SSO sign-in module (mob_modules type AUTH_INBOUND_SSO), which the
// tree doesn't hold; a sign-in module is not rebuilt here, and this one signs no one in. For the
// biometrics settings screen it keeps, in the app's preferences, which user turned biometric
// sign-in on, and reads the device's enrolment of a strong biometric (what the system enrolment
// dialog asks for) through BiometricManager.
package com.q2.app.modules.inbound_sso

import android.content.Context
import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import com.q2.module_interfaces.BiometricsState
import com.q2.module_interfaces.BiometricLoginModule
import com.q2.sdk_interfaces.SdkUtils

class InboundSsoAuthModule private constructor(private val sdkUtils: SdkUtils) : BiometricLoginModule {
    private val preferences: SharedPreferences
        get() = sdkUtils.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val biometricsUser: String? get() = preferences.getString(BIOMETRICS_USER, null)

    override suspend fun getBiometricsEnrollmentState(): BiometricsState =
        when (BiometricManager.from(sdkUtils.applicationContext).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> when (biometricsUser) {
                null -> BiometricsState.OFF
                sdkUtils.currentUserName -> BiometricsState.ON
                else -> BiometricsState.DIFFERENT_USER_ENABLED
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricsState.SYSTEM_ENROLLMENT_NEEDED
            else -> BiometricsState.N_A
        }

    /** Turning on fails while another user has it or the device can't; turning off only drops the current user's. */
    override suspend fun toggleBiometricsPreference(enable: Boolean): Boolean {
        if (!enable) {
            if (biometricsUser == sdkUtils.currentUserName) preferences.edit().remove(BIOMETRICS_USER).apply()
            return true
        }
        val state = getBiometricsEnrollmentState()
        return (state == BiometricsState.ON || state == BiometricsState.OFF) && enableBiometricsForCurrentUser()
    }

    /** Takes biometric sign-in over from whichever user had it, once the device has a biometric. */
    override suspend fun enableBiometricsForCurrentUser(): Boolean {
        val state = getBiometricsEnrollmentState()
        if (state == BiometricsState.N_A || state == BiometricsState.SYSTEM_ENROLLMENT_NEEDED) return false
        preferences.edit().putString(BIOMETRICS_USER, sdkUtils.currentUserName).apply()
        return true
    }

    companion object {
        private const val PREFERENCES = "inbound_sso"
        private const val BIOMETRICS_USER = "biometrics_user"

        @JvmStatic
        fun getInstance(sdkUtils: SdkUtils) = InboundSsoAuthModule(sdkUtils)
    }
}
