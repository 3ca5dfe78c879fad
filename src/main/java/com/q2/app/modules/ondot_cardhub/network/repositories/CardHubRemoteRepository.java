package com.q2.app.modules.ondot_cardhub.network.repositories;

import com.q2.app.modules.ondot_cardhub.models.Q2CardAppAllConfiguration;

import java.io.IOException;

import kotlin.coroutines.Continuation;

/**
 * Interface to access remote repositories.
 */
public interface CardHubRemoteRepository {
    /**
     * Kotlin suspend signature: returns the result directly, or a suspension marker and resumes
     * the continuation later.
     */
    public Object getCardAppAllConfiguration(Continuation<? super CardHubNetworkResult<Q2CardAppAllConfiguration>> continuation) throws IOException;

    public String getUUID();

}
