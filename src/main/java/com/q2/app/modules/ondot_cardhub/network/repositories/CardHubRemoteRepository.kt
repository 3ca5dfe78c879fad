package com.q2.app.modules.ondot_cardhub.network.repositories

import com.q2.app.modules.ondot_cardhub.models.Q2CardAppAllConfiguration
import java.io.IOException

/**
 * Interface to access remote repositories.
 */
interface CardHubRemoteRepository {
    @Throws(IOException::class)
    suspend fun getCardAppAllConfiguration(): CardHubNetworkResult<Q2CardAppAllConfiguration>

    fun getUUID(): String
}
