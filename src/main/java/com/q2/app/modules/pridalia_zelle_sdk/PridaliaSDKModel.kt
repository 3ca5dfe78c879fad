/*
 * Outer shape of the SSO content string; its data field wraps the inner string.
 */
package com.q2.app.modules.pridalia_zelle_sdk

data class PridaliaSDKModel(
    var data: DataStringModel
)
