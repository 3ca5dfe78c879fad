/*
 * Callback taking the clicked view when an icon is clicked.
 */
package com.beltera.mcs.interfaces;

import android.view.View;

public interface IconClickListner {
    void onClicked(View v);
}
