/*
 * Fills spinner rows from TransactionSearchActivity.CustomAccount entries, using
 * BaseSpinnerAdapter's row layout.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.beltera.mcs.views.TransactionSearchActivity;

import java.util.List;

public class CustomAccountSpinnerAdapter extends BaseSpinnerAdapter{

    private List<TransactionSearchActivity.CustomAccount> accounts;

    public CustomAccountSpinnerAdapter(@NonNull Context context, LayoutInflater inflater, int textViewResourceId, List<TransactionSearchActivity.CustomAccount> accounts) {
        super(context, inflater, textViewResourceId);
        this.accounts = accounts;
    }

    @Override
    public int getItemsCount() {
        return accounts.size();
    }

    @Override
    public String getTitle(int posistion) {
        // The row text is whatever the account's toString returns, so changing that method changes
        // what the spinner shows.
        return accounts.get(posistion).toString();
    }
}
