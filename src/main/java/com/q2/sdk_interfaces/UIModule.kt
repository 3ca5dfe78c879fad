package com.q2.sdk_interfaces

import android.app.Activity
import org.json.JSONObject

/**
 * A module with its own screens: start opens them over the activity, whose onActivityResult
 * receives their result under activityRequestCode.
 */
interface UIModule : SDKModule {
    fun start(activity: Activity?, jsonParams: JSONObject?, activityRequestCode: Int)

    fun stop()
}
