/*
 * Handles the two buttons of the dialog that confirms turning a card on or off in a
 * CardDetailFragment. onButton1Click updates the card's on-state, makes the card the fragment's
 * selected card, and asks the fragment to send the on/off request with the captured checked value
 * and a label built through StringDecoder. onButton2Click puts the fragment into loading and sets
 * the switch to the opposite of the captured value. It then gives the switch and the fragment's
 * toggle view a matching accessibility description. Every value is captured at construction, so
 * one instance belongs to one dialog.
 */
package com.beltera.mcs.views.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotCard;

class CardOnOffDialogListener extends DialogClickListener
{
    /**
     * The switch whose change opened the dialog; onButton2Click sets it back to the opposite of
     * checked and updates its content description.
     */
    final CompoundButton button;
    /**
     * The checked value captured when the dialog was built; it is sent as the requested state and
     * picks which description string is used.
     */
    final boolean checked;
    final OndotCard card;
    final CardDetailFragment fragment;

    /**
     * Captures everything both button handlers need, because the dialog calls back later with no
     * arguments.
     */
    public CardOnOffDialogListener(CardDetailFragment fragment, CompoundButton button, boolean checked, OndotCard card)
    {
        this.fragment = fragment;
        this.button = button;
        this.checked = checked;
        this.card = card;
    }

    @Override
    public void onButton1Click()
    {
        CardOnOffDialogListener listener = this;
        OndotCard ondotCard = this.card;
        boolean z = this.checked;
        String flag = "0";
        ondotCard.setIsCardOn(z ? "" : "");
        // Integer.parseInt("0") is always 0, so the else branch runs: the fragment and this card
        // are chosen and step becomes 4.
        int length = Integer.parseInt("0");
        OndotCard selectedCard = null;
        int step;
        String nextFlag;
        CardDetailFragment cardDetailFragment;
        OndotCard cardToSelect;
        if (length != 0) {
            step = 7;
            nextFlag = "0";
            cardDetailFragment = null;
            cardToSelect = null;
        } else {
            cardDetailFragment = this.fragment;
            cardToSelect = this.card;
            nextFlag = "0";
            step = 4;
        }
        boolean z2 = false;
        // step is 4 here, so the card is always stored as the fragment's selected card before the
        // request is sent.
        if (step != 0) {
            CardDetailFragment.setSelectedCard(cardDetailFragment, cardToSelect);
            cardDetailFragment = this.fragment;
            step = 0;
        } else {
            step += 9;
            flag = nextFlag;
        }
        // flag is still "0", so selectedCard becomes this card and step becomes 5.
        if (Integer.parseInt(flag) != 0) {
            step += 13;
            listener = null;
        } else {
            selectedCard = this.card;
            step += 5;
        }
        int key;
        // step is non-zero, so the requested state is the captured checked value and key comes
        // from StringDecoder.split().
        if (step != 0) {
            z2 = listener.checked;
            key = StringDecoder.split();
        } else {
            key = 1;
        }
        // For any non-zero key, key * 4 % key is 0, so the inner split is skipped and the outer
        // split receives an empty string with -62. A zero key would throw ArithmeticException
        // before the request is sent.
        cardDetailFragment.sendCarOnOffRequest(selectedCard, z2,
                StringDecoder.split(key * 4 % key != 0
                ? StringDecoder.split("", 95) : "", -62));
    }

    @Override
    public void onButton2Click()
    {
        CardOnOffDialogListener listener = this;
        CardDetailFragment cardDetailFragment = this.fragment;
        String flag = "0";
        // The condition is always true, so the fragment is always put into loading before the
        // switch changes.
        if (Integer.parseInt("0") == 0) {
            CardDetailFragment.setLoading(cardDetailFragment, true);
        }
        // Setting the switch to !checked means the switch's state and the descriptions chosen
        // below agree: when checked is false the switch becomes on and gets the "checked"
        // description.
        this.button.setChecked(!this.checked);
        boolean z = this.checked;
        View view = null;
        if (!z) {
            View buttonView = this.button;
            int step;
            int resId;
            Fragment owner;
            String nextFlag;
            // This condition is always false, so owner is the fragment, resId is the checked-state
            // string and step is 3.
            if (Integer.parseInt("0") != 0) {
                step = 9;
                resId = 1;
                owner = null;
                nextFlag = "0";
            } else {
                owner = this.fragment;
                resId = R.string.toggle_button_checked;
                nextFlag = "0";
                step = 3;
            }
            CardOnOffDialogListener current;
            if (step != 0) {
                buttonView.setContentDescription(owner.getString(resId));
                current = this;
            } else {
                flag = nextFlag;
                current = null;
            }
            if (Integer.parseInt(flag) != 0) {
                listener = null;
            } else {
                // flag stays "0", so the toggle view is fetched from the fragment.
                view = CardDetailFragment.getToggleView(current.fragment);
            }
            // The toggle view gets the same description as the switch, keeping both accessible
            // views consistent.
            view.setContentDescription(listener.fragment.getString(R.string.toggle_button_checked));
        } else {
            View buttonView = this.button;
            int step;
            int resId;
            Fragment owner;
            String nextFlag;
            // As in the other branch, the else path runs, with the unchecked-state string.
            if (Integer.parseInt("0") != 0) {
                step = 8;
                resId = 1;
                owner = null;
                nextFlag = "0";
            } else {
                owner = this.fragment;
                resId = R.string.toggle_button_unchecked;
                nextFlag = "0";
                step = 11;
            }
            CardOnOffDialogListener current;
            if (step != 0) {
                buttonView.setContentDescription(owner.getString(resId));
                current = this;
            } else {
                flag = nextFlag;
                current = null;
            }
            if (Integer.parseInt(flag) != 0) {
                listener = null;
            } else {
                view = CardDetailFragment.getToggleView(current.fragment);
            }
            view.setContentDescription(listener.fragment.getString(R.string.toggle_button_unchecked));
        }
    }
}
