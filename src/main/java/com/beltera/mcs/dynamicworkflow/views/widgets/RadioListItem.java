package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;

/**
 * The Class is to handle radio list item view
 * Inflates the radio list row layout
 */
public class RadioListItem extends RelativeLayout {

    /**
     * {@inheritDoc}
     *
     * @param context
     */
    public RadioListItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * {@inheritDoc}
     *
     * @param context
     * @param attrs
     */
    public RadioListItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * {@inheritDoc}
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public RadioListItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the radio list row layout.
     *
     * @param context
     */
    public void init(Context context) {
        // Inflates into this view, so the row's widgets become its children; every constructor
        // calls this once.
        inflate(context, R.layout.row_custom_radio_list, this);
    }
}
