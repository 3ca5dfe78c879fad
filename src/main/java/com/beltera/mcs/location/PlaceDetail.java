package com.beltera.mcs.location;

/**
 * The details of a place that the places service found.
 */
public class PlaceDetail {
}
