/*
 * Amount entry field that shows a tappable clear icon on the right while it holds text and blocks
 * long-press copy and paste. It limits decimal input to a fixed set of characters plus the
 * locale's decimal separator, and it reformats the amount for the locale when focus leaves. Every
 * constructor ends in init, which wires the input behavior and then the focus listener. The clear
 * icon is tracked through the overridden setCompoundDrawablesWithIntrinsicBounds, so onTouchEvent
 * hit-tests whatever drawable was last set on the right.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import androidx.core.content.ContextCompat;

public class AmountEditText extends OndotCustomEditText {

    boolean clearIconInside = true;
    Drawable clearIcon;

    public AmountEditText(Context context){
        super(context);
        init();
    }
    public AmountEditText(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setupInputBehavior(){

        //Intercept the text selection action mode
        CustomTextInputEditText.ActionModeCallbackInterceptor actionModeCallbackInterceptor = new CustomTextInputEditText.ActionModeCallbackInterceptor();
        setCustomSelectionActionModeCallback(actionModeCallbackInterceptor);

        //Disable copy/paste action from edittext
        setLongClickable(false);

        //initialize clearIcon
        final Drawable[] drawables = getCompoundDrawables();
        final Drawable clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.delete_icon_edit_text);
        clearIcon.setTint(ContextCompat.getColor(getContext(), R.color.color_app_icon_image));

        setSupportBackgroundTintList(ColorStateList
                .valueOf(ContextCompat.getColor(getContext(), R.color.color_edittext_box)));
        OnDotAppUtils.setCursorColor(this, ContextCompat.getColor(getContext(), R.color.color_edittext_box));

        // Text that is present at construction shows the clear icon at once, because the watcher
        // below only reacts to later changes.
        if (getText() != null && !TextUtils.isEmpty(getText().toString())) {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], null, clearIcon, null);
        }

        //for decimal number input, accept the locale's decimal separator as well
        if (getInputType() == InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            char separator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
            // The allowed characters are the fixed set plus the separator, so on a locale whose
            // separator is a comma the comma can be typed.
            setKeyListener(DigitsKeyListener.getInstance(StringDecryptor.decode(19, "#%'%#-/-#%") + separator));
        }

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field gets the white background drawable instead of no drawable, and
                // either choice becomes the tracked clearIcon through the override below.
                Drawable clearIcon = s.length() > 0
                        ? ContextCompat.getDrawable(getContext(), R.drawable.delete_icon_edit_text)
                        : ContextCompat.getDrawable(getContext(), R.drawable.white_background);
                setCompoundDrawablesWithIntrinsicBounds(drawables[0], null, clearIcon, null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void init() {
        setupInputBehavior();
        setupFocusListener();
    }

    private void setupFocusListener() {
        AmountEditText selfEditText = this;

        selfEditText.setOnFocusChangeListener((v, hasFocus) -> selfEditText
                .formatAmountOnFocusLost(v, hasFocus));
    }

    private void formatAmountOnFocusLost(View v, boolean hasFocus) {

        AmountEditText editText = this;

        // This runs only when focus is lost on a non-empty field; text that cannot be parsed or
        // formatted stays as typed, because the exception is swallowed.
        if (!hasFocus && !TextUtils.isEmpty(editText.getText())) {
            try {
                double amountAsDouble = OnDotAppUtils.parseDoubleUsingLocale(editText.getText().toString())
                        .doubleValue();
                NumberFormat formatter = OnDotAppUtils.getLocaleBasedDecimalFormat("");
                editText.setText(formatter.format(amountAsDouble));
                // setText resets the selection, so the cursor is put back at the end of the
                // reformatted amount.
                editText.setSelection(editText.getText().length());
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {

        AmountEditText editText  = this;

        // Cursor visibility is turned on for the whole root view before the enabled check, so it
        // happens even on a disabled field.
        setCursorVisibility(editText.getRootView(), true);

        // A disabled field returns false without calling super, so it consumes no touch events.
        if (!editText.isEnabled()) {
            return false;
        }

        //Tapping the clear icon clears the text
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (editText.clearIcon != null) {
                Rect bounds = editText.clearIcon.getBounds();
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Inside mode hits only between the icon's left edge and the right padding, within
                // the vertical padding; for example, width 300, icon width 48 and right padding 16
                // clear the text for x from 252 to 284.
                if (editText.clearIconInside) {
                    if ((x >= this.getWidth() - bounds.width())
                            && (x <= this.getWidth() - this.getPaddingRight()) && (y >= this.getPaddingTop())
                            && (y <= this.getHeight() - this.getPaddingBottom())) {
                        editText.setText("");

                        // The text is now empty, so this puts the cursor at 0.
                        this.setSelection(this.getText().length());
                    }
                } else {
                    // Outside mode checks only x and widens the zone by twice the right padding;
                    // for example, width 300, icon width 48 and padding 16 give x >= 220.
                    if (x >= ((this.getWidth() - bounds.width()) - this.getPaddingRight() * 2)) {
                        editText.setText("");

                        this.setSelection(this.getText().length());
                    }
                }
            }
        }

        // The event still reaches the superclass after a clear, so normal focus and cursor
        // handling go on.
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Whatever goes on the right, including null or the white background, becomes the drawable
        // that the touch hit test uses.
        this.clearIcon = right;
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
