package com.q2.app.modules.ondot_cardhub.network.repositories

/**
 * A generic class that holds either a value or an error.
 */
sealed class CardHubNetworkResult<out R> {
    data class Success<out T>(val data: T) : CardHubNetworkResult<T>()
    /**
     * Typed as Nothing so an Error fits any CardHubNetworkResult type.
     */
    data class Error(val exception: Exception) : CardHubNetworkResult<Nothing>()
}
