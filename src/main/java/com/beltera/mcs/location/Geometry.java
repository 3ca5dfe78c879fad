/*
 * Wraps a single OndotGooglePlacesLocation; its package-private field can also be reached directly
 * from this package.
 */
package com.beltera.mcs.location;

public class Geometry {

    OndotGooglePlacesLocation location;

    public OndotGooglePlacesLocation getLocation() {
        return location;
    }

    public void setLocation(OndotGooglePlacesLocation location) {
        this.location = location;
    }

}
