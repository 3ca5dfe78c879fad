/*
 * Gson-mapped reply payload with a form id, a forms list, a raw JSON string, a navigation string
 * and a new-window flag.
 */
package com.q2.app.modules.ondot_cardhub.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * forms starts as an empty non-null list; every other field starts as null.
 */
data class Q2CardAppReponseData(
        @SerializedName("formId")
        var formId: Int? = null,
        @SerializedName("forms")
        var forms: ArrayList<String> = ArrayList(),
        @SerializedName("json")
        var json: String? = null,
        @SerializedName("navString")
        var navString: String? = null,
        @SerializedName("newWindow")
        var newWindow: Boolean? = null
)
