package com.q2.module_interfaces

/**
 * Where the biometric login stands for the current user on this device.
 */
enum class BiometricsState {
    ON, OFF, N_A, DIFFERENT_USER_ENABLED, SYSTEM_ENROLLMENT_NEEDED
}
