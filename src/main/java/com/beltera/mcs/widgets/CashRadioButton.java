/*
 * Radio button that swaps its background between a selected drawable, tinted with a primary color,
 * and a plain one, and reports each real change of its checked state to RadioCheckable listeners.
 * setChecked is the single path for both: it redraws the background, then, only if the state
 * flipped, calls each listener on a copy of the list, so a listener may add or remove itself while
 * being called.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.beltera.mcs.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class CashRadioButton extends AppCompatRadioButton implements RadioCheckable {

    /**
     * Being nonzero also shows that field initializers have run, which updateBackground checks
     * first.
     */
    private int tintColorRes = R.color.color_primary_button_background;
    private ArrayList<RadioCheckable.OnCheckedChangeListener> checkListeners = new ArrayList<>();

    public CashRadioButton(Context context) {
        super(context);
        updateBackground();
    }

    public CashRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateBackground();
    }

    public CashRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateBackground();
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super.setChecked, so setting the same state again notifies no one.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        updateBackground();
        // The group holding the button hears of each change (the list is not there yet while the
        // super constructor sets the first state).
        if (changed && checkListeners != null) {
            for (RadioCheckable.OnCheckedChangeListener listener : new ArrayList<>(checkListeners)) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public void addOnCheckChangeListener(RadioCheckable.OnCheckedChangeListener onCheckedChangeListener) {
        checkListeners.add(onCheckedChangeListener);
    }

    @Override
    public void removeOnCheckChangeListener(RadioCheckable.OnCheckedChangeListener onCheckedChangeListener) {
        // Removing a listener that was never added leaves the list unchanged.
        checkListeners.remove(onCheckedChangeListener);
    }

    private void updateBackground() {
        // Fields are not yet set while the super constructor runs; the constructors apply it afterwards.
        if (tintColorRes == 0) {
            return;
        }
        if (isChecked()) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cfc_amount_background_selected));
            getBackground().setTint(ContextCompat.getColor(getContext(), tintColorRes));
        } else {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cfc_amount_background));
        }
    }
}
