package com.q2.sdk_interfaces

/**
 * A module that the host builds from the settings' "sdk_modules", handing it the host's [SdkUtils].
 */
interface SDKModule
