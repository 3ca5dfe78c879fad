/*
 * Request body that carries a single form string.
 */
package com.q2.app.modules.ondot_cardhub.models.requestbody

import com.google.gson.annotations.SerializedName

/**
 * The property is named routingKey but serializes as formData and holds the whole form string.
 */
class InitConfigsRequestBody(@SerializedName("formData") var routingKey:String) {
    /**
     * Used as formData in [InitConfigsRequestBody]
     */
companion object{
    /**
     * Ready-made constructor argument that carries only the routing key.
     */
    const val CARD_APP_ALL_CONFIGURATION = "routing_key=getAllConfiguration"
}

}
