// Stand-in for the DyScan card-scanner SDK (a camera device SDK that no registry serves): a card
// corner found in a frame.
package com.torrator.android.dyscan;

public enum CornerSlot {
    TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT;

    public int getIndex() {
        return ordinal();
    }
}
