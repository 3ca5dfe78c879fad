/*
 * Builds the list item shown in place of a card that invites the user to add one, and starts
 * registration when that item is tapped. The constructor inflates the layout and tags the root
 * with the given card. It greys out the detail controls, hides the issuer logo, and zeroes the
 * card image padding when the card is the last list entry. It shows the details block only when
 * the list holds more than one card. The click handler launches UserRegistrationActivity through
 * the first result launcher it finds on the activity, the card detail fragment or the current
 * fragment.
 */
package com.beltera.mcs.views.carddetail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.fragment.BaseFragment;

import java.util.List;

public final class EmptyAddCard {

    /**
     * Holds the same view as rootView; disableDetailItems reads it, so it has to be assigned
     * before that call.
     */
    private View cardView;

    View rootView;

    /**
     * Non-null list the card is looked up in; only its size and the card's index are used.
     */
    private List<OndotCard> mList;

    /**
     * Add card layout click listener.
     *
     * @param context The context.
     * @param view The view.
     */
    private static void onAddCardClick(Context context, View view) {
        // An EmptyAddCardException thrown while launching is caught and dropped, so the tap simply
        // has no effect.
        try {
            final int componentId = view.getId();

            // Only the add card layout is handled; a click on any other view id falls through and
            // does nothing.
            switch (componentId) {
                case R.id.add_card_layout:

                    Intent intent = new Intent(context, UserRegistrationActivity.class);
                    // The extra's key and value are both computed at run time by StringDecoder.
                    int split = StringDecoder.split();
                    String extraKey = StringDecoder.split(split * 5 % split != 0
                            ? StringDecryptor.equals(3, "") : "", 20);
                    int split1 = StringDecoder.split();
                    intent.putExtra(extraKey,
                            StringDecoder.split(split1 * 5 % split1 != 0
                                    ? StringDecryptor.equals(33, "") : "", 1485));

                    // The launcher is chosen in this order: the card detail fragment's wrapper
                    // when that activity has a fragment, else the activity's own wrapper. The cast
                    // then requires the activity to implement ActivityResultListener.
                    if (context instanceof BaseActivity) {
                        if(context instanceof CardDetailFragmentActivity && ((CardDetailFragmentActivity)context).getCardDetailFragment() != null){
                            ((CardDetailFragmentActivity)context).getCardDetailFragment().getStartActivityForResultWrapper().launch(
                                    intent,
                                    0,((CardDetailFragmentActivity)context).getCardDetailFragment());
                        }else {
                            ((BaseActivity) context).getStartActivityForResultWrapper().launch(
                                    intent,
                                    0, (StartActivityForResultWrapper.ActivityResultListener) context);
                        }
                    }else {
                        // With a plain Context, the current fragment from MCSApplicationInstance
                        // is used if it is a BaseFragment; it is also cast to the listener type.
                        if (MCSApplicationInstance.getCurrentFragment() instanceof BaseFragment) {
                            ((BaseFragment) MCSApplicationInstance.getCurrentFragment()).getStartActivityForResultWrapper().launch(
                                    intent,
                                    0, (StartActivityForResultWrapper.ActivityResultListener)MCSApplicationInstance.getCurrentFragment());
                        }else{
                            // Last resort: starts registration without any result callback.
                            context.startActivity(intent);
                        }
                    }
                    break;
            }
        } catch (EmptyAddCardException exception) {

        }
    }

    /**
     * Disable all views within the details items.
     */
    private void disableDetailItems() {
        // The constructor sets cardView first, so this guard matters only if the method is called
        // on its own.
        if (cardView != null) {
            // Disable the card details
            RelativeLayout layoutCardDetails
                    = cardView.findViewById(R.id.details_items);

            if (layoutCardDetails != null) {
                // Passes false to turn off the controls inside the details layout.
                OnDotAppUtils.enableDisableControlsWithAlpha(false, layoutCardDetails);
            }
        }
    }

    /**
     * Builds the view right away; callers take it from getView.
     */
    public EmptyAddCard(final Context context,
                        final OndotCard card,
                        final List<OndotCard> mList) {

        int equals = StringDecryptor.equals();
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(StringDecryptor.equals(55,
                    equals * 5 % equals != 0 ? StringDecryptor.equals(57, "") : ""));
        // Inflated with no parent, so the caller must attach the returned root itself.
        rootView = layoutInflater.inflate(R.layout.item_empty_add_card, null);
        // The card is stored as the view tag so code holding only the view can get back to it.
        rootView.setTag(card);

        cardView = rootView;

        this.mList = mList;

        // In all cases we need to disable all the card details.
        disableDetailItems();

        RelativeLayout addCardLayout = rootView.findViewById(R.id.add_card_layout);
        ImageView cardImage = rootView.findViewById(R.id.img_card_front);
        RelativeLayout detailItems = rootView.findViewById(R.id.details_items);
        TextView addText = rootView.findViewById(R.id.textAddCard);

        ImageView issuerLogo = rootView.findViewById(R.id.issuer_logo);

        ResourcesCompat.getFont(context, R.font.roboto);

        issuerLogo.setVisibility(View.GONE);

        // The lambda keeps the constructor's context for the later click.
        addCardLayout.setOnClickListener(view -> onAddCardClick(context, view));

        // If last item from list, set card image padding to 0.
        if (cardImage != null) {
            // indexOf relies on OndotCard.equals. For a list of 3 with the card at index 2,
            // position 2 equals size - 1 and the padding is cleared. A card missing from an empty
            // list also matches, because -1 equals 0 - 1.
            int position = this.mList.indexOf(card);
            if (position == this.mList.size() - 1) {
                cardImage.setPadding(0, 0, 0, 0);
            }
        }

        // A list of 0 or 1 entries hides the details; for example, a single empty slot shows no
        // details block.
        if(this.mList.size() <=1 ) {
            detailItems.setVisibility(View.GONE);
        }
        else {
            detailItems.setVisibility(View.VISIBLE);
        }
    }

    public View getView() {
        return rootView;
    }
}
