package com.beltera.mcs.location;

/**
 * The places that a branch search found.
 */
public class PlacesList {
}
