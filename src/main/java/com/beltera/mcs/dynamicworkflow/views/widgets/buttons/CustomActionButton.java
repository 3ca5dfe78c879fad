/*
 * A themed button that carries a FormActionButtonType and passes clicks to a ButtonActionListener
 * along with that type. Only the constructor that takes a style registers the button as its own
 * click listener. The two AttributeSet constructors leave click handling unset. The type and the
 * listener are supplied afterwards through their setters.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public class CustomActionButton extends AppCompatButton implements FormActionButton, View.OnClickListener {

    private FormActionButtonType actionButtonType;
    private ButtonActionListener buttonActionListener;

    /**
     * Wraps the context in the given style so the theme applies to this button, then makes the
     * button handle its own clicks.
     */
    public CustomActionButton(Context context, int style) {
        super(new ContextThemeWrapper(context, style));
        initialize();
    }

    /**
     * Unlike the style constructor, this one does not call initialize, so onClick is not wired up
     * here.
     */
    public CustomActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initialize() {
        try{
            setOnClickListener(this);
        }
        catch (CustomActionButton$ParseException e){
        }
    }

    @Override
    public FormActionButtonType getActionButtonType() {
        return actionButtonType;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Does nothing until setButtonActionListener has been called. The type passed on is null if
     * setActionButtonType was never called.
     */
    @Override
    public void onClick(View v) {
        if (buttonActionListener != null) {
            buttonActionListener.onActionButtonClicked(this, actionButtonType);
        }
    }

    /**
     * Only stores the type. The value is read on each click, so it can be changed at any time.
     */
    public void setActionButtonType(FormActionButtonType actionButtonType){
        try{
            this.actionButtonType = actionButtonType;
        }catch (CustomActionButton$ParseException e){
        }
    }

    public void setButtonActionListener(ButtonActionListener buttonActionListener){
        try{
            this.buttonActionListener = buttonActionListener;
        }
        catch (CustomActionButton$ParseException e){
        }
    }
}
