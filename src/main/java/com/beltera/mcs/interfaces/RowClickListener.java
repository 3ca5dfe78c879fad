package com.beltera.mcs.interfaces;

/**
 * Interface definition for a callback to be invoked when a Row is clicked.
 *
 */
public interface RowClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param view     The view that was clicked.
     * @param property The row associated to this view event.
     */
    void onItemClicked( Object view, Object property );
}
