/*
 * Shows one RecyclerView row per card with a masked card number and passes taps on that number to
 * a listener. setCommonList replaces the backing list and rebinds every row. Binding stores each
 * card as the number view's tag, and onClick reads the tag back to hand the card to the listener.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {

    private final Context context;
    /**
     * Filled only by copying in setCommonList, so later changes to the caller's list do not change
     * what is shown.
     */
    private final List<OndotCard> cards;
    private final CardListClickListener clickListener;

    public CardListAdapter(Context context, CardListClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        cards = new ArrayList<>();
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_list, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        holder.showCard(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Update the cards in the list
     *
     * @param orderedCards the list of cards
     */
    public void setCommonList(List<OndotCard> orderedCards) {
        // A null or empty list is ignored, so the rows shown before stay on screen. This method
        // cannot clear the list.
        if (orderedCards != null && !orderedCards.isEmpty()) {
            cards.clear();
            cards.addAll(orderedCards);
            // Rebinds every row, with no per-item change animations.
            notifyDataSetChanged();
        }
    }

    /**
     * A holder which controls what happens during onBindViewHolder method call.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView cardNumberView;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            cardNumberView = itemView.findViewById(R.id.txt_card_number);
            // The click listener is attached to the number text view, not the whole row, so only
            // taps on the number are reported.
            cardNumberView.setOnClickListener(this);
        }

        private void showCard(OndotCard card) {
            // Holders are recycled, so a row skipped here keeps the text, description and tag of
            // the card it last showed.
            if (card != null && card.getCrdNo() != null) {
                String crdNo = MySpendUtility.getCrdNoLastFour(card.getCrdNo(), context);
                cardNumberView.setText(crdNo);
                cardNumberView.setContentDescription(crdNo + StringDecryptor.decrypt(4, ""));
                // Unless the shortened number equals one decrypted value, the accessibility text
                // is rebuilt from a masked-number label and the last four characters. For a value
                // ending in 1234, "1234" is passed to getCommaSeparatedString. The substring call
                // needs at least four characters.
                if (!crdNo.equalsIgnoreCase(StringDecryptor.decrypt(333, ""))) {
                    cardNumberView.setContentDescription(context.getString(R.string.card_number_masked_accessibility) +
                        StringDecryptor.decrypt(20, "") + AtmCardEndingNumber.getCommaSeparatedString(crdNo.substring(crdNo.length() - 4)));
                }
                // onClick reads this tag to find which card was tapped.
                cardNumberView.setTag(card);
            }
        }

        @Override
        public void onClick(View view) {
            // If the row was never bound with a card, the tag is null and the listener receives
            // null.
            if (clickListener != null) {
                OndotCard card = (OndotCard) view.getTag();
                clickListener.onCardListItemClick(card);
            }
        }
    }

    public interface CardListClickListener {
        void onCardListItemClick(OndotCard card);
    }
}
