/*
 * Holds card-detail state that outlives the screen's views: a CardsApiRetryManager and a flag
 * recording whether the card list response has arrived. The flag starts false and changes only
 * through its setter, and onCleared shuts the retry manager down.
 */
package com.beltera.mcs.views.viewmodels;

import androidx.lifecycle.ViewModel;

import com.beltera.mcs.utils.CardsApiRetryManager;

public class CardDetailViewModel extends ViewModel {

    private final CardsApiRetryManager cardsApiRetryManager;

    private boolean cardListResponseReceived;

    public CardDetailViewModel() {

        CardDetailViewModel viewModel = this;

        viewModel.cardListResponseReceived = false;
        // The retry manager is built once per view model, so it lasts as long as the view model
        // does.
        this.cardsApiRetryManager = new CardsApiRetryManager(null);
    }

    public CardsApiRetryManager getCardsApiRetryManager() {

        CardDetailViewModel viewModel = this;

        return viewModel.cardsApiRetryManager;
    }

    public boolean isGetCardListResponseReceived() {

        CardDetailViewModel viewModel = this;

        return viewModel.cardListResponseReceived;
    }

    public void setGetCardListResponseReceived(boolean getCardListResponseReceived) {

        CardDetailViewModel viewModel = this;

        viewModel.cardListResponseReceived = getCardListResponseReceived;
    }

    @Override
    public void onCleared() {

        CardDetailViewModel viewModel = this;

        super.onCleared();

        // onCleared runs when the owning scope ends for good, so releasing the manager here ends
        // its work together with the view model.
        viewModel.cardsApiRetryManager.onDestroy();
    }
}
