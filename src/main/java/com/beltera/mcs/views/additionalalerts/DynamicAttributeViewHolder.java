package com.beltera.mcs.views.additionalalerts;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.DynamicAttribute;

/**
 * The dynamic attribute of an alert type (for example a number of days), with its selected value;
 * a tap asks for a new value.
 */
public class DynamicAttributeViewHolder extends RecyclerView.ViewHolder {

    private final TextView label;
    private final TextView value;
    private int listPosition;

    public DynamicAttributeViewHolder(@NonNull View root, DynamicAttributeAdapter.NumberSelectionListener listener) {
        super(root);
        label = root.findViewById(R.id.textViewAttributeLabel);
        value = root.findViewById(R.id.textViewAttributeValue);
        root.setOnClickListener(view -> listener.onNumberSelection(listPosition));
    }

    public void bind(AlertType alertType) {
        listPosition = alertType.getListPosition();
        DynamicAttribute attribute = alertType.getDynamicAttribute();
        label.setText(attribute.getDisplayLabel());
        String selected = attribute.getSelectedValue();
        if (TextUtils.isEmpty(selected) && attribute.getValue() != null) {
            selected = String.valueOf(attribute.getValue());
        }
        value.setText(selected);
    }
}
