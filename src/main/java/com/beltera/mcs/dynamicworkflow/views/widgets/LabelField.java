package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormField;

/**
 * The Class is to handle LabelField
 * Keeps the value passed to it and shows text in the medium text style
 */
public class LabelField extends AppCompatTextView implements FormField {

    /**
     * Holds the last non-null value passed to setValue; it is never shown as text.
     */
    private Object value;

    /**
     * Constructor call
     *
     * @param context
     */
    public LabelField(final Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor call
     *
     * @param context
     * @param attrs
     */
    public LabelField(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Constructor call
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public LabelField(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * {@inheritDoc}
     *
     * @return
     */
    @Override
    public Object getValue() {
        return value;
    }

    /**
     * {@inheritDoc}
     *
     * @return
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * {@inheritDoc}
     *
     * @param initValue
     */
    @Override
    public void setValue(final Object initValue) {
        // Null is ignored, so the previous value is kept.
        if (initValue != null) {
            this.value = initValue;
        }
    }

    /**
     * Called from every constructor after super, so the medium text style applies however the view
     * is built.
     */
    public void init(Context context) {
        try {
            // If applying the style throws ArrayIndexOutOfBoundsException, the view keeps its
            // default appearance.
            setTextAppearance(context, R.style.text_medium);
        } catch (ArrayIndexOutOfBoundsException exception) {

        }
    }
}
