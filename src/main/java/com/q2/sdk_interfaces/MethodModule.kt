package com.q2.sdk_interfaces

import android.content.Context

/**
 * A module whose public methods the page calls by name. Each such method takes the call's data
 * (a JSON string), the callback that receives its return value, and a context.
 */
interface MethodModule : SDKModule {
    interface MethodModuleCallback {
        fun returnValue(value: String)
    }

    companion object {
        /** The parameter types of a method that the page may call. */
        @JvmField
        val METHOD_PARAMETERS = arrayOf(String::class.java, MethodModuleCallback::class.java, Context::class.java)
    }
}
