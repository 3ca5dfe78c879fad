/*
 * A LabelField that initialises like its parent and then sets itself to GONE. It takes no layout
 * space while still acting as a HiddenField in a form.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HiddenLabelField extends LabelField implements HiddenField {

    public HiddenLabelField(Context context) {
        super(context);
    }

    public HiddenLabelField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HiddenLabelField(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * super.init runs first, so the GONE set afterwards overrides any visibility the parent chose.
     */
    @Override
    public void init(Context context) {
        try {

            super.init(context);
            setVisibility(GONE);
        } catch (HiddenLabelFieldException e) {
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
