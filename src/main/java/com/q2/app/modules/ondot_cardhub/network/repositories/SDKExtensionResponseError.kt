package com.q2.app.modules.ondot_cardhub.network.repositories

/**
 * Error details parsed from the body of an unsuccessful response.
 */
data class SDKExtensionResponseError(val hydraCode: Int, val endUserMessage: String?)
