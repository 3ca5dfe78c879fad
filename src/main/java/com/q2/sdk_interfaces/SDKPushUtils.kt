package com.q2.sdk_interfaces

/**
 * The push state that the host hands to the modules.
 */
interface SDKPushUtils {
    val pushRegistrationToken: String?
    val deviceNickname: String?
    val isEnabledForSAC: Boolean
    val isPushEnabled: Boolean
    val isPushEnabledAtOS: Boolean
    val pushUserId: Int
}
