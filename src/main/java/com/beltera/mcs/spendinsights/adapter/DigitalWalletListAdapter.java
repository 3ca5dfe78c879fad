/*
 * Supplies rows for an Android list view from a list of DigitalWalletModel entries, one row per
 * entry. The caller fills the list with setDigitalWalletModels, then the list view calls getCount
 * and getView. Each getView inflates a fresh row whose title and arrow depend on whether that
 * entry's card can still be added. The LayoutInflater is looked up once in the constructor and
 * reused for every row, while visibleItemsCount is only stored and returned.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.spendinsights.model.DigitalWalletModel;

import java.util.ArrayList;
import java.util.List;

public class DigitalWalletListAdapter extends BaseAdapter {

	/**
	 * Starts empty, so getCount returns 0 until a list is set; the setter replaces this reference
	 * rather than copying into it.
	 */
	private List<DigitalWalletModel> digitalWalletModels = new ArrayList<>();
	private Context context;
	private LayoutInflater inflater;
	private int visibleItemsCount;

	public DigitalWalletListAdapter(Context context) {
		this.context = context;
		int key = StringDecoder.split();
		// The service name given to getSystemService is built by StringDecoder.split from the key,
		// and the resulting inflater serves every later getView call.
		inflater = (LayoutInflater) context.getSystemService(StringDecoder.split(key * 2 % key == 0 ? "oe|ir|Vcejao{uc"
				: StringDecoder.split("Vx>krnwua%eb(yfje~g}0b{3pzco8|n;ot>|( 0.%+2k", 28), 3));
	}

	@Override
	public int getCount() {
		try {
			return this.digitalWalletModels.size();
		} catch (DigitalWalletListAdapter$ParseException ignored) {
			return 0;
		}
	}

	public List<DigitalWalletModel> getDigitalWalletModels() {
		return digitalWalletModels;
	}

	@Override
	public Object getItem(int arg0) {
		try {
			return this.digitalWalletModels.get(arg0);
		} catch (DigitalWalletListAdapter$ParseException ignored) {
			return null;
		}

	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DigitalWalletModel digitalWalletModel = this.digitalWalletModels.get(position);

		// The recycled convertView is never reused: each call inflates a new row with no parent.
		convertView = inflater.inflate(R.layout.row_transaction_digital_list, null);
		convertView.setTag(context.getString(R.string.PARAM_4));

		View wallet_icon = convertView.findViewById(R.id.merchant_icon);
		((ImageView) wallet_icon).setImageResource(R.drawable.card_google_pay_logo);

		ImageView arrowRightImageView = convertView.findViewById(R.id.arrow_right_list_row);
		TextView txtTitle = convertView.findViewById(R.id.txtTitle);

		txtTitle.setText(context.getString(R.string.push_provisioning_google_pay));

		TextView txtTxnType = convertView.findViewById(R.id.txtTxnType);
		txtTxnType.setText(digitalWalletModel.getCrdTypeWithNo());
		txtTxnType.setVisibility(View.VISIBLE);

		// A card that can still be added keeps the add title and shows the arrow. Otherwise the
		// title switches to the added text and the arrow is GONE, so it takes no layout space.
		if (digitalWalletModel.isCardCanAddToPush()) {
			txtTitle.setText(context.getString(R.string.push_provisioning_google_pay));
			arrowRightImageView.setVisibility(View.VISIBLE);
		} else {
			txtTitle.setText(context.getString(R.string.push_provisioning_added));
			arrowRightImageView.setVisibility(View.GONE);
		}

		return convertView;
	}

	public int getVisibleItemsCount() {
		return visibleItemsCount;
	}

	public void setDigitalWalletModels(List<DigitalWalletModel> digitalWalletModels) {
		try {
			// Holds the caller's own list, so later changes to it show through, but the list view
			// only redraws after notifyDataSetChanged is called.
			this.digitalWalletModels = digitalWalletModels;
		} catch (Exception ignored) {
		}
	}

	public void setVisibleItemsCount(int visibleItemsCount) {
		try {
			this.visibleItemsCount = visibleItemsCount;
		} catch (Exception ignored) {
		}
	}

}
