/*
 * Supplies country rows for a drop-down and keeps three lists. The first is the live list shown
 * and handed to the ArrayAdapter superclass. The second is an original copy, made once at
 * construction, that filtering searches. The third is a scratch list the filter refills. The
 * static accessors give CountryNameFilter access to those private lists. getView inflates a plain
 * text row and shows the country name, prefixed by its flag when showFlag is set.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.travelplan.TravelPlanCountry;

import java.util.ArrayList;
import java.util.List;

public class CountrynameFilterAdapter extends ArrayAdapter<TravelPlanCountry> {
	boolean showFlag;
	private List<TravelPlanCountry> countries;
	Filter filter;
	private List<TravelPlanCountry> filteredCountries;
	int layoutResource;
	private List<TravelPlanCountry> originalCountries;
	private Context context;
	int textViewResourceId;

	public CountrynameFilterAdapter(Context context, int resource, int textViewResourceId, List<TravelPlanCountry> countries, boolean showFlag) {
		super(context, resource, textViewResourceId, countries);
		this.showFlag = false;
		// One filter instance, bound to this adapter, is created here and returned by every
		// getFilter call.
		this.filter = new CountryNameFilter(this);
		this.context = context;
		this.layoutResource = resource;
		this.textViewResourceId = textViewResourceId;
		this.countries = countries;
		// The copy lets clear and add during publishing change the live list without shrinking the
		// search source. For example, after narrowing to "ger", going back to "g" still searches
		// all countries.
		this.originalCountries = new ArrayList(countries);
		this.filteredCountries = new ArrayList();
		this.showFlag = showFlag;
	}

	public static List getFilteredCountries(CountrynameFilterAdapter countrynameFilterAdapter) {
		return countrynameFilterAdapter.filteredCountries;
	}

	public static List getOriginalCountries(CountrynameFilterAdapter countrynameFilterAdapter) {
		return countrynameFilterAdapter.originalCountries;
	}

	@Override
	public Filter getFilter() {
		return this.filter;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A new row is inflated only when no recycled view is offered, and it is not attached to
		// the parent, as adapter rows must not be.
		if (view == null) {
			int key = StringDecoder.split();
			LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(StringDecoder.split(key * 4 % key != 0 ? StringDecoder.split(" #p|p/x,yuig0jn3b`jcj8dhd>1169674d2o9=>", 102) : "gmtazdN{}rywc}k", 11));
			int i = this.layoutResource;
			if (!(Integer.parseInt("0") != 0)) {
				i = R.layout.app_dropdown_text;
			}
			view = layoutInflater.inflate(i, parent, false);
		}
		// The delegate is set on every bind, replacing any earlier one on a recycled row, and
		// gives the click action a custom spoken label.
		view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
			@Override
			public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
				super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
				int key = StringDecoder.split();
				accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.getId(), StringDecoder.split(key * 2 % key != 0 ? StringDecoder.split("e`03=k0h26899&+w&r%,\"(/#!%%.|:e136??5>?", 3) : "ert|yo", 54)));
			}
		});
		// Name and flag come from the live list at this position, so it has to be the same list
		// the superclass adds to and clears.
		String countryName = Integer.parseInt("0") != 0 ? null : this.countries.get(position).getCountryName();
		String countryFlag = this.countries.get(position).getCountryFlag();
		if (countryName != null) {
			TextView textView = view.findViewById(R.id.text1);
			if (textView != null) {
				if (this.showFlag) {
					int key = StringDecoder.split();
					textView.setText(countryFlag + StringDecoder.split(key * 2 % key == 0 ? "\u007f`" : StringDecoder.split("of2/35<+47='88", 126), 1887) + countryName);
				} else {
					textView.setText(countryName);
				}
			}
		}
		return view;
	}
}
