package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.List;

/**
 * The superclass holds no items. The count comes from accounts, and only dropdown rows show
 * account text.
 */
public class FundTransferAdapter extends ArrayAdapter<String>  {

    private List<OndotAccount> accounts;
    private LayoutInflater inflater;

    public FundTransferAdapter(Context context, LayoutInflater inflater, int textViewResourceId, List<OndotAccount> accounts) {
        super(context,textViewResourceId);
        this.accounts = accounts;
        this.inflater = inflater;
    }




    @Override
    public int getCount() {
        return accounts.size();
    }


    @Override
    public View getView(int position, View recycle, ViewGroup parent) {
        View view = inflater.inflate(R.layout.app_dropdown_text,parent,false);
        // The closed spinner shows the bare TextView with no text set from the accounts.
        return view.findViewById(R.id.text1);

    }

    @Override
    public View getDropDownView(int position, View recycle, ViewGroup parent) {
        View view = inflater.inflate(R.layout.app_dropdown_text,parent,false);
        TextView titleTxt = view.findViewById(R.id.text1);
        StringBuilder dropDownText = new StringBuilder();
        dropDownText.append(accounts.get(position).getactType());
        // The row reads account type, a fixed separator, then account number. A null type or
        // number is appended as "null".
        dropDownText.append(StringDecryptor.decrypt(23,"78"));
        dropDownText.append(accounts.get(position).getactNumber());
        titleTxt.setText(dropDownText.toString());
        return view;
    }

    }
