/*
 * Base for spinner adapters whose items live in the subclass rather than in ArrayAdapter's own
 * storage. getCount and both row views ask the subclass, through getItemsCount and getTitle, what
 * to show.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltera.mcs.R;

public abstract class BaseSpinnerAdapter extends ArrayAdapter<String>{
    private LayoutInflater inflater;
    public BaseSpinnerAdapter(@NonNull Context context, LayoutInflater inflater, int textViewResourceId) {
        // Nothing is added to the superclass here, so its internal item list stays empty. getCount
        // must therefore come from the subclass.
        super(context, textViewResourceId);

        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return getItemsCount();
    }

    @Override
    public View getView(int position, View recycle, ViewGroup parent) {
        // Each call inflates a fresh row and ignores the recycled view that is passed in.
        View view = inflater.inflate(R.layout.app_dropdown_text,parent,false);
        TextView titleTxt = view.findViewById(R.id.text1);

        titleTxt.setText(getTitle(position));

        return titleTxt;
    }

    @Override
    public View getDropDownView(int position, View recycle, ViewGroup parent) {
        View view = inflater.inflate(R.layout.app_dropdown_text,parent,false);
        TextView titleTxt = view.findViewById(R.id.text1);
        titleTxt.setText(getTitle(position));

        return view;
    }

    /**
     * Must match the positions accepted by getTitle, since both row views call getTitle for each
     * index up to this count.
     */
    public abstract int getItemsCount();
    public abstract String getTitle(int posistion);
}
