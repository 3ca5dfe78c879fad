/*
 * Draws a row of up to four dot indicators, with optional left and right arrows, that follows and
 * drives a ViewPager. setViewPager registers this view as the pager's page-change listener.
 * notifyDataSetChanged rebuilds the dots from the adapter count, wires the arrows and highlights
 * the current page. onPageSelected moves the highlight, updates the arrows and forwards the event
 * to an optional outside listener. Taps on dots or arrows move the pager and report the index to
 * the item click listener. The arrow and accessibility flags only take effect through later
 * rebuilds or page changes, so they should be set before notifyDataSetChanged.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class CustomPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    ImageView rightArrow;
    ImageView leftArrow;
    Context context;
    ViewPager viewPager;
    /**
     * Dots in display order, where each index equals the dot's tag; setCurrentItem reads from it,
     * so it must be rebuilt whenever the adapter count changes.
     */
    List<ImageView> indicatorViews;
    LinearLayout indicatorContainer;
    int normalIconRes = R.drawable.page_indicator_icon;
    int selectedIconRes = R.drawable.page_indicator_selected_icon;
    /**
     * An outside listener that receives every page event this view gets from the pager.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    PagerIndicatrItemClickListener itemClickListener;

    private boolean arrowVisible = false;
    private boolean itemDisabledForAda = false;
    /**
     * Bound once, so every dot shares a single click handler.
     */
    private View.OnClickListener itemClickHandler = this::onIndicatorItemClicked;

    public CustomPageIndicator(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void onIndicatorItemClicked(View v) {
        try {
            // The tag is the position that notifyDataSetChanged stored on the dot.
            int newIndex = (int) v.getTag();

            if (itemClickListener != null) {
                itemClickListener.onPagerIndicatorItemClicked(newIndex);
            }

            // Tags run from 0 to at most MAX_COUNT - 1, so the modulo leaves them unchanged; tag 2
            // selects page 2, after the listener has already been told.
            viewPager.setCurrentItem(newIndex % MAX_COUNT);
        } catch (CustomPageIndicator$IOException ex) {

        }
    }

    /**
     * @param v a {@link View} instance that was clicked (Left-Arrow).
     * @see #getViewPager()
     * @see #getOnPageChangeListener()
     */
    private void onPreviousClicked(View v) {
        int currentIdx = getViewPager().getCurrentItem();

        // From page 3 this moves to 2 and reports 2; on page 0 it stays on 0 and still reports 0.
        if (currentIdx > 0) {
            currentIdx -= 1;
            getViewPager().setCurrentItem(currentIdx);
        } else if (currentIdx == 0) {
            getViewPager().setCurrentItem(currentIdx);
        }

        if (itemClickListener != null) {
            itemClickListener.onPagerIndicatorItemClicked(currentIdx);
        }
    }

    /**
     * @param v A {@link View} instance that was clicked (Right-Arrow).
     * @see #getViewPager()
     * @see #getOnPageChangeListener()
     */
    private void onNextClicked(View v) {
        // No upper bound is checked here, so on the last page the listener still receives current
        // + 1, for example 5 when the pager was on page 4.
        final int newIndex = getViewPager().getCurrentItem() + 1;
        getViewPager().setCurrentItem(newIndex);

        if (itemClickListener != null) {
            itemClickListener.onPagerIndicatorItemClicked(newIndex);
        }
    }

    public CustomPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CustomPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void initViews() {
        // The system-service name used to fetch the inflater is built from StringDecoder output.
        int key = StringDecoder.split();
        String serviceName = key * 4 % key != 0 ? StringDecryptor.equals(64, "") : "";
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(StringDecoder.split(serviceName, 3));
        // If no inflater comes back, nothing is inflated and the arrows, container and dot list
        // stay null.
        if (layoutInflater != null) {
            layoutInflater.inflate(R.layout.view_pager_indicator, this);
            indicatorContainer = this.findViewById(R.id.pager_indicator_container);
            rightArrow = findViewById(R.id.rightArrow);
            leftArrow = findViewById(R.id.leftArrow);
            // Inside CardDetailFragmentActivity the indicator layout gets match-parent width,
            // wrap-content height and zero margins.
            if (context instanceof CardDetailFragmentActivity) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                findViewById(R.id.indicator_layout).setLayoutParams(layoutParams);
            }
            // notifyDataSetChanged and setCurrentItem both depend on this list existing.
            indicatorViews = new ArrayList<>();
        }
    }

    /*
        Shows the left and right arrows, hiding the one that has no page to move to.
     */
    private void updateArrowVisibility(int position) {
        // With arrows disabled this returns without changing them; notifyDataSetChanged is what
        // hides them in that case.
        if (!arrowVisible) return;

        leftArrow.setVisibility(View.VISIBLE);
        rightArrow.setVisibility(View.VISIBLE);

        // With 5 pages, position 4 hides the right arrow and position 0 hides the left one; a
        // single page hides both.
        if (position >= viewPager.getAdapter().getCount() - 1) {
            rightArrow.setVisibility(View.INVISIBLE);
        }

        if (position <= 0) {
            leftArrow.setVisibility(View.INVISIBLE);
        }
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return pageChangeListener;
    }

    /**
     * The most dots ever drawn, however many pages the adapter has.
     */
    public static final int MAX_COUNT = 4;

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Returns early without a pager or adapter; otherwise it throws away the old dots and creates
     * new ones from the adapter's current count.
     */
    public void notifyDataSetChanged() {
        if (viewPager == null || viewPager.getAdapter() == null)
            return;
        indicatorContainer.removeAllViews();
        indicatorViews.clear();
        // The count is capped, so an adapter with 7 pages gets 4 dots.
        int count = viewPager.getAdapter().getCount() > MAX_COUNT ? MAX_COUNT : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);

            // Every dot except the last gets 30 pixels of right padding to space them out.
            if (i < count - 1) {
                imageView.setPadding(0, 0, 30, 0);
            }

            imageView.setImageResource(normalIconRes);
            imageView.setTag(i);
            imageView.setOnClickListener(itemClickHandler);

            if (itemDisabledForAda) {
                imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            } else {
                // The description reads as position i+1 of the capped count, so with 7 pages the
                // last dot announces 4 of 4.
                imageView.setContentDescription(context.getString(R.string.of_page_for_page_indicator) + " " + (i + 1) +
                        " " + getContext().getString(R.string.of_for_page_indicator) + " " + count);
            }

            indicatorViews.add(imageView);
            // With one page or fewer the dot is still kept in the list, so setCurrentItem can
            // color index 0, but it is never shown.
            if (!(viewPager.getAdapter().getCount() <= 1)) {
                indicatorContainer.addView(imageView);
            }
        }

        // When arrows are disabled they stay invisible, because updateArrowVisibility returns
        // early for that flag.
        if (!arrowVisible) {
            leftArrow.setVisibility(View.INVISIBLE);
            rightArrow.setVisibility(View.INVISIBLE);
        }

        // The arrow listeners are attached again on every rebuild; each click moves the pager by
        // one page.
        leftArrow.setOnClickListener((View v) -> onPreviousClicked(v));
        rightArrow.setOnClickListener((View v) -> onNextClicked(v));

        // Brings the arrows and the highlight in line with the pager's page as it stands after the
        // rebuild.
        int currentIdx = viewPager.getCurrentItem();
        updateArrowVisibility(currentIdx);
        setCurrentItem(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // Copying the listener into a local means the null check and the call use the same
        // reference.
        ViewPager.OnPageChangeListener tempListener = pageChangeListener;
        if (tempListener != null) {
            tempListener.onPageScrollStateChanged(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        ViewPager.OnPageChangeListener tempListener = pageChangeListener;
        if (tempListener != null) {
            tempListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The highlight and the arrows are updated before the outside listener hears about the
        // page.
        setCurrentItem(position);
        updateArrowVisibility(position);
        ViewPager.OnPageChangeListener tempListener = pageChangeListener;
        if (tempListener != null) {
            tempListener.onPageSelected(position);
        }
    }

    /**
     * @param visible A boolean value representing visibility of the left and right arrow images.
     * @see #setCurrentItem(int)
     * @see #setOnItemClickListener(PagerIndicatrItemClickListener)
     * @see #notifyDataSetChanged()
     * @see #setIsItemDisableForADA(boolean)
     * @see #setOnPageChangeListener(ViewPager.OnPageChangeListener)
     */
    public void setArrowVisible(boolean visible) {
        // Only stores the flag, which notifyDataSetChanged and updateArrowVisibility read later.
        try {
            arrowVisible = visible;
        } catch (CustomPageIndicator$IOException ioex) {

        }
    }

    /**
     * Needs a pager with an adapter, and a dot list built by notifyDataSetChanged for the current
     * count, because the loop indexes up to that count.
     */
    public void setCurrentItem(int selectedIndex) {
        if (viewPager == null || viewPager.getAdapter() == null)
            return;
        // For pages 0 to 3, only the selected dot gets the selected icon and app-icon tint and the
        // rest get the normal icon and tint; with 3 pages, selecting 1 highlights only the middle
        // dot.
        if (selectedIndex < MAX_COUNT) {
            int count = viewPager.getAdapter().getCount() > MAX_COUNT ? MAX_COUNT : viewPager.getAdapter().getCount();
            int index = 0;
            ImageView imageView;
            for (index = 0; index < count; ++index) {
                imageView = indicatorViews.get(index);
                if (imageView != null) {
                    if (index == selectedIndex) {
                        imageView.setImageResource(selectedIconRes);
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                    } else {
                        imageView.setImageResource(normalIconRes);
                        imageView.setColorFilter(ContextCompat.getColor(context, R.color.color_tools_image), PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        } else {
            try {
                // For page 4 and later, the last dot (index 3) is set to selected and the other
                // dots keep their earlier look.
                int index = MAX_COUNT - 1;
                ImageView imageView = indicatorViews.get(index);
                if (imageView != null) {
                    imageView.setImageResource(selectedIconRes);
                    imageView.setColorFilter(ContextCompat.getColor(context, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                }
            }catch (Exception ex){
                // A failure here, such as fewer than four dots existing, is logged with a tag and
                // prefix from StringDecoder, followed by the exception message.
                MCSLogger logger = new MCSLogger();
                int tagKey = StringDecoder.split();
                String tag = StringDecoder.split(tagKey * 3 % tagKey == 0 ? "" : StringDecoder.split("", 22), 4);
                int messageKey = StringDecoder.split();
                String prefix = messageKey * 3 % messageKey == 0 ? "" : StringDecoder.split("", 26);
                logger.error(tag, StringDecoder.split(prefix, 15) + ex.getMessage());
            }
        }
    }

    /**
     * @param disabled A boolean value representing whether the indicator items should be excluded from
     *                 accessibility (ADA) or not.
     */
    public void setIsItemDisableForADA(boolean disabled) {
        try {
            itemDisabledForAda = disabled;
        } catch (CustomPageIndicator$IOException ioex) {

        }
    }

    /**
     * @param listener a {@link PagerIndicatrItemClickListener} instance that is listening on the <i>item-clicks</i> event of this
     *                 view.
     */
    public void setOnItemClickListener(PagerIndicatrItemClickListener listener) {
        try {
            itemClickListener = listener;
        } catch (CustomPageIndicator$IOException ioex) {

        }
    }

    /**
     * @param onPageChangeListener a {@link ViewPager.OnPageChangeListener} instance that is listening on the <i>page-changes</i> events of this
     *                             {@link #viewPager}.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        try {
            pageChangeListener = onPageChangeListener;
        } catch (CustomPageIndicator$IOException ioex) {

        }
    }

    /**
     * Only registers this view as a listener; the dots appear when notifyDataSetChanged is called
     * afterwards.
     */
    public void setViewPager(ViewPager viewPager) {
        try {
            this.viewPager = viewPager;
            this.viewPager.addOnPageChangeListener(this);
        } catch (CustomPageIndicator$IOException ioex) {

        }
    }

    /**
     * Receives the page index that an indicator dot or arrow tap moved the pager to.
     */
    public interface PagerIndicatrItemClickListener {
        void onPagerIndicatorItemClicked(int newIndex);
    }

}
