/*
 * Composes a form body string that asks for the SSO payload for one device id and username.
 */
package com.q2.app.modules.ondot_cardhub.models.requestbody

class GetSSOPayloadRequestBody(guid: String, username: String) {
    val formData =
        "routing_key=getSSOPayload&deviceUniqueId=$guid&subscriberReferenceId=$username"
}
