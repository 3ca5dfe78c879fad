package com.beltera.mcs.model;

/**
 * A user that a card is shared with.
 */
public class OnDotSharedCardUser {
}
