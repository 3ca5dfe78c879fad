/*
 * Keeps an edit text from offering text selection, long-press actions or suggestions, and reports
 * taps on its right compound drawable to a listener taken from the hosting context. Every
 * constructor runs setup, which takes that listener and installs the selection interceptor. The
 * overridden setCompoundDrawablesWithIntrinsicBounds records the right drawable, which
 * onTouchEvent then uses to hit-test each finished tap.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.interfaces.IconClickListner;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class CustomEditTextWithDrawable extends AppCompatEditText {

    /**
     * Set only when the context implements IconClickListner; while it is null, taps on the
     * drawable still reach the default touch handling but notify nobody.
     */
    IconClickListner iconClickListener;
    /**
     * The last right drawable passed through the override below; while it is null, onTouchEvent
     * skips the hit test.
     */
    private Drawable rightDrawable;

    public CustomEditTextWithDrawable(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public CustomEditTextWithDrawable(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public CustomEditTextWithDrawable(final Context context) {
        super(context);
        setup(context);
    }

    private void setup(final Context context) {

        if (context instanceof IconClickListner) {
            iconClickListener = (IconClickListner) context;
        }

        // The interceptor becomes the selection action-mode callback, and long clicks and
        // selectable text are turned off alongside it.
        CustomTextInputEditText.ActionModeCallbackInterceptor callbackInterceptor = new CustomTextInputEditText.ActionModeCallbackInterceptor();
        setCustomSelectionActionModeCallback(callbackInterceptor);
        setLongClickable(false);
        setTextIsSelectable(false);

        // getCompoundDrawables returns left, top, right and bottom in that order; only when the
        // field has text are the left and right drawables applied again, without top and bottom,
        // so the override records index 2 as rightDrawable.
        Drawable[] drawables = getCompoundDrawables();
        boolean set = getText() == null || TextUtils.isEmpty(getText().toString());
        if (!set)
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], null, drawables[2], null);
    }

    @Override
    public int getSelectionStart() {
        // Reports no selection when a specific method is on the call stack.
        for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
            String methodName = e.getMethodName();
            // The method name checked against each stack frame comes from StringDecryptor.
            int key = StringDecryptor.equals();
            if (methodName.equals(StringDecryptor.equals(321 / 51,
                    key * 3 % key != 0 ? StringDecoder.split("", 117) : ""))) {
                // A start of -1 tells the caller that there is no selection.
                return -1;
            }
        }
        return super.getSelectionStart();
    }

    @Override
    public boolean isSuggestionsEnabled () {
        // Returning false turns suggestions off whatever the input type.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent (MotionEvent event) {
        // Only ACTION_UP is checked, so one tap notifies the listener once rather than on both
        // down and up.
        if (event.getAction() == MotionEvent.ACTION_UP && rightDrawable != null){
            Rect bounds = rightDrawable.getBounds();
            // The hit area runs from width minus the drawable's width to width minus right
            // padding, inside the vertical padding; with width 400, drawable 48 and right padding
            // 16, x must lie in 352..384.
            int x = (int)event.getX();
            int y = (int)event.getY();

            //check to ensure the touch event happened within the drawable bounds.
            if (x  >= getWidth() - bounds.width() && x <= getWidth() - getPaddingRight()
                    && y >= getPaddingTop() && y <= ( getHeight() - getPaddingBottom())){
                if (iconClickListener != null) {
                    iconClickListener.onClicked(this);
                }
            }
        }
        // The event always reaches the default handling, after the listener, so focus and cursor
        // behaviour stay unchanged.
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        try {
            // Stored before the call to super so that hit tests use the drawable that was just
            // applied.
            rightDrawable = right;
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }catch(CustomEditTextWithDrawable$NullPointerException npex){

        }
    }
}
