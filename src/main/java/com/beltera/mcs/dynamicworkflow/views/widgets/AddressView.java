package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A form header showing an address: the lines of an address map, one a line, or the address text.
 */
public class AddressView extends LinearLayout implements HeaderView {
    private final TextView addressText;
    private Object value;

    public AddressView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addressText = new TextView(context);
        addView(addressText);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
        if (value instanceof Map) {
            List<String> lines = new ArrayList<>();
            for (Object line : ((Map<?, ?>) value).values()) {
                if (line != null && !TextUtils.isEmpty(line.toString())) {
                    lines.add(line.toString());
                }
            }
            addressText.setText(TextUtils.join("\n", lines));
        } else {
            addressText.setText(value == null ? "" : value.toString());
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
