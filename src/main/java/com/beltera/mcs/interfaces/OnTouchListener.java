/*
 * Single callback passing a touch flag; it is separate from Android's View.OnTouchListener despite
 * the same simple name.
 */
package com.beltera.mcs.interfaces;

public interface OnTouchListener {
    public void onTouch(boolean touch);
}
