/*
 * A search field built on AmountEditText whose init runs after each super constructor, turns off
 * the inside clear icon and then sets up the input behaviour.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class CustomSearchEditText extends AmountEditText {

    public CustomSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomSearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomSearchEditText(Context context) {
        super(context);
        init();
    }

    @Override
    public void init() {
        try {
            // Set before setupInputBehavior is called.
            this.clearIconInside = false;
            setupInputBehavior();
        } catch (CustomSearchEditText$Exception ex) {

        }
    }
}
