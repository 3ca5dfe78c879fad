/*
 * Lets a location menu ask whether state changed, and show a popup by id.
 */
package com.beltera.mcs.interfaces;

public interface OnLocationMenuSelectedListener {
    boolean stateHasChanged();
    void showPopUp(int id);
}
