package com.beltera.mcs.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beltera.mcs.dynamicworkflow.common.constant.NavigationType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnNavigationViewClickListener;
import com.beltera.mcs.views.paymentpayoff.PaymentFundingAccountListActivity;

/**
 * The navigation rows of a workflow page: managing the funding accounts opens their list for the
 * page's card.
 */
public class NavigationViewActionHandler implements OnNavigationViewClickListener {
    private final BaseWorkFlowActivity activity;
    private final StateModel stateModel;

    public NavigationViewActionHandler(BaseWorkFlowActivity activity, StateModel stateModel) {
        this.activity = activity;
        this.stateModel = stateModel;
    }

    @Override
    public void onLinkClick(View view, NavigationType navigationType, Bundle bundle) {
        if (activity != null && navigationType == NavigationType.NAVIGATION_TYPE_MANAGE_FUNDING_ACCOUNT) {
            Intent intent = new Intent(activity, PaymentFundingAccountListActivity.class);
            if (stateModel != null) {
                intent.putExtra(WorkFlowIntent.EXTRA_CARD_REFERENCE_ID, stateModel.getCardReferenceId());
            }
            activity.startActivity(intent);
        }
    }
}
