package com.beltera.mcs.views.travelplan.workflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.beltera.mcs.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The destinations that can still be picked, filtered by the search text. Each row is tagged with
 * its destination name.
 */
public class DestinationsFilterAdaptor extends BaseAdapter implements Filterable {

    private final Context context;
    private final List<String> available;
    private List<String> shown;
    private CharSequence constraint = "";

    public DestinationsFilterAdaptor(Context context, List<String> destinationNames) {
        this.context = context;
        this.available = new ArrayList<>(destinationNames);
        this.shown = new ArrayList<>(destinationNames);
    }

    /**
     * Puts a destination back in the list once it is unselected, or takes it out once selected.
     */
    public void updateGlobalDestinationList(String name, boolean isAvailable) {
        if (isAvailable) {
            if (!available.contains(name)) {
                available.add(name);
                available.sort(String::compareToIgnoreCase);
            }
        } else {
            available.remove(name);
        }
        getFilter().filter(constraint);
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public String getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_destination_search_result, parent, false);
        TextView name = row.findViewById(R.id.destination_name);
        name.setText(getItem(position));
        row.setTag(getItem(position));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                List<String> matches = new ArrayList<>();
                String query = text == null ? "" : text.toString().toLowerCase(Locale.ROOT);
                for (String name : available) {
                    if (name.toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(name);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                constraint = text == null ? "" : text;
                shown = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
