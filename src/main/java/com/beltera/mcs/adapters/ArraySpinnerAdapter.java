/*
 * Supplies spinner rows from a plain list of strings, for use with BaseSpinnerAdapter. The count
 * and the titles are read from the list each time they are needed.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import java.util.List;

public class ArraySpinnerAdapter extends BaseSpinnerAdapter{
    private List<String> items;

    public ArraySpinnerAdapter(@NonNull Context context, LayoutInflater inflater, int textViewResourceId, List<String> items){
        super(context, inflater, textViewResourceId);

        // Stores the reference without copying it, so later changes to the caller's list show up
        // in the spinner.
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getTitle(int posistion) {
        return items.get(posistion);
    }
}
