/*
 * Backs a spinner with a list of ValueItem entries, inflating the app_dropdown_text layout for
 * each row. The list is kept in its own field and is not handed to the ArrayAdapter superclass, so
 * getCount, getDropDownView and getView all read from that field.
 */
package com.beltera.mcs.dynamicworkflow.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;

import java.util.List;

public class PossibleValueSpinnerAdapter extends ArrayAdapter<ValueItem> {
    private List<ValueItem> items;

    public PossibleValueSpinnerAdapter(Context context, List<ValueItem> items) {
        super(context, R.layout.app_dropdown_text);
        this.items = items;
    }

    @Override
    public int getCount() {
        // Any exception from size(), such as one from a null list, gives zero rows, so the spinner
        // shows nothing instead of crashing.
        try {
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        Context context = parent.getContext();
        View view1;
        if (0 == 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view1 = inflater.inflate(R.layout.app_dropdown_text, parent, false);
        }else {
            view1 = null;
        }
        TextView label = view1.findViewById(R.id.text1);
        String displayLabel = items.get(position).getDisplayLabel();
        // When the display label is null or empty, the row keeps the layout's default text and the
        // subtitle is not shown either.
        if (!TextUtils.isEmpty(displayLabel)) {
            label.setText(ViewUtils.getInstance().getSpannableString(parent.getContext(), ViewUtils.formatterType.TYPE_2, displayLabel, items.get(position).getSubTitle()), TextView.BufferType.SPANNABLE);
        }
        return view1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Context context = parent.getContext();
        View view1;
        if (0 == 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view1 = inflater.inflate(R.layout.app_dropdown_text, parent, false);
        }else {
            view1 = null;
        }
        return view1.findViewById(R.id.text1);
    }
}
