package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interactor.CardSelectionInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.CardSelectionInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.utils.DcsUtil;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.CardSelectionViewListener;

import java.util.ArrayList;

/**
 * The card selection step: fetches the products of the step's contents and sends the one chosen.
 */
public class CardSelectionViewController extends JourneyBaseController implements CardSelectionInteractorListener {
    private final CardSelectionViewListener viewListener;
    private final CardSelectionInteractor interactor = new CardSelectionInteractor();

    public CardSelectionViewController(Activity activity, CardSelectionViewListener viewListener) {
        super(activity);
        this.viewListener = viewListener;
    }

    public void requestCardList(ArrayList<Integer> contentIds) {
        interactor.getProductList(activity, DcsUtil.getContentIdListQueryString("", contentIds), this);
    }

    public void selectCard(String cardId) {
        viewListener.showLoadingView(activity);
        interactor.selectCard(activity, cardId, this);
    }

    @Override
    public void getProductListSuccess(ProductListResponse productListResponse) {
        viewListener.dismissLoadingView();
        viewListener.onProductListSuccess(productListResponse);
    }

    @Override
    public void getProductListFailure(ErrorType errorType, String message) {
        viewListener.handleDcsError(activity, errorType, message, true);
    }

    @Override
    public void selectCardSuccess(BaseDcsResponse baseDcsResponse) {
        viewListener.dismissLoadingView();
        viewListener.onSelectCardSuccess(baseDcsResponse);
    }

    @Override
    public void selectCardFailure(ErrorType errorType, String message) {
        viewListener.handleDcsError(activity, errorType, message, false);
    }
}
