package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.carddetail.CardDetailView;
import com.beltera.mcs.views.cards.UnmanagedCardsInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CardPagesTest {
    @Rule
    public final CardScreens screens = new CardScreens();

    @Test
    public void theCardPagesAskForTheCardsAndBuildACardsPageInThePager() throws Exception {
        // the page that follows sign-in when the user manages a card
        LandingPageDecider.handleNextFragment(new CardAppScreenParams(1));
        CardDetailFragmentActivity screen = screens.start(CardDetailFragmentActivity.class, shadowOf(screens.app).getNextStartedActivity());
        screens.awaitRequest("GET_CARD_LIST");
        ViewPager pager = screen.findViewById(R.id.card_pager);
        // the card list's sync into the database stops at its hidden keys, so no card comes back
        assertEquals(0, pager.getAdapter().getCount());

        // a card list as the controller hands it on: its page stops at the page's hidden inflater name
        Map<String, Object> card = new HashMap<>();
        card.put("cardId", "1001");
        card.put("isCardOn", "ON");
        Map<String, Object> answer = Collections.singletonMap("cards", Collections.singletonList(card));
        NullPointerException stop = assertThrows(NullPointerException.class, () -> {
            screen.getCardDetailFragment().onData(answer);
            CardScreens.idle();
        });
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("<init>", CardScreens.stopOf(stop, CardDetailView.class));

        // the page for a user without managed cards
        stop = assertThrows(NullPointerException.class, () -> screens.start(UnmanagedCardsInfoActivity.class,
                UnmanagedCardsInfoActivity.getLaunchIntent(screens.app)));
        assertEquals("buildUserInterface", CardScreens.stopOf(stop, UnmanagedCardsInfoActivity.class));
    }
}
