/*
 * Wraps a PlaceDetail; toString shows the detail when one is present, or else Object's default
 * class-and-hash text.
 */
package com.beltera.mcs.location;

public class PlaceDetailResult {

    private PlaceDetail result;

    public PlaceDetail getResult() {
        return result;
    }

    public void setResult(PlaceDetail result) {
        this.result = result;
    }

    @Override
    public String toString() {

        if( result != null )
            return result.toString();
        else
            return super.toString();
    }
}
