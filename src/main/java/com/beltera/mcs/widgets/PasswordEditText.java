/*
 * A password field with a show/hide icon as its right compound drawable. Each constructor disables
 * selection and installs the "show" icon. A release over the icon switches between hidden and
 * visible password input and swaps the icon to match. The icon is stored in passwordToggleDrawable
 * only when an app-wide boolean resource enables the switcher; with it off, no right drawable is
 * kept and taps behave normally.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;

public class PasswordEditText extends OndotCustomEditText {
    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    private void init(){
        disableSelection();
        setCompoundDrawablesWithIntrinsicBounds(null, null, OnDotAppUtils.getShowHideDrawable(getResources().getString(R.string.show), getContext()), null);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View rootView = getRootView();
        // Every touch, whatever its action, makes the cursor visible in all eligible fields of
        // this window.
        setCursorVisibility(rootView, true);
        if (event.getAction() == MotionEvent.ACTION_UP &&
                passwordToggleDrawable != null) {
            // The hit test accepts x from width minus icon width up to width minus right padding,
            // and y inside the vertical padding. For example, width 600, a 48-pixel icon and right
            // padding 16 give x from 552 to 584.
            Rect rectBounds = passwordToggleDrawable.getBounds();
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            // Check whether the touch landed on the toggle drawable.
            if (x >= (this.getWidth() - rectBounds.width()) && x <=
                    (this.getWidth() - this.getPaddingRight())
                    && y >= this.getPaddingTop() && y <= (this.getHeight() - this.getPaddingBottom())) {
                // Both the bare variation and the variation combined with TYPE_CLASS_TEXT count as
                // hidden. Any other input type, including visible password, takes the else branch
                // and hides the text.
                if (getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD || getInputType() ==
                        (InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    // Removing the transformation reveals the characters, and the icon switches to
                    // the "hide" label.
                    this.setTransformationMethod(null);
                    this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    setCompoundDrawablesWithIntrinsicBounds(null, null, OnDotAppUtils.getShowHideDrawable(getResources().getString(R.string.hide), getContext()), null);

                } else {
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    this.setTransformationMethod(method);
                    this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    setCompoundDrawablesWithIntrinsicBounds(null, null, OnDotAppUtils.getShowHideDrawable(getResources().getString(R.string.show), getContext()), null);
                }
                // The release is turned into a cancel before the superclass sees it, so the icon
                // tap is not handled as an ordinary release. The cursor is then moved to the end
                // of the text.
                event.setAction(MotionEvent.ACTION_CANCEL);
                setSelection(getText().length());
            }
        }
        return super.onTouchEvent(event);
    }


    /*
     * Save the drawable as global variable so we can handle ontouch event.
     */
    Drawable passwordToggleDrawable;

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        try {
            // Only a non-null right drawable, with the flag on, replaces the stored icon.
            // Otherwise the previously stored icon, or null, is drawn on the right and the given
            // one is dropped. Exceptions, such as a missing resource, are swallowed.
            if (right != null && MCSApplicationInstance.getInstance().getResources().getBoolean(R.bool.app_global_passwordViewSwitcher_enabled)) {
                passwordToggleDrawable = right;
            }
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, passwordToggleDrawable, bottom);
        }catch (Exception ignored){}
    }
}
