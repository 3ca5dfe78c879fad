package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;

/**
 * A parameter's label in bold, with its value below it when it has one.
 */
public class BoldDataLabelField extends LinearLayout implements FormField {
    private final TextView label;
    private final TextView data;

    public BoldDataLabelField(Context context) {
        super(context);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setTypeface(label.getTypeface(), Typeface.BOLD);
        data = new TextView(context);
        addView(label);
        addView(data);
    }

    @Override
    public Object getValue() {
        return null;
    }

    /** Takes the parameter itself. */
    @Override
    public void setValue(Object value) {
        if (value instanceof StateParameterModel) {
            StateParameterModel model = (StateParameterModel) value;
            label.setText(model.getDisplayLabel());
            data.setText(model.getValue() == null ? "" : model.getValue().toString());
            data.setVisibility(model.getValue() == null ? GONE : VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
