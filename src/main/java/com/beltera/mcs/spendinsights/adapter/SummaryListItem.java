package com.beltera.mcs.spendinsights.adapter;

import android.view.View;

/**
 * A card or an account row of the summary list, with its view.
 */
public class SummaryListItem implements SummaryListAdaptor.ListItem {
    private final View view;
    private final boolean cardItem;

    public SummaryListItem(View view, boolean cardItem) {
        this.view = view;
        this.cardItem = cardItem;
    }

    @Override
    public boolean isDividertem() {
        return false;
    }

    @Override
    public boolean isListHeader() {
        return false;
    }

    @Override
    public boolean isCardItem() {
        return cardItem;
    }

    public View getCardView() {
        return view;
    }

    public View getAccountView() {
        return view;
    }
}
