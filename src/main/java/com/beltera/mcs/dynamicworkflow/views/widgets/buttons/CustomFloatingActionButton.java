/*
 * A floating action button that always reports itself as the POSITIVE form action. Every
 * constructor runs the same setup, which applies a background tint list, elevation, size, a save
 * icon and a background tint from app resources. That setup also registers the button as its own
 * click listener. A click reaches the ButtonActionListener, if one is set, with the POSITIVE type.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import androidx.core.content.ContextCompat;

public class CustomFloatingActionButton extends FloatingActionButton implements FormActionButton, View.OnClickListener {

    private ButtonActionListener buttonActionListener;

    public CustomFloatingActionButton(Context context) {
        super(context);
        initialize(context);
    }

    public CustomFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CustomFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Sets the tint list from fab_background_color, an elevation of dim_6dp and the save icon. It
     * then tints the background drawable with color_primary_button_background and finally
     * registers itself for clicks.
     */
    private void initialize(Context context) {
        int num =0;
        String numString = "0";
        if(Integer.parseInt(numString) == 0){
            setBackgroundTintList(ContextCompat.getColorStateList(
                    getContext(), R.color.fab_background_color));
        }

        if(Integer.parseInt(numString) != 0){
            num = 1;
        }else{
            num = 8;
        }

        if(num == 8){
            setElevation(getContext().getResources().getDimension(R.dimen.dim_6dp));
        }

        if(Integer.parseInt(numString) == 0){
            // In the Material library, -1 is the automatic size, which picks normal or mini from
            // the screen size.
            setSize(-1);
        }

        setImageResource(R.drawable.save_action_icon);

        // A view may have no background drawable, so the tint is applied only when one exists.
        if (getBackground() != null) {
            getBackground().setTint(ContextCompat.getColor(
                    getContext(), R.color.color_primary_button_background));
        }

        setOnClickListener(this);
    }

    @Override
    public FormActionButtonType getActionButtonType() {
        // The value is fixed rather than stored, so this button cannot carry any other action
        // type.
        return FormActionButtonType.POSITIVE;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (buttonActionListener != null) {
            // Passes along the clicked view v. This is this button when the click came through its
            // own listener.
            buttonActionListener.onActionButtonClicked(v, getActionButtonType());
        }
    }

    public void setButtonActionListener(ButtonActionListener buttonActionListener) {
        try{
            this.buttonActionListener = buttonActionListener;
        }catch (CustomFloatingActionButton$NullPointerException e){
        }
    }
}
