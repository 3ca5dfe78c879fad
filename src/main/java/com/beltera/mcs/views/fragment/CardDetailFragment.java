package com.beltera.mcs.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.adapters.CardDetailPageAdapter;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkListener;
import com.beltera.mcs.widgets.MCSCustomDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The card pages: the user's cards in a pager (with the add-card page when adding is on), the
 * selected card's on/off switch, and card activation. The cards come with the card list reply.
 */
public class CardDetailFragment extends BaseFragment {

    static final String KEY_CARDS = "cards";
    static final String KEY_CARD_ID = "cardId";
    static final String KEY_CARD_ON = "isCardOn";
    static final String CARD_ON = "ON";
    static final String CARD_OFF = "OFF";

    private static int currentSelectedPosition;

    /** The card pages' dynamic links open through the screen's listener. */
    public final DynamicLinkListener dynamicLinkListener = (link, component) ->
            ((BaseActivity) requireActivity()).dynamicLinkListener.onDynamicLinkViewClick(link, component);

    /** Set while the user, not the code, changed the page. */
    public boolean swipedByUser;

    private final ArrayList<OndotCard> cards = new ArrayList<>();
    private final ArrayList<Integer> scrollStates = new ArrayList<>();
    private ViewPager cardPager;
    private CardDetailPageAdapter cardPagerAdapter;
    private CompoundButton cardToggle;
    private ListView cardList;
    private CardListAdapter cardListAdapter;
    private OndotCard selectedCard;
    private int selectedCardIndex;
    private int currentSelectedCardId;

    /** The card list of the two-pane layout. */
    public static class CardListAdapter extends ArrayAdapter<String> {
        CardListAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        public void updateItems(Context context, List<OndotCard> cards) {
            clear();
            for (OndotCard card : cards) {
                add(card.getcardId());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_detail, container, false);
    }

    @Override
    public void buildUserInterface() {
        View view = requireView();
        cardPager = view.findViewById(R.id.card_pager);
        cardToggle = view.findViewById(R.id.card_toggle);
        cardList = view.findViewById(R.id.card_list);
        cardPagerAdapter = new CardDetailPageAdapter(requireContext(), cards);
        cardPager.setAdapter(cardPagerAdapter);
        cardPager.addOnPageChangeListener(new CardPageChangeListener(this));
        if (cardList != null) {
            cardListAdapter = new CardListAdapter(requireContext());
            cardList.setAdapter(cardListAdapter);
        }
        cardToggle.setOnClickListener(v -> confirmToggle(cardToggle.isChecked()));
    }

    @Override
    public void requestData() {
        setLoading(this, true);
        if (controller == null) {
            controller = new CardsViewController(requireActivity(), this);
        }
        controller.requestData(CbesApiConstants.CBES_GET_CARD_LIST, new HashMap<>());
    }

    @Override
    public void onData(Map<String, Object> dataMap) {
        super.onData(dataMap);
        setLoading(this, false);
        Object list = dataMap == null ? null : dataMap.get(KEY_CARDS);
        if (list instanceof List) {
            cards.clear();
            Gson gson = new Gson();
            for (Object card : (List<?>) list) {
                cards.add(gson.fromJson(gson.toJson(card), OndotCard.class));
            }
            cardPagerAdapter.setData(cards);
            if (!cards.isEmpty()) {
                showCard(this, cards.get(Math.min(selectedCardIndex, cards.size() - 1)));
            }
        }
    }

    private void confirmToggle(boolean on) {
        MCSCustomDialog dialog = new MCSCustomDialog(requireContext(), getString(R.string.app_appName_value),
                getString(on ? R.string.app_cards_turnOnConfirm_text : R.string.app_cards_turnOffConfirm_text));
        dialog.setButton1(getString(R.string.app_global_yes_text), new CardToggleClickListener(this, dialog, cardToggle, on, selectedCard));
        dialog.setButton2(getString(R.string.app_global_no_text), v -> {
            dialog.dismiss();
            cardToggle.setChecked(!on);
        });
        dialog.show();
    }

    /** Turns the card on or off on the card server. */
    public void sendCarOnOffRequest(OndotCard card, boolean on, String untilText) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_CARD_ID, card == null ? null : card.getcardId());
        params.put(KEY_CARD_ON, on ? CARD_ON : CARD_OFF);
        controller.requestData(CbesApiConstants.CBES_SET_CARD_POLICY, params);
    }

    public static void handleToggleClick(CardDetailFragment fragment, MCSCustomDialog dialog, CompoundButton button,
                                         boolean checked, OndotCard card, View view) {
        dialog.dismiss();
        setLoading(fragment, true);
        fragment.sendCarOnOffRequest(card, checked, null);
    }

    /** Shows whether a card can be activated here, and starts its activation. */
    public boolean showActiveCardOption(OndotCard card) {
        return card != null && !card.getAdministrativeState();
    }

    public boolean isClickToCallActivateCardFeatureEnabled(OndotCard card) {
        return false;
    }

    public void onClickActivateCard(OndotCard card) {
        getStartActivityForResultWrapper().launch(UserRegistrationActivity.getAddCardLaunchIntent(requireContext()), 0, this);
    }

    public void checkAndShowPrimaryDeviceAlert(String message) {
        if (message != null && !message.isEmpty()) {
            OnDotDialogUtils.showMessageDialog(requireContext(), getString(R.string.app_appName_value), message);
        }
    }

    public void setCurrentSelectedCardId(int position) {
        currentSelectedCardId = position;
    }

    // ---- as the page and dialog listeners use them ----

    public static void setSelectedCard(CardDetailFragment fragment, OndotCard card) {
        fragment.selectedCard = card;
    }

    public static void setLoading(CardDetailFragment fragment, boolean loading) {
        Activity activity = fragment.getActivity();
        if (activity instanceof BaseActivity) {
            if (loading) {
                ((BaseActivity) activity).showLoadingDialog(activity);
            } else {
                ((BaseActivity) activity).dismissLoadingDialog();
            }
        }
    }

    public static View getToggleView(CardDetailFragment fragment) {
        return fragment.cardToggle;
    }

    public static ArrayList<Integer> getScrollStates(CardDetailFragment fragment) {
        return fragment.scrollStates;
    }

    public static void setCurrentSelectedPosition(int position) {
        currentSelectedPosition = position;
    }

    public static boolean isDualPane(CardDetailFragment fragment) {
        return fragment.cardList != null;
    }

    public static ArrayList<OndotCard> getCards(CardDetailFragment fragment) {
        return fragment.cards;
    }

    public static CardListAdapter getCardListAdapter(CardDetailFragment fragment) {
        return fragment.cardListAdapter;
    }

    public static void setPagingEnabled(CardDetailFragment fragment, boolean enabled) {
        fragment.cardPager.setEnabled(enabled);
    }

    public static void resetPageState(CardDetailFragment fragment) {
        fragment.scrollStates.clear();
        fragment.swipedByUser = false;
    }

    public static int getSelectedCardIndex(CardDetailFragment fragment) {
        return fragment.selectedCardIndex;
    }

    public static void setSelectedCardIndex(CardDetailFragment fragment, int index) {
        fragment.selectedCardIndex = index;
    }

    /** Makes the card the selected one and shows its state on the switch. */
    public static void showCard(CardDetailFragment fragment, OndotCard card) {
        setSelectedCard(fragment, card);
        fragment.cardToggle.setChecked(!CARD_OFF.equalsIgnoreCase(card.getisCardOn()));
    }

    public static void updateView(CardDetailFragment fragment, boolean refresh, boolean cardChanged) {
        if (cardChanged && fragment.selectedCard != null) {
            showCard(fragment, fragment.selectedCard);
        }
    }
}
