package com.q2.q2_ui_components.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that reads as a link: underlined and clickable.
 */
public class Q2LinkTextView extends AppCompatTextView {
    public Q2LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setClickable(true);
    }
}
