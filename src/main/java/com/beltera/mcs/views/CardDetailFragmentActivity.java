package com.beltera.mcs.views;

import com.beltera.mcs.R;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.fragment.CardDetailFragment;

/**
 * The card pages as a screen of their own (outside a host app's navigation): hosts the card
 * detail fragment and hands the card pages' questions to it.
 */
public class CardDetailFragmentActivity extends BaseActivity {

    private CardDetailFragment cardDetailFragment;

    @Override
    public void buildUserInterface() {
        setTitleBar(true, false, false, getString(R.string.app_appName_value));
        cardDetailFragment = (CardDetailFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (cardDetailFragment == null) {
            cardDetailFragment = new CardDetailFragment();
            cardDetailFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, cardDetailFragment).commit();
        }
    }

    public CardDetailFragment getCardDetailFragment() {
        return cardDetailFragment;
    }

    public boolean showActiveCardOption(OndotCard card) {
        return cardDetailFragment.showActiveCardOption(card);
    }

    public boolean isClickToCallFeatureEnabled(OndotCard card) {
        return cardDetailFragment.isClickToCallActivateCardFeatureEnabled(card);
    }

    public void onClickActivateCard(OndotCard card) {
        cardDetailFragment.onClickActivateCard(card);
    }
}
