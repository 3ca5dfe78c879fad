/*
 * Forwards a click to CardDetailFragment.handleToggleClick, passing along the fragment, dialog,
 * switch, checked value and card captured at construction, plus the clicked view.
 */
package com.beltera.mcs.views.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.widgets.MCSCustomDialog;

public final class CardToggleClickListener
implements View.OnClickListener {
    public final CardDetailFragment fragment;

    public final MCSCustomDialog dialog;

    public final CompoundButton button;

    public final boolean checked;

    public final OndotCard card;

    public CardToggleClickListener(CardDetailFragment cardDetailFragment, MCSCustomDialog mCSCustomDialog, CompoundButton compoundButton, boolean bl, OndotCard ondotCard) {
        this.fragment = cardDetailFragment;
        this.dialog = mCSCustomDialog;
        this.button = compoundButton;
        this.checked = bl;
        this.card = ondotCard;
    }

    /**
     * Keeps no state of its own; all handling happens in the fragment's static helper.
     */
    @Override
    public final void onClick(View view) {
        CardDetailFragment.handleToggleClick(this.fragment, this.dialog, this.button, this.checked, this.card, view);
    }
}
