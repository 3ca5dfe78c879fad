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
 * The superclass holds no items. The count comes from accounts, and both the closed spinner
 * and dropdown rows show account text.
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
        // The closed spinner shows the same account text as the dropdown row.
        return getDropDownView(position, recycle, parent);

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
