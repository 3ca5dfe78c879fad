package com.beltera.mcs;

/**
 * Navigation listener interface for library nav elements
 */
public interface LibraryNavListener {
    /**
     * When the library nav's home button is clicked.
     */
    void onHomeButtonClicked();
}
