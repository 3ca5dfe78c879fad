package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.NavigationType;
import com.beltera.mcs.dynamicworkflow.views.widgets.clickableviews.NavigationRowField;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnNavigationViewClickListener;

import org.apache.commons.lang3.StringUtils;

/**
 * NavigationRowView is a custom row element showing a label.
 * A click on the row reports its navigation type to the listener.
 */

public class NavigationRowView extends LinearLayout implements NavigationRowField, View.OnClickListener {

    private OnNavigationViewClickListener clickListener;
    /**
     * Nothing in this class changes this field, so every click reports this navigation type.
     */
    private NavigationType navigationType = NavigationType.NAVIGATION_TYPE_MANAGE_FUNDING_ACCOUNT;

    private TextView labelView;
    /**
     * Constructor call
     * @param context
     */
    public NavigationRowView(Context context) {
        super(context);
        inflateLayout(context);
    }

    /**
     * Constructor call
     * @param context
     * @param attrs
     */
    public NavigationRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    /**
     * Constructor call
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public NavigationRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Inflates the row layout and sets up the click listener.
     *
     * @param context
     */
    private void inflateLayout(Context context) {
        View view = inflate(context, R.layout.row_navigation_item, this);
        // The click listener is on the inflated inner layout rather than on this view, so only
        // taps inside that layout reach onClick.
        view.findViewById(R.id.layout_parent).setOnClickListener(this);
        labelView = view.findViewById(R.id.labe1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValue() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View view) {
        // Clicks before a listener is set are dropped.
        if (clickListener != null) {
            clickListener.onLinkClick(this, navigationType, null);
        }
    }

    /**
     * {@inheritDoc}
     * @param clickListener
     */
    @Override
    public void setItemClickListener(OnNavigationViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * {@inheritDoc}
     * @param value
     */
    @Override
    public void setValue(Object value) {
        // Non-String values and empty strings are ignored, so the label keeps its previous text.
        if (value instanceof String) {
            String valueString = (String) value;
            if (!StringUtils.isEmpty((String) value)) {
                labelView.setText(valueString);
            }
        }
    }
}
