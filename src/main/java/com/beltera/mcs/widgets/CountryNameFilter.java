/*
 * Filters the adapter's countries by name prefix. performFiltering, which Filter runs on a worker
 * thread, rebuilds the adapter's shared filtered list from its untouched original copy and returns
 * a snapshot. publishResults, run on the UI thread, then swaps the adapter's displayed items for
 * that snapshot.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.widget.Filter;

import com.beltera.mcs.views.travelplan.TravelPlanCountry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class CountryNameFilter extends Filter {
	final CountrynameFilterAdapter adapter;

	public CountryNameFilter(CountrynameFilterAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public CharSequence convertResultToString(Object obj) {
		try {
			// The returned name is what an auto-complete field writes into its text box when a
			// suggestion is picked.
			return ((TravelPlanCountry) obj).getCountryName();
		} catch (CountrynameFilterAdapter$IOException e) {
			return null;
		}
	}

	@SuppressLint("DefaultLocale")
	@Override
	public FilterResults performFiltering(CharSequence charSequence) {
		// A null constraint yields empty results with count 0, which publishResults ignores.
		if (charSequence != null) {
			if (!(Integer.parseInt("0") != 0)) {
				CountrynameFilterAdapter.getFilteredCountries(this.adapter).clear();
			}
			List<TravelPlanCountry> countries = CountrynameFilterAdapter.getOriginalCountries(this.adapter);
			String str = null;
			for (TravelPlanCountry travelPlanCountry : countries) {
				if (travelPlanCountry != null) {
					if (!(Integer.parseInt("0") != 0)) {
						str = travelPlanCountry.getCountryName();
					}
					// This is a case-insensitive prefix match using English lowercasing, so the
					// device locale does not change the result. For example, "ger" matches
					// "Germany" but not "Algeria".
					if (str.toLowerCase(Locale.ENGLISH).startsWith(charSequence.toString().toLowerCase(Locale.ENGLISH))) {
						CountrynameFilterAdapter.getFilteredCountries(this.adapter).add(travelPlanCountry);
					}
				}
			}
			FilterResults filterResults = new FilterResults();
			// The copy keeps the results separate from the scratch list, which the next filtering
			// pass clears.
			List<TravelPlanCountry> snapshot = new ArrayList<TravelPlanCountry>(CountrynameFilterAdapter.getFilteredCountries(this.adapter));
			filterResults.values = snapshot;
			filterResults.count = snapshot.size();
			return filterResults;
		}
		return new FilterResults();
	}

	@Override
	public void publishResults(CharSequence charSequence, FilterResults filterResults) {
		int i;
		CountryNameFilter countryNameFilter;
		TravelPlanCountry travelPlanCountry;
		List values = (ArrayList) filterResults.values;
		// With no matches, the previous list stays displayed rather than being emptied.
		if (filterResults.count > 0) {
			this.adapter.clear();
			for (Object obj : values) {
				if (Integer.parseInt("0") != 0) {
					countryNameFilter = null;
					travelPlanCountry = null;
					i = 14;
				} else {
					travelPlanCountry = (TravelPlanCountry) obj;
					i = 8;
					countryNameFilter = this;
				}
				if (i != 0) {
					countryNameFilter.adapter.add(travelPlanCountry);
				}
				this.adapter.notifyDataSetChanged();
			}
		}
	}
}
