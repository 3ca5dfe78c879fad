package com.q2.app.core.managers.login.response

import android.content.Context
import com.q2.app.core.utils.Settings
import org.json.JSONObject

/**
 * Reads the host's logon answer.
 */
abstract class LoginResponse {
    /** The user's id in the logon answer's data, or "" when it has none. */
    fun getUserID(jsonBody: JSONObject): Any = jsonBody.optJSONObject("data")?.optString("userId").orEmpty()

    /** Adds the app's version to the properties of an analytics event. */
    fun putAppSettings(properties: MutableMap<String, Any?>, context: Context) {
        properties["containerVersion"] = Settings.getInstance().getContainerVersion(context)
    }
}
