/*
 * Single no-argument callback fired when a search icon is clicked.
 */
package com.beltera.mcs.interfaces;

public interface SearchClickListner {
    void searchIconClicked();
}
