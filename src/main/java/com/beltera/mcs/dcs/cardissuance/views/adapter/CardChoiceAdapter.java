/*
 * Shows cards as swipeable pages, one page per entry in the card list. The list only sets the page
 * count; each page is a new DigitalCardTypeFragment built from its index alone.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.views.fragment.cardselection.DigitalCardTypeFragment;

import java.util.ArrayList;
import java.util.List;

public class CardChoiceAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ProductListResponse.Card> cards;

    public CardChoiceAdapter(FragmentManager fm, List<ProductListResponse.Card> cards) {
        // 1: only the current fragment is resumed
        super(fm, 1);
        // Callers must pass an ArrayList, because any other List type fails this cast with a
        // ClassCastException when the adapter is built.
        this.cards = (ArrayList<ProductListResponse.Card>) cards;
    }

    @Override
    public int getCount() {
        try {
            return cards.size();
        } catch (CardChoiceAdapter$Exception e) {
            return 0;
        }

    }

    @Override
    public Fragment getItem(int position) {
        // Only the index reaches the fragment, not the Card at that position, so the page must
        // match its position in the list.
        return DigitalCardTypeFragment.newInstance(position);
    }

}
