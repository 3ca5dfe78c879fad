package com.beltera.mcs.multilingual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The languages that the FI offers, in the sign-in page's spinner: each row shows the language's
 * name (the entry's value); its key is the language code.
 */
public class LanguageSpinnerAdapter extends ArrayAdapter<Map.Entry<String, Object>> {

    private final int resource;

    public LanguageSpinnerAdapter(Context context, int resource, List<Map.Entry<String, Object>> languages) {
        super(context, resource, languages);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRow(position, convertView, parent);
    }

    private View getRow(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false));
        row.setText(String.valueOf(getItem(position).getValue()));
        return row;
    }
}
