package com.beltera.mcs.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.text.DecimalFormatSymbols;
import java.util.Objects;

import androidx.core.content.ContextCompat;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
        applyAttributes(null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray2 = null;
        setCustomSelectionActionModeCallback(new CustomTextInputEditText.ActionModeCallbackInterceptor());
        setLongClickable(false);
        setTextIsSelectable(false);
        CardAppBrandingConfigManager cardAppBrandingConfigManager = CardAppBrandingConfigManager.getInstance();
        boolean z = false;
        if (cardAppBrandingConfigManager != null && CardAppBrandingConfigManager.getInstance().getAppBrandingConfig() != null) {
            CardAppBrandingConfiguration cardAppBrandingConfiguration = CardAppBrandingConfigManager.getInstance().getAppBrandingConfig();
            if (attrs != null) {
                Context context = getContext();
                if (!(Integer.parseInt("0") != 0)) {
                    typedArray2 = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
                }
                if (!(Integer.parseInt("0") != 0)) {
                    z = typedArray2.getBoolean(R.styleable.CustomEditText_line_color_change, false);
                }
                typedArray2.recycle();
                if (z) {
                    Objects.requireNonNull(cardAppBrandingConfiguration);
                    setSupportBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Integer.parseInt("0") != 0 ? null : cardAppBrandingConfiguration.getColorEditTextBox())));
                }
            }
            OnDotAppUtils.setCursorColor(this, ContextCompat.getColor(getContext(), R.color.color_edittext_box));
        }
        if (getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            char decimalSeparator = Integer.parseInt("0") != 0 ? (char) 1 : DecimalFormatSymbols.getInstance().getDecimalSeparator();
            StringBuilder builder = new StringBuilder();
            int key = StringDecryptor.equals();
            setKeyListener(DigitsKeyListener.getInstance(builder.append(StringDecryptor.equals(24, key * 2 % key != 0 ? StringDecoder.split(":5? >&)<\"-%8&+)", 11) : "((((((((88")).append(decimalSeparator).toString()));
        }
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    /*
     * Reports no selection when called from one particular caller method.
     */
    @Override
    public int getSelectionStart() {
        for (StackTraceElement stackTraceElement : Thread.currentThread().getStackTrace()) {
            int key = StringDecoder.split();
            if (stackTraceElement.getMethodName().equals(StringDecoder.split(key * 3 % key != 0 ? StringDecryptor.equals(124, "mjlq16,272(688") : "8=3\u000e>sug", -5)))
                return -1;
        }
        return super.getSelectionStart();
    }
}
