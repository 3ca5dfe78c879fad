/*
 * Shows or hides the search form's input containers to match the selected search type. Item 1
 * shows only the date container, item 2 shows the reference id and amount containers, and any
 * other position, or no selection, hides all three.
 */
package com.beltera.mcs.views;

import android.view.View;
import android.widget.AdapterView;

class SearchTypeSelectionListener implements AdapterView.OnItemSelectedListener {


    final TransactionSearchActivity searchActivity;


    public SearchTypeSelectionListener(TransactionSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each container gets its own boolean; position 0, for example, makes all three false, so
        // every container is hidden.
        searchActivity.setVisibility(position == 1, TransactionSearchActivity.getDateContainer(searchActivity));
        searchActivity.setVisibility(position == 2, TransactionSearchActivity.getReferenceIdContainer(searchActivity));
        searchActivity.setVisibility(position == 2, TransactionSearchActivity.getAmountContainer(searchActivity));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        searchActivity.setVisibility(false, TransactionSearchActivity.getDateContainer(searchActivity));
        searchActivity.setVisibility(false, TransactionSearchActivity.getReferenceIdContainer(searchActivity));
        searchActivity.setVisibility(false, TransactionSearchActivity.getAmountContainer(searchActivity));
    }
}
