package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;

/**
 * EditText with a show/hide toggle drawable.
 * Tapping the toggle switches a numeric password input between hiding and showing the password.
 */
public class PasswordEditTextNumeric extends PasswordEditText {

    public PasswordEditTextNumeric(Context context) {
        super(context);

        initShowHideToggle();
    }

    public PasswordEditTextNumeric(Context context, AttributeSet attrs) {
        super(context, attrs);

        initShowHideToggle();
    }

    public PasswordEditTextNumeric(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initShowHideToggle();
    }

    private void initShowHideToggle() {
        disableSelection();

        OnDotAppUtils.getShowHideDrawable(getContext().getResources().getString(R.string.show), getContext());
    }

    /**
     * A tap released inside the toggle's box flips between masked and plain numeric input and
     * swaps the drawable's label. The box runs from getWidth() minus the drawable's width to
     * getWidth() minus the right padding, and spans the height inside the top and bottom padding.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View view = getRootView();
        // Runs on every touch, not only on toggle taps.
        OndotCustomEditText.setCursorVisibility(view,true);

        if(event.getAction() == MotionEvent.ACTION_UP && passwordToggleDrawable != null) {
            Rect bounds = passwordToggleDrawable.getBounds();

            int x = (int) event.getX();
            int y = (int) event.getY();
            int l = getWidth()-bounds.width();
            int r = getWidth()-getPaddingRight();
            int t = getPaddingTop();
            int b = getHeight() - getPaddingBottom();

            if(x>=l && x<=r && y>=t && y<=b) {
                // Both the bare password variation and the class-plus-variation value count as
                // hidden. Any other type, such as plain TYPE_CLASS_NUMBER, counts as shown and is
                // masked by this tap.
                if(getInputType()==InputType.TYPE_NUMBER_VARIATION_PASSWORD || getInputType()==(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
                    setTransformationMethod(null);
                    setInputType(InputType.TYPE_CLASS_NUMBER);
                    setCompoundDrawablesWithIntrinsicBounds(null, null, OnDotAppUtils.getShowHideDrawable(getContext().getResources().getString(R.string.hide), getContext()), null);
                } else {
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    setCompoundDrawablesWithIntrinsicBounds(null, null, OnDotAppUtils.getShowHideDrawable(getContext().getResources().getString(R.string.show), getContext()), null);
                }

                // The up event becomes a cancel, so the base class ends the gesture without
                // treating the toggle tap as an ordinary tap on the text.
                event.setAction(MotionEvent.ACTION_CANCEL);

            }
        }

        return super.onTouchEvent(event);
    }


}
