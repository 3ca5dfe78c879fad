package com.q2.app.modules.ondot_cardhub.network.repositories

import com.q2.app.modules.ondot_cardhub.error.CardHubException
import com.q2.app.modules.ondot_cardhub.models.Q2CardAppAllConfiguration
import com.q2.app.modules.ondot_cardhub.models.UserConfigLaunchData
import java.io.IOException

/**
 * Interface to access the Card Hub data.
 */
interface CardHubRepository {

    /**
     * Interface that is invoked when the userConfiguration is requested.
     */
    interface GetUserConfigurationCallback {
        /**
         * Invoked when the userConfiguration has been fetched.
         * @param userConfigLaunchData the userConfigLaunchData.
         */
        fun onSuccess(userConfigLaunchData: UserConfigLaunchData)

        /**
         * Invoked when there was an error fetching the UserConfigLaunchData.
         * @param cardHubException the CardHubException.
         */
        fun onFailure(cardHubException: CardHubException)
    }

    /**
     * Requests the UserConfigLaunchData.
     * @param getUserConfigurationCallback Callback that receives the UserConfigLaunchData, or
     * the error if one happens
     */
    fun getUserConfiguration(getUserConfigurationCallback: GetUserConfigurationCallback)

    /**
     * Suspending counterpart to the callback-based getUserConfiguration. IOException can reach
     * the caller instead of a failure result.
     */
    @Throws(IOException::class)
    suspend fun getCardAppAllConfiguration(): CardHubNetworkResult<Q2CardAppAllConfiguration>
}
