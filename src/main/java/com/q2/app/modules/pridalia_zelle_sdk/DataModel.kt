/*
 * Fields decoded from the inner data string and copied into BridgeRequest.
 */
package com.q2.app.modules.pridalia_zelle_sdk

data class DataModel(
    var URL: String,
    var InstID: String,
    var Product: String,
    var Token: String
)
