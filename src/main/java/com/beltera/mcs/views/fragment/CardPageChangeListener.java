/*
 * Tracks ViewPager events for the CardDetailFragment card pager and keeps the fragment's selection
 * in step with the visible page. onPageScrollStateChanged appends each scroll state to a list
 * owned by the fragment and empties it when the pager returns to idle. onPageScrolled keeps the
 * latest pixel offset. onPageSelected uses both values: exactly two recorded states marks the
 * change as a user swipe, and a positive offset disables paging and resets page state. It then
 * logs the position, updates the selected position, card id and index, refreshes the dual-pane
 * list, shows the card and updates the view.
 */
package com.beltera.mcs.views.fragment;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotCard;

import java.util.ArrayList;
import java.util.List;

/**
 * This notifies when the page is changed
 */
class CardPageChangeListener implements ViewPager.OnPageChangeListener
{
    /**
     * The fragment whose pager this listens to; its scroll-state list, cards and adapters are read
     * and changed through static helpers on CardDetailFragment.
     */
    final CardDetailFragment fragment;

    /**
     * This is used to create a listener
     * 
     * @param cardDetailFragment This is the parent
     */
    public CardPageChangeListener(CardDetailFragment cardDetailFragment)
    {
        this.fragment = cardDetailFragment;
        // Starts at 0 so that, before any scroll callback, onPageSelected does not disable paging.
        this.lastScrollOffset = 0;
    }

    // This gives the last position of the offset within the current view
    int lastScrollOffset;

    /**
     * This is called when the scroll state of the page changes
     * 
     * @param state This has the current state of the page
     */
    @Override
    public void onPageScrollStateChanged(int state)
    {
        CardDetailFragment cardDetailFragment = this.fragment;
        List<Integer> scrollStates;
        Integer stateValue;
        // Always false, so the state is boxed and appended to the fragment's list.
        if (Integer.parseInt("0") != 0) {
            scrollStates = null;
            stateValue = null;
        } else {
            scrollStates = CardDetailFragment.getScrollStates(cardDetailFragment);
            stateValue = state;
        }
        scrollStates.add(stateValue);
        // State 0 is ViewPager's idle state. Clearing after the append means the list holds only
        // the states since the pager last went idle, which is what onPageSelected counts.
        if (state == 0) {
            CardDetailFragment.getScrollStates(this.fragment).clear();
        }
    }

    /**
     * This is called when the page is scrolled
     * 
     * @param position The position that is being scrolled
     * @param positionOffset This is the position offset
     * @param positionOffsetPixels This is the offset in pixels of the view
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        try {
            // Only the pixel offset is kept; onPageSelected tests whether it is greater than 0.
            this.lastScrollOffset = positionOffsetPixels;
        } catch (CardDetailFragment$Exception e) {
        }
    }

    /**
     * This is called when a page is selected from the view page
     * 
     * @param position This has the page number that was selected
     */
    @Override
    public void onPageSelected(int position)
    {
        BaseFragment baseFragment = this.fragment;
        String flag = "0";
        // Always 0, so the logger comes from the fragment and key from StringDecoder.split().
        int length = Integer.parseInt("0");
        ArrayList cards = null;
        MCSLogger logger;
        int key;
        if (length != 0) {
            logger = null;
            key = 1;
        } else {
            logger = baseFragment.logger;
            key = StringDecoder.split();
        }
        String tag;
        // For a non-zero key, key * 3 % key is 0, so the tag starts as an empty string before the
        // split with 531.
        if (key * 3 % key == 0) {
            tag = "";
        } else {
            tag = StringDecoder.split("", 32);
        }
        int length2 = Integer.parseInt("0");
        String nextFlag = "0";
        String str;
        int step;
        if (length2 != 0) {
            str = "0";
            step = 14;
        } else {
            tag = StringDecoder.split(tag, 531);
            step = 10;
            str = "0";
        }
        StringBuilder stringBuilder;
        if (step != 0) {
            stringBuilder = new StringBuilder();
            str = "0";
        } else {
            stringBuilder = null;
        }
        // str is "0", so key2 comes from StringDecoder.split() and factor is 5; key2 * 5 % key2 is
        // 0 for any non-zero key2, so the message also starts empty.
        int length3 = Integer.parseInt(str);
        int selectStep = 5;
        int key2;
        int divisor;
        int factor;
        if (length3 != 0) {
            key2 = 1;
            divisor = 1;
            factor = 1;
        } else {
            key2 = StringDecoder.split();
            divisor = key2;
            factor = 5;
        }
        String message;
        if (key2 * factor % divisor != 0) {
            message = StringDecoder.split("", 38);
        } else {
            message = "";
        }
        int length4 = Integer.parseInt("0");
        int listStep = 8;
        String str2;
        int logStep;
        if (length4 != 0) {
            str2 = "0";
            logStep = 8;
        } else {
            message = StringDecoder.split(message, -59);
            str2 = "0";
            logStep = 14;
        }
        int cardStep = 0;
        int positionStep;
        if (logStep != 0) {
            // The log line is the decoded message followed by the position. For example, position
            // 3 gives the message with "3" appended.
            stringBuilder.append(message);
            stringBuilder.append(position);
            str2 = "0";
            positionStep = 0;
        } else {
            positionStep = logStep + 5;
        }
        int selectedPosition;
        if (Integer.parseInt(str2) != 0) {
            positionStep += 5;
            selectedPosition = 1;
        } else {
            logger.debug(tag, stringBuilder.toString());
            positionStep += 7;
            selectedPosition = position;
        }
        CardDetailFragment cardDetailFragment;
        if (positionStep != 0) {
            // Records the new position through a static setter, so the value is not tied to this
            // fragment instance.
            CardDetailFragment.setCurrentSelectedPosition(selectedPosition);
            cardDetailFragment = this.fragment;
        } else {
            cardDetailFragment = null;
        }
        // Exactly two states since the last idle mark the change as a user swipe. The flag is only
        // set to true here, never cleared.
        if (CardDetailFragment.getScrollStates(cardDetailFragment).size() == 2) {
            this.fragment.swipedByUser = true;
        }
        this.fragment.setCurrentSelectedCardId(position);
        // In dual pane the side list adapter is given a one-item list holding just the card at the
        // selected position.
        if (CardDetailFragment.isDualPane(this.fragment)) {
            List<OndotCard> arrayList = new ArrayList<>();
            if (Integer.parseInt("0") != 0) {
                arrayList = null;
            } else {
                arrayList.add((OndotCard) CardDetailFragment.getCards(this.fragment).get(position));
                listStep = 4;
            }
            CardDetailFragment.getCardListAdapter(listStep != 0 ? this.fragment : null).updateItems(this.fragment.getApplicationContext(), arrayList);
        }
        // A positive offset from the last onPageScrolled call means the pager was not resting on a
        // page edge, so paging is turned off and the page state is reset.
        if (this.lastScrollOffset > 0) {
            CardDetailFragment.setPagingEnabled(this.fragment, false);
            CardDetailFragment.resetPageState(this.fragment);
        }
        // Computed before setSelectedCardIndex so it records whether the index actually changed.
        // updateView receives it at the end.
        boolean z = CardDetailFragment.getSelectedCardIndex(this.fragment) != position;
        CardDetailFragment indexFragment = this.fragment;
        // Always false, so the index is stored and selectStep becomes 14; the following branches
        // therefore show the card at position.
        if (Integer.parseInt("0") != 0) {
            nextFlag = "0";
        } else {
            CardDetailFragment.setSelectedCardIndex(indexFragment, position);
            selectStep = 14;
        }
        CardDetailFragment showFragment;
        CardPageChangeListener listener;
        if (selectStep != 0) {
            showFragment = this.fragment;
            listener = this;
        } else {
            cardStep = selectStep + 14;
            showFragment = null;
            flag = nextFlag;
            listener = null;
        }
        if (Integer.parseInt(flag) != 0) {
            cardStep += 12;
            position = 1;
        } else {
            cards = CardDetailFragment.getCards(listener.fragment);
            cardStep += 4;
        }
        if (cardStep != 0) {
            CardDetailFragment.showCard(showFragment, (OndotCard) cards.get(position));
        }
        CardDetailFragment.updateView(this.fragment, true, z);
    }
}
