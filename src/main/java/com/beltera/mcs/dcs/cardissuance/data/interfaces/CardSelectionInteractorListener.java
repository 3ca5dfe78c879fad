/*
 * Callbacks for two requests, fetching a product list and selecting a card; each reports through a
 * success method given its response or a failure method given an ErrorType and message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;

public interface CardSelectionInteractorListener {
    void getProductListSuccess(ProductListResponse productListResponse);

    void getProductListFailure(ErrorType errorType, String message);

    void selectCardSuccess(BaseDcsResponse baseDcsResponse);

    void selectCardFailure(ErrorType errorType, String message);

}
