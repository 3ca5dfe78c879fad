/*
 * Lays out a mixed list of dividers, headers and summary items by asking each ListItem what kind
 * it is and returning the view that item builds. The kind flags are checked in a fixed order:
 * divider, then header, then card or account. The flag that wins decides the cast that follows, so
 * it must match the item's class. The list comes from the constructor or setData and is held by
 * reference.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.List;

public class SummaryListAdaptor extends BaseAdapter {

	/**
	 * items
	 */
	private List<ListItem> items;


	/**
	 * Only the first flag that is true, in getView's order, counts, and the item's class must
	 * match the cast made for that kind.
	 */
	public interface ListItem {
		boolean isDividertem();
		boolean isListHeader();
		boolean isCardItem();
	}

	/**
	 * Constructor of Summary List Adapter
	 * @param items List of items
	 */
	public SummaryListAdaptor(List<ListItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		try {
			return this.items.size();
		} catch(SummaryListAdaptor$ArrayOutOfBoundsException ignored){
			return 0;
		}
	}

	@Override
	public Object getItem(int arg0) {
		try {
			return this.items.get(arg0);
		} catch(SummaryListAdaptor$ArrayOutOfBoundsException ignored){
			return null;
		}
	}

	@Override
	public long getItemId(int arg0) {
		// All rows share id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null entry returns convertView as it was passed in, or an empty view when it is null.
		ListItem item = this.items.get(position);
		if (item != null) {
			// Dividers only get their click and long-click listeners cleared, so they stay inert
			// even if a listener was attached.
			if (item.isDividertem()) {
				DividerItem divider = (DividerItem) item;
				convertView = divider.getView();
				convertView.setOnClickListener(null);
				convertView.setOnLongClickListener(null);
				convertView.setLongClickable(false);
			} else if (item.isListHeader()) {
				// Headers are made non-clickable and hidden from accessibility services. The
				// delegate clears clickable again each time an accessibility event is populated
				// for the view.
				SummaryListHeader header = (SummaryListHeader) item;
				convertView = header.getView();
				convertView.setOnClickListener(null);
				convertView.setOnLongClickListener(null);
				convertView.setLongClickable(false);
				convertView.setClickable(false);

				ViewCompat.setAccessibilityDelegate(convertView, new AccessibilityDelegateCompat() {
					@Override
					public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
						try {
							host.setClickable(false);
						}catch (Exception ignored){
						}
					}
				});
				convertView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

			} else {
				// Anything that is neither divider nor header must be a SummaryListItem;
				// isCardItem chooses its card view over its account view.
				SummaryListItem summaryListItem = (SummaryListItem) item;

				if (summaryListItem.isCardItem())
					convertView = summaryListItem.getCardView();
				else
					convertView = summaryListItem.getAccountView();

			}
		}
		if (convertView == null) {
			convertView = new View(parent.getContext());
		}
		return convertView;
	}

	/**
	 * Set data into the list
	 * @param items List of items
	 */
	public void setData(List<ListItem> items){
		try {
			// Swaps the reference only; notifyDataSetChanged must follow for the list view to
			// redraw.
			this.items = items;
		} catch(Exception ignored){

		}
	}
}
