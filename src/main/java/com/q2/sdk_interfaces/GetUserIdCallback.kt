package com.q2.sdk_interfaces

/**
 * Receives the logged-in user's id, or null when no user is logged in.
 */
fun interface GetUserIdCallback {
    fun value(value: String?)
}
