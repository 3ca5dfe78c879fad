/*
 * Routes taps on card-detail prime spots for a CardDetailFragment. REWARDS opens rewards.
 * GOOGLE_PAY starts the add-to-Google-Pay flow through the PrimeSpotManager singleton, using the
 * fragment's activity, the fragment and the card pager adapter's selected card. Other spots do
 * nothing. The tap-and-pay response callback is handed straight back to the fragment.
 */
package com.beltera.mcs.views.fragment;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.views.primespot.OnPrimeSpotListener;
import com.beltera.mcs.views.primespot.PrimeSpotManager;

class PrimeSpotClickListener implements OnPrimeSpotListener
{
    final CardDetailFragment fragment;

    public PrimeSpotClickListener(CardDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(PrimeSpotManager.PRIME_SPOT prime_spot)
    {
        try {
            // Every spot other than GOOGLE_PAY returns here, after REWARDS has been handled.
            if (prime_spot != PrimeSpotManager.PRIME_SPOT.GOOGLE_PAY) {
                if (prime_spot == PrimeSpotManager.PRIME_SPOT.REWARDS) {
                    CardDetailFragment.showRewards(this.fragment);
                }
                return;
            }
            PrimeSpotManager primeSpotManager = PrimeSpotManager.getInstance();
            int length = Integer.parseInt("0");
            CardDetailFragment adapterFragment = null;
            int step;
            FragmentActivity fragmentActivity;
            PrimeSpotClickListener listener;
            // Always false, so the activity and fragment are taken from this listener and step is
            // 5.
            if (length != 0) {
                step = 15;
                fragmentActivity = null;
                listener = null;
            } else {
                fragmentActivity = this.fragment.getActivity();
                listener = this;
                step = 5;
            }
            CardDetailFragment cardDetailFragment;
            if (step != 0) {
                cardDetailFragment = listener.fragment;
                adapterFragment = this.fragment;
            } else {
                cardDetailFragment = null;
            }
            // The card added is whatever the pager adapter reports as selected at tap time, not a
            // card captured when the listener was created.
            primeSpotManager.startAddCardToGooglePayFromFragment(fragmentActivity, cardDetailFragment, CardDetailFragment.getCardPagerAdapter(adapterFragment).getSelectedCard());
        } catch (CardDetailFragment$Exception e) {
        }
    }

    @Override
    public void onReceivedTapAndPayResponse()
    {
        try {
            CardDetailFragment.handleTapAndPayResponse(this.fragment);
        } catch (CardDetailFragment$Exception e) {
        }
    }
}
