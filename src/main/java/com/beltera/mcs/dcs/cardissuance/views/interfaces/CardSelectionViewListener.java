/*
 * Card selection screen callbacks, adding to the shared loading and error hooks, for a received
 * product list and a successful card choice.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;

/**
 * Update the UI elements for card selection page
 */
public interface CardSelectionViewListener extends DcsViewListener {

    void onProductListSuccess(ProductListResponse productListResponse);

    void onSelectCardSuccess(BaseDcsResponse response);
}
