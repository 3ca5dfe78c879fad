/*
 * Dot-style page indicator for a ViewPager: it inflates a container, builds one ImageView per
 * adapter page and marks the current page with a selected drawable. setViewPager stores the pager
 * and registers this object as its page-change listener. notifyDataSetChanged must run after
 * setViewPager and whenever the page count changes, because setCurrentItem indexes indicatorViews
 * by page number. Tapping a dot moves the pager to the page stored in that dot's tag.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;

public class DetailsPageIndicator extends CustomPageIndicator {
    /**
     * One listener is shared by every dot; the page it selects comes from the clicked view's tag.
     */
    private final OnClickListener itemClickListener2 = new OnClickListener() {
        public void onClick(View view) {
            DetailsPageIndicator.this.onIndicatorItemClicked(view);
        }
    };

    private void onIndicatorItemClicked(View view) {
        // The tag is the Integer index set in notifyDataSetChanged, so tapping the third dot (tag
        // 2) selects page 2.
        this.viewPager.setCurrentItem(Integer.parseInt("0") != 0 ? 1 : ((Integer) view.getTag()).intValue());
    }

    public DetailsPageIndicator(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DetailsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    @Override
    public void initViews() {
        // The service name passed to getSystemService is produced by StringDecryptor from seed and
        // key; with parseResult 0 the else branch sets seed to 6, and key, factor and divisor only
        // choose the second argument.
        Context context = this.context;
        int parseResult = Integer.parseInt("0");
        int key = 1;
        int state;
        int seed;
        if (parseResult != 0) {
            state = 9;
            seed = 1;
        } else {
            state = 6;
            seed = 6;
        }
        int factor;
        int divisor;
        if (state != 0) {
            key = StringDecryptor.equals();
            factor = 2;
            divisor = key;
        } else {
            factor = 1;
            divisor = 1;
        }
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(StringDecryptor.equals(seed,
                key * factor % divisor == 0 ? "" : StringDecryptor.equals(43, "")));
        // indicatorContainer and indicatorViews are set only when an inflater was obtained.
        if (mInflater != null) {
            mInflater.inflate(R.layout.view_pager_indicator, this);
            int nextState;
            DetailsPageIndicator indicator;
            if (Integer.parseInt("0") != 0) {
                nextState = 5;
                indicator = null;
            } else {
                nextState = 11;
                indicator = this;
            }
            indicator.indicatorContainer = nextState != 0 ? (LinearLayout) indicator.findViewById(R.id.pager_indicator_container) : null;
            this.indicatorViews = new ArrayList<>();
        }
    }

    @Override
    public ViewPager getViewPager() {
        return this.viewPager;
    }

    @Override
    public void notifyDataSetChanged() {
        // Without a pager or adapter this does nothing, leaving any old dots in place.
        if (this.viewPager != null && this.viewPager.getAdapter() != null) {
            // Both container and list are cleared so that list index i stays aligned with page i.
            this.indicatorContainer.removeAllViews();
            this.indicatorViews.clear();
            for (int i = 0; i < this.viewPager.getAdapter().getCount(); i++) {
                ImageView iv = new ImageView(this.context);
                // The selected drawable goes to the pager's current item at the time of the
                // rebuild.
                if (i == this.viewPager.getCurrentItem()) {
                    iv.setImageResource(R.drawable.page_indicator_selected_icon);
                } else {
                    iv.setImageResource(R.drawable.page_indicator_icon);
                }
                iv.setTag(Integer.valueOf(i));
                String str = "0";
                int state;
                String nextStr;
                // Since parseInt of "0" is 0, every dot gets the click listener, is added to
                // indicatorViews and, below, to the container.
                if (Integer.parseInt("0") != 0) {
                    state = 5;
                    nextStr = "0";
                } else {
                    iv.setOnClickListener(this.itemClickListener2);
                    state = 6;
                    nextStr = "0";
                }
                if (state != 0) {
                    this.indicatorViews.add(iv);
                } else {
                    str = nextStr;
                }
                (Integer.parseInt(str) != 0 ? null : this.indicatorContainer).addView(iv);
            }
        }
    }

    @Override
    public void setCurrentItem(int position) {
        ImageView iv;
        // Precondition: indicatorViews must hold one entry per adapter page; if the adapter grew
        // from 3 to 4 pages without notifyDataSetChanged, get(3) would throw
        // IndexOutOfBoundsException.
        if (this.viewPager != null && this.viewPager.getAdapter() != null) {
            int pageCount = this.viewPager.getAdapter().getCount();
            for (int i = 0; i < pageCount; i++) {
                iv = this.indicatorViews.get(i);
                if (iv != null) {
                    if (i == position) {
                        iv.setImageResource(R.drawable.page_indicator_selected_icon);
                    } else {
                        iv.setImageResource(R.drawable.page_indicator_icon);
                    }
                }
            }
        }
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        try {
            this.viewPager = viewPager;
            // Registering this as a page-change listener lets page swipes reach the indicator.
            viewPager.addOnPageChangeListener(this);
        } catch (DetailsPageIndicator$Exception e) {
        }
    }

    public DetailsPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }
}
