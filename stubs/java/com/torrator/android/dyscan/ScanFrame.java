// Stand-in for the DyScan card-scanner SDK (a camera device SDK that no registry serves): the
// card-shaped frame inside the scanner's container that BGView and CornerView draw around.
package com.torrator.android.dyscan;

import android.view.View;

public class ScanFrame {

    /** The card's width to height ratio (85.6 mm by 54 mm). */
    private static final float CARD_RATIO = 85.6f / 54f;

    public final View container;

    public ScanFrame(View container) {
        this.container = container;
    }

    public float getFrameWidth() {
        return container.getWidth() * 0.9f;
    }

    public float getFrameHeight() {
        return getFrameWidth() / CARD_RATIO;
    }

    public float getFrameTop() {
        return (container.getHeight() - getFrameHeight()) / 2f;
    }
}
