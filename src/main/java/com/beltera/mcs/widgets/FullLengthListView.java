/*
 * A ListView that, while expanded, measures its height with no practical limit and writes the
 * result into its layout params. Collapsed, it measures like a plain ListView.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView that, while expanded, measures itself tall enough to show all of its items.
 */
public class FullLengthListView extends ListView {
    public FullLengthListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FullLengthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Defaults to true, so full-height measuring applies until setExpanded(false) is called.
     */
    boolean expanded = true;
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        try {
            this.expanded = expanded;
        } catch (ParseException e){
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if(isExpanded())
        {
            // MEASURED_SIZE_MASK is the largest size a measure spec can carry. Paired with
            // AT_MOST, it lets ListView report the summed height of its items instead of a bounded
            // one.
            int expandSpec = MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            // Later layout passes then keep this full height; the view must already have layout
            // params here.
            params.height = getMeasuredHeight();
        }
        else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
