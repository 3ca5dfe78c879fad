package com.q2.module_interfaces

/**
 * The inbound SSO auth module's biometric login, as the biometrics settings screen drives it.
 */
interface BiometricLoginModule {
    suspend fun getBiometricsEnrollmentState(): BiometricsState

    suspend fun toggleBiometricsPreference(enable: Boolean): Boolean

    suspend fun enableBiometricsForCurrentUser(): Boolean
}
