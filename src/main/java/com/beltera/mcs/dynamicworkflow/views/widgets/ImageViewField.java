/*
 * Shows one of a fixed set of workflow icons on a circular background, picking it from the key of
 * the StateParameterModel given to setValue. As a form field it holds no value: getValue yields
 * null, and getView returns the view itself so a form can place it in a layout. A key that
 * StateParameterName.get cannot resolve leaves the view unchanged. A resolved key with no icon
 * case here shows null_selector.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedNormalImageView;

import androidx.core.content.ContextCompat;

/**
 * Class to handle Image view
 * Passes the StateParameterModel and this class renders the workflow image accordingly
 * StateParameterModel should have StateParameter object with required keys
 */
public class ImageViewField extends OndotBrandedNormalImageView implements FormField {

    /**
     * Constructor call
     * @param context
     */
    public ImageViewField(final Context context) {
        super(context);
    }

    /**
     * Constructor call
     * @param context
     * @param attrs
     */
    public ImageViewField(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor call
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public ImageViewField(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * {@inheritDoc}
     * @return
     */
    @Override
    public Object getValue() {
        return null;
    }

    /**
     * {@inheritDoc}
     * @return
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * {@inheritDoc}
     * @param value
     */
    @Override
    public void setValue(final Object value) {
        // Null input is ignored. Any other value must be a StateParameterModel, because it is cast
        // without a type check.
        if (value != null) {
            StateParameterModel stateParam = (StateParameterModel) value;
            StateParameterName stateParamName = StateParameterName.get(stateParam.getStateParamKey());
            // Returns before the background or padding is touched, so an unknown key keeps
            // whatever the view showed before.
            if (stateParamName == null) {
                return;
            }

            // Icon paddings
            int imagePadding = (int) getResources().getDimension(R.dimen.dim_16dp);
            int HORIZONTAL_PADDING_FOR_ICON = (int) getResources().getDimension(R.dimen.dim_25dp);
            // The circular background is applied for every resolved key, including the default
            // branch.
            setBackgroundResource(R.drawable.location_permission_circle_background);

            Drawable drawable = null;
            switch (stateParamName) {
                case PAYMENT_PAY_ICON:
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.payment_payoff_onetime_icon);
                    setImageDrawable(drawable);
                    // The pay icon gets 25dp top and bottom padding against 16dp left and right,
                    // so the icon is drawn smaller vertically than horizontally.
                    setPadding(imagePadding, HORIZONTAL_PADDING_FOR_ICON, imagePadding, HORIZONTAL_PADDING_FOR_ICON);
                    break;
                case PAYMENT_AUTO_PAY_ICON:
                    setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
                    drawable = ContextCompat.getDrawable(ImageViewField.this.getContext(), R.drawable.payment_payoff_autopay_icon);
                    setImageDrawable(drawable);
                    break;
                case ENROLLMENT_ICON:
                    // The enrollment icon is pushed left by the wider right padding.
                    setPadding(imagePadding, imagePadding, HORIZONTAL_PADDING_FOR_ICON, imagePadding);
                    drawable = ContextCompat.getDrawable(ImageViewField.this.getContext(), R.drawable.enrollment_icon);
                    setImageDrawable(drawable);
                    break;
                default:
                    // Padding is not reset here, so padding set by an earlier call stays in
                    // effect.
                    setImageResource(R.drawable.null_selector);
                    break;
            }
        }
    }
}
