package com.beltera.mcs.views.fragment;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotCard;

class CardUntilTurnOffDialogListener extends DialogClickListener
{
    final CompoundButton button;
    final boolean checked;
    final OndotCard card;
    final CardDetailFragment fragment;

    public CardUntilTurnOffDialogListener(CardDetailFragment fragment, CompoundButton button, boolean checked, OndotCard card)
    {
        this.fragment = fragment;
        this.button = button;
        this.checked = checked;
        this.card = card;
    }

    @Override
    public void onButton1Click()
    {
        try {
            OndotCard ondotCard = this.card;
            boolean z = this.checked;
            String str = "0";
            // The card flag is stored as "1" when checked and "0" otherwise, before the request is
            // sent.
            ondotCard.setIsCardOn(z ? "1" : "0");
            int length = Integer.parseInt("0");
            Fragment owner = null;
            int step;
            String nextStr;
            CardDetailFragment cardDetailFragment;
            OndotCard cardToSelect;
            // Always false, so the fragment and card are chosen and step is 11. nextStr is set to
            // "2" but is read only when step is 0, so str stays "0".
            if (length != 0) {
                step = 12;
                nextStr = "0";
                cardDetailFragment = null;
                cardToSelect = null;
            } else {
                cardDetailFragment = this.fragment;
                cardToSelect = this.card;
                nextStr = "2";
                step = 11;
            }
            boolean z2 = false;
            int nextStep;
            if (step != 0) {
                CardDetailFragment.setSelectedCard(cardDetailFragment, cardToSelect);
                cardDetailFragment = this.fragment;
                nextStep = 0;
            } else {
                nextStep = step + 11;
                str = nextStr;
            }
            OndotCard selectedCard;
            CardUntilTurnOffDialogListener listener;
            // str is "0", so the request carries this card and the listener itself, and nextStep
            // becomes 10.
            if (Integer.parseInt(str) != 0) {
                nextStep += 14;
                selectedCard = null;
                listener = null;
            } else {
                selectedCard = this.card;
                nextStep += 10;
                listener = this;
            }
            // nextStep is non-zero, so the requested state is the captured checked value and owner
            // is the fragment used to load the label string.
            if (nextStep != 0) {
                z2 = listener.checked;
                owner = this.fragment;
            }
            cardDetailFragment.sendCarOnOffRequest(selectedCard, z2, owner.getString(R.string.app_cards_optionUntilITurnOff_text));
        } catch (CardDetailFragment$Exception e) {
        }
    }

    @Override
    public void onButton2Click()
    {
        CardDetailFragment cardDetailFragment = this.fragment;
        // Always true, so loading is always set before the switch is changed.
        if (Integer.parseInt("0") == 0) {
            CardDetailFragment.setLoading(cardDetailFragment, true);
        }
        this.button.setChecked(!this.checked);
    }
}
