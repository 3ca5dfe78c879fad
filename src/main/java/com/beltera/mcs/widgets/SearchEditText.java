/*
 * An EditText whose right compound drawable acts as a search button. When a touch is released
 * inside that drawable's box, the view calls searchIconClicked on the listener and passes the
 * event on to EditText as a cancel. The drawable is remembered by the
 * setCompoundDrawablesWithIntrinsicBounds override. Only the attrs constructor sets the listener,
 * and it needs the Context to implement SearchClickListner. Long-press, the selection action mode
 * and suggestions are turned off.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.interfaces.SearchClickListner;

public class SearchEditText extends AppCompatEditText {

    Drawable searchIcon;
    SearchClickListner clickListener;
    Rect iconBounds;

    public SearchEditText(Context context) {
        super(context);

        initEditText();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit box is the same as the drawable's: from getWidth() minus the icon's width to
        // getWidth() minus the right padding, within the vertical padding.
        if(event.getAction() == MotionEvent.ACTION_UP && searchIcon!=null) {
            iconBounds = searchIcon.getBounds();


            int x = (int) event.getX();
            int y = (int) event.getY();
            // For example, width 600, icon width 48 and right padding 16 give an x range from 552
            // to 584.
            int l = getWidth()-iconBounds.width();
            int r = getWidth()-getPaddingRight();
            int t = getPaddingTop();
            int b = getHeight() - getPaddingBottom();

            if(x>=l && x<=r && y>=t && y<=b) {
                if (clickListener != null) {
                    clickListener.searchIconClicked();
                }
                // Turning the release into a cancel makes the EditText's own handling treat the
                // gesture as aborted instead of a tap.
                event.setAction(MotionEvent.ACTION_CANCEL);

            }
        }

        return super.onTouchEvent(event);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This throws ClassCastException if the hosting Context does not implement
        // SearchClickListner. The other constructors leave the listener null, so an icon tap is
        // then only cancelled.
        clickListener =  (SearchClickListner) context;
        initEditText();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initEditText();
    }

    private void initEditText() {
        try {
            setCustomSelectionActionModeCallback(new CustomTextInputEditText.ActionModeCallbackInterceptor());
            setLongClickable(false);
        }
        catch (RuntimeException e) {

        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // A null right drawable keeps the icon that was remembered before.
        if (right != null) {
            searchIcon = right;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

}
