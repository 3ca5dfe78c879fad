/*
 * A form field that shows two labels filled from one JSON object. setValue takes a
 * StateParameterModel, parses its value text as a JSON object and puts two of its string fields
 * into the first and second label. Neither label takes input, so getValue always returns null.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class DataLabelFields extends LinearLayout implements FormField {
    /**
     * Bound in init to label1 of the inflated layout, as secondLabel is to label2.
     */
    TextView firstLabel;
    TextView secondLabel;

    public DataLabelFields(Context context) {
        super(context);
        init(context);
    }

    public DataLabelFields(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DataLabelFields(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Initializes the view.
     *
     * @param context context
     */
    public void init(Context context)
    {
        // Every constructor calls init; calling it again would inflate a second copy of the layout
        // into this view.
        View view = View.inflate(context, R.layout.custom_labels, this);
        firstLabel = view.findViewById(R.id.label1);
        secondLabel = view.findViewById(R.id.label2);
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setValue(Object value) {
        if (value != null) {
            // A value of any other type throws ClassCastException here; a model whose inner value
            // is null is skipped.
            StateParameterModel data = (StateParameterModel)value;
            if(data.getValue() != null){
                try {
                    // getString throws JSONException when a key is missing; the error is logged at
                    // debug level, and if only the second key was missing, the first label has
                    // already been updated.
                    JSONObject stringPair = new JSONObject(data.getValue().toString());
                    firstLabel.setText(stringPair.getString(StringDecryptor.equals(441, "")));
                    secondLabel.setText(stringPair.getString(StringDecryptor.equals(-63, "")));
                } catch (JSONException e) {
                    new MCSLogger().debug(StringDecryptor.equals(-20, ""), e.getMessage());
                }
            }

        }
    }
}
