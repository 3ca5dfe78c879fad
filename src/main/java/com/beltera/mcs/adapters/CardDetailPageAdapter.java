/*
 * Pages through a list of cards in a ViewPager, with one page per list entry. When the add-card
 * feature is both available and enabled in SystemConfig, the last position shows an add-card
 * placeholder instead of card details. Pages are created on demand in instantiateItem, and the
 * view itself serves as the page key, which is why isViewFromObject compares identity. setData
 * replaces the list with a copy and asks the pager to refresh.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.carddetail.CardDetailView;
import com.beltera.mcs.views.carddetail.EmptyAddCard;

import java.util.ArrayList;
import java.util.List;

public class CardDetailPageAdapter extends PagerAdapter {

    private Context context;
    private List<OndotCard> cards;
    private CardDetailView detailView;
    private boolean addCardEnabled;

    public CardDetailPageAdapter(Context context, List<OndotCard> cards){
        this.context = context;
        this.cards = cards;


        // Both checks must pass. Otherwise addCardEnabled keeps its default of false, and every
        // position shows a card detail page.
        if(SystemConfig.getSharedInstance(context.getApplicationContext()).isFeatureAvailable(StringDecoder.decode("DbcKhxo", 5))
                && SystemConfig.getSharedInstance(context.getApplicationContext()).isFeatureEnable(StringDecoder.decode("B`aEfzm", 3))){
            addCardEnabled = true;
        }
    }




    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View v;
        // With the feature on, the final list entry is rendered as the placeholder rather than as
        // a card.
        if(addCardEnabled && position == cards.size()-1){

            OndotCard duplicateCard = new OndotCard();

            // For example, with 3 cards, position 2 gets a placeholder seeded from cards.get(1).
            // With a single card, the placeholder gets a new empty OndotCard instead.
            if(cards.size()-2 >= 0)
                duplicateCard = cards.get(cards.size()-2);
            EmptyAddCard emptyAdd = new EmptyAddCard(context,duplicateCard, cards);

            v = emptyAdd.getView();

            container.addView(v,0);
        }else {

            detailView = new CardDetailView(context, cards.get(position));
            // The position indicator is set only when there is more than one card.
            if (cards.size() > 1) {
                detailView.setCurrentPosition(position, cards.size());
            }
            v = detailView.getView();
            container.addView(v, 0);
        }

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.cards != null ? this.cards.size() :0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public void setData(List<OndotCard> cards) {
        // Copies the list, so later edits to the caller's list do not change the pages until
        // setData is called again.
        this.cards = new ArrayList<OndotCard>(cards);
        notifyDataSetChanged();
    }

}
