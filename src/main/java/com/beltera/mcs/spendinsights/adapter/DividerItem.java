/*
 * Builds a separator row for SummaryListAdaptor. It reports itself as a divider, so the adaptor
 * casts it to this class and calls getView, which inflates the separator layout anew on each call
 * using the constructor's context.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

public class DividerItem implements SummaryListAdaptor.ListItem {
		
	private Context context;
	
	public DividerItem(Context context){
		this.context = context;
	}

	@Override
	public boolean isDividertem() {
		return true;
	}

	@Override
	public boolean isListHeader() {
		return false;
	}
	
	public View getView(){
		int key = StringDecoder.split();
		// The inflater service name is produced by StringDecoder.split rather than taken from a
		// constant.
		String serviceName = StringDecoder.split(key * 2 % key != 0
				? StringDecoder.split("2=7(6>1$:5: ;$", 3) : "ig~g|~Techcqewa", 5);
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(serviceName);
		return inflater.inflate(R.layout.separator_list_views, null);
	}

	@Override
	public boolean isCardItem() {
		return false;
	}
}
