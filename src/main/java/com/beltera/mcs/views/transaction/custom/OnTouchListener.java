package com.beltera.mcs.views.transaction.custom;

public interface OnTouchListener {
    /**
     * Implement whatever you want to do when the motion gesture happened upon the view
     */
    void onTouch(boolean isScrolling);
}
