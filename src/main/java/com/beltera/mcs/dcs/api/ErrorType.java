package com.beltera.mcs.dcs.api;

/**
 * Why a card-issuance request failed: the server answered with an HTTP error, the network could not
 * reach it, or the answer could not be read.
 */
public enum ErrorType {
    HTTP,
    NETWORK,
    UNKNOWN
}
