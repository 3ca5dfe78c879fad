package com.beltera.mcs.location;

/**
 * The coordinates of a place that the places service found.
 */
public class OndotGooglePlacesLocation {
}
