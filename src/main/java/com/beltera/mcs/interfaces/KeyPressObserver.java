/*
 * Single callback for observers told that the back key was pressed.
 */
package com.beltera.mcs.interfaces;

public interface KeyPressObserver {

    void onBackKeyPressed();
}
