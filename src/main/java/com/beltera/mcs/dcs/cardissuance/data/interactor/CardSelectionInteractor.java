/*
 * Wraps two DcsApi calls, selecting a product by card id and fetching the product list for an
 * application reference id. Each call turns the generic DcsApiResListener callback into a typed
 * success or failure call on CardSelectionInteractorListener. Errors pass their ErrorType and
 * message straight through. The class has no fields, so one instance can serve any number of
 * requests.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.CardSelectionInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;

public class CardSelectionInteractor {

    /**
     * The listener has no null check, so a null listener throws NullPointerException when the
     * response or error arrives.
     */
    public void selectCard(Context context, String cardId, CardSelectionInteractorListener listener){
        DcsApi.get(context).selectProduct(cardId, new DcsApiResListener.Listener() {
            public void handleSelectCard(BaseDcsResponse getProductListResponse) {
                listener.selectCardSuccess(getProductListResponse);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message){
                listener.selectCardFailure(errorType, message);
            }

            @Override
            public void onResponse(Object response) {
                // The cast assumes selectProduct answers with a BaseDcsResponse. Any other type
                // throws ClassCastException, and neither listener method runs.
                handleSelectCard((BaseDcsResponse)response);
            }
        });
    }

    public void getProductList(Context context, String applicationReferenceId, CardSelectionInteractorListener listener){
        DcsApi.get(context).getProductList(applicationReferenceId, new DcsApiResListener.Listener() {
            public void handleProductList(ProductListResponse getProductListResponse) {
                listener.getProductListSuccess(getProductListResponse);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message){
                listener.getProductListFailure(errorType, message);
            }

            @Override
            public void onResponse(Object response) {
                // A response that is not a ProductListResponse fails this cast before
                // getProductListSuccess is reached.
                handleProductList((ProductListResponse)response);
            }
        });
    }
}
