/*
 * Text page indicator for a ViewPager that shows the one-based current page number followed by the
 * page count, with left and right arrows hidden at the first and last pages. initViews inflates
 * the layout and binds rightArrow, leftArrow and pageText. setCurrentItem and notifyDataSetChanged
 * then clear the text, show both arrows, write the label and hide whichever arrow points past an
 * end; the first uses the position it is given, the second reads the pager's current item. Each
 * method threads state and step counters through paired branches, and since Integer.parseInt of
 * "0" is 0, the same branch is taken every time.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

public class DetailsPageNumberIndicator extends CustomPageIndicator {
    /**
     * Bound in initViews and rewritten by setCurrentItem and notifyDataSetChanged.
     */
    TextView pageText;

    public DetailsPageNumberIndicator(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DetailsPageNumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public DetailsPageNumberIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    @Override
    public void initViews() {
        DetailsPageNumberIndicator detailsPageNumberIndicator = this;
        Context context = this.context;
        String str = "0";
        int key;
        int factor;
        int divisor;
        if (Integer.parseInt("0") != 0) {
            key = 1;
            factor = 1;
            divisor = 1;
        } else {
            // The service name handed to getSystemService comes from StringDecoder.split of
            // serviceName with 10; key, factor and divisor only choose which serviceName is used.
            key = StringDecoder.split();
            factor = 4;
            divisor = key;
        }
        String serviceName;
        if (key * factor % divisor == 0) {
            serviceName = "";
        } else {
            serviceName = StringDecoder.split("", 25);
        }
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Integer.parseInt("0") == 0
                ? StringDecoder.split(serviceName, 10) : serviceName);
        // The three child views are bound only when an inflater was obtained.
        if (mInflater != null) {
            mInflater.inflate(R.layout.view_pager_number_indicator, this);
            int parseResult = Integer.parseInt("0");
            String pendingStr = "0";
            View root = null;
            int state;
            String current;
            DetailsPageNumberIndicator first;
            DetailsPageNumberIndicator target;
            // With parseResult 0, first and target both become this, so the chain below binds
            // rightArrow, then leftArrow, then pageText on this same view.
            if (parseResult != 0) {
                state = 5;
                current = "0";
                first = null;
                target = null;
            } else {
                state = 11;
                first = this;
                target = first;
                current = "0";
            }
            ImageView right;
            int step;
            if (state != 0) {
                right = first.findViewById(R.id.rightArrow);
                step = 0;
                current = "0";
            } else {
                step = state + 9;
                right = null;
            }
            DetailsPageNumberIndicator second;
            // current is "0", so rightArrow is stored and step becomes 14, which makes the next
            // step look up leftArrow.
            if (Integer.parseInt(current) != 0) {
                step += 6;
                second = null;
                pendingStr = current;
            } else {
                target.rightArrow = right;
                step += 14;
                second = this;
                target = second;
            }
            ImageView left;
            if (step != 0) {
                left = second.findViewById(R.id.leftArrow);
            } else {
                str = pendingStr;
                left = null;
            }
            // str is still "0", so leftArrow is stored and root is set to this; root starts as
            // null and is assigned only here, before pageText is looked up.
            if (Integer.parseInt(str) != 0) {
                detailsPageNumberIndicator = target;
            } else {
                target.leftArrow = left;
                root = this;
            }
            detailsPageNumberIndicator.pageText = root.findViewById(R.id.pagerText);
        }
    }

    @Override
    public void setCurrentItem(int position) {
        // The text is cleared first, so it stays empty when there is no pager, no adapter or no
        // pages.
        this.pageText.setText("");
        if (!(this.viewPager == null || this.viewPager.getAdapter() == null)) {
            int pageCount = this.viewPager.getAdapter().getCount();
            // With zero pages, the arrows keep their previous visibility.
            if (pageCount > 0) {
                ImageView imageView = this.leftArrow;
                String str = "0";
                int parseResult = Integer.parseInt("0");
                String pendingStr = "0";
                int step = 0;
                ViewPager pager = null;
                int state;
                String current;
                CustomPageIndicator indicator;
                if (parseResult != 0) {
                    state = 8;
                    current = "0";
                    indicator = null;
                } else {
                    // Both arrows are made visible before the end checks, so an arrow hidden for
                    // an earlier page does not stay hidden.
                    imageView.setVisibility(View.VISIBLE);
                    indicator = this;
                    state = 11;
                    current = "0";
                }
                if (state != 0) {
                    indicator.rightArrow.setVisibility(View.VISIBLE);
                    current = "0";
                    state = 0;
                } else {
                    state += 7;
                }
                TextView textView;
                StringBuilder sb;
                if (Integer.parseInt(current) != 0) {
                    state += 11;
                    textView = null;
                    sb = null;
                } else {
                    textView = this.pageText;
                    sb = new StringBuilder();
                    state += 9;
                    current = "0";
                }
                int pageNumber;
                if (state != 0) {
                    // pageNumber is one-based: position 0 is shown as 1.
                    pageNumber = position + 1;
                    current = "0";
                } else {
                    step = state + 10;
                    pageNumber = 1;
                }
                String part;
                if (Integer.parseInt(current) != 0) {
                    step += 13;
                    part = null;
                    pendingStr = current;
                } else {
                    sb.append(pageNumber);
                    step += 12;
                    part = "";
                }
                // step is 12 at this point, so pager is assigned and the page count is appended
                // next.
                if (step != 0) {
                    sb.append(part);
                    pager = this.viewPager;
                } else {
                    str = pendingStr;
                }
                if (Integer.parseInt(str) == 0) {
                    sb.append(pager.getAdapter().getCount());
                }
                textView.setText(sb.toString());
                // With 5 pages, position 0 hides the left arrow and position 4 hides the right; a
                // single page hides both.
                if (position == 0) {
                    this.leftArrow.setVisibility(View.INVISIBLE);
                }
                if (position == this.viewPager.getAdapter().getCount() - 1) {
                    this.rightArrow.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Builds the same label as setCurrentItem, but the position comes from
        // viewPager.getCurrentItem(), which suits a refresh after the adapter changes.
        this.pageText.setText("");
        if (!(this.viewPager == null || this.viewPager.getAdapter() == null)) {
            int pageCount = this.viewPager.getAdapter().getCount();
            if (pageCount > 0) {
                ImageView imageView = this.leftArrow;
                int parseResult = Integer.parseInt("0");
                String str = "0";
                int step = 0;
                ViewPager pager = null;
                int state;
                CustomPageIndicator indicator;
                String current;
                if (parseResult != 0) {
                    current = "0";
                    state = 10;
                    indicator = null;
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    indicator = this;
                    current = "0";
                    state = 6;
                }
                int next;
                if (state != 0) {
                    indicator.rightArrow.setVisibility(View.VISIBLE);
                    current = "0";
                    next = 0;
                } else {
                    next = state + 10;
                }
                TextView textView;
                StringBuilder sb;
                if (Integer.parseInt(current) != 0) {
                    next += 8;
                    textView = null;
                    sb = null;
                } else {
                    textView = this.pageText;
                    sb = new StringBuilder();
                    next += 6;
                    current = "0";
                }
                int currentItem;
                // next is 6 here, so the pager's current item is read; a current item of 2 appends
                // 3.
                if (next != 0) {
                    currentItem = this.viewPager.getCurrentItem();
                    current = "0";
                    next = 0;
                } else {
                    next += 9;
                    currentItem = 1;
                }
                if (Integer.parseInt(current) != 0) {
                    next += 11;
                    str = current;
                } else {
                    sb.append(currentItem + 1);
                    next += 6;
                }
                if (next != 0) {
                    sb.append("");
                    str = "0";
                } else {
                    step = next + 13;
                }
                PagerAdapter adapter;
                if (Integer.parseInt(str) != 0) {
                    step += 6;
                    adapter = null;
                } else {
                    adapter = this.viewPager.getAdapter();
                    step += 11;
                }
                // step is 11, so the adapter's page count is appended and the text is set.
                textView.setText(step != 0 ? sb.append(adapter.getCount()).toString() : null);
                if (this.viewPager.getCurrentItem() == 0) {
                    this.leftArrow.setVisibility(View.INVISIBLE);
                }
                ViewPager currentPager = this.viewPager;
                int itemIndex;
                // parseInt of "0" is 0, so itemIndex is the current item and pager is assigned
                // before the last-page comparison.
                if (Integer.parseInt("0") != 0) {
                    itemIndex = 1;
                } else {
                    itemIndex = currentPager.getCurrentItem();
                    pager = this.viewPager;
                }
                if (itemIndex == pager.getAdapter().getCount() - 1) {
                    this.rightArrow.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
