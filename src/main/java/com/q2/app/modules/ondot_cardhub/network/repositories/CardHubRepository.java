package com.q2.app.modules.ondot_cardhub.network.repositories;

import com.q2.app.modules.ondot_cardhub.error.CardHubException;
import com.q2.app.modules.ondot_cardhub.models.Q2CardAppAllConfiguration;
import com.q2.app.modules.ondot_cardhub.models.UserConfigLaunchData;

import java.io.IOException;

import kotlin.coroutines.Continuation;

/**
 * Interface to access the Card Hub data.
 */
public interface CardHubRepository {

    /**
     * Interface that is invoked when the userConfiguration is requested.
     */
    interface GetUserConfigurationCallback {
        /**
         * Invoked when the userConfiguration has been fetched.
         * @param userConfigLaunchData the userConfigLaunchData.
         */
        void onSuccess(UserConfigLaunchData userConfigLaunchData);

        /**
         * Invoked when there was an error fetching the UserConfigLaunchData.
         * @param cardHubException the CardHubException.
         */
        void onFailure(CardHubException cardHubException);
    }

    /**
     * Requests the UserConfigLaunchData.
     * @param getUserConfigurationCallback Callback that receives the UserConfigLaunchData, or
     * the error if one happens
     */
    void getUserConfiguration(GetUserConfigurationCallback getUserConfigurationCallback);

    /**
     * Suspending counterpart to the callback-based getUserConfiguration. The return value is
     * either the CardHubNetworkResult itself or a marker meaning the continuation will be resumed
     * later. IOException can reach the caller instead of a failure result.
     */
    public Object getCardAppAllConfiguration(Continuation<? super CardHubNetworkResult<Q2CardAppAllConfiguration>> continuation) throws IOException;
}
