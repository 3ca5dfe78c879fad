package com.beltera.mcs.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.listener.OnLinkViewClickListener;
import com.beltera.mcs.views.ContactUs;

/**
 * The links of a workflow page: contact us, or having trouble (which also leads to contact us),
 * give up the flow and open the contact screen.
 */
public class HybridLinkActionHandler implements OnLinkViewClickListener {
    private final BaseWorkFlowActivity activity;
    private final StateModel stateModel;

    public HybridLinkActionHandler(BaseWorkFlowActivity activity, StateModel stateModel) {
        this.activity = activity;
        this.stateModel = stateModel;
    }

    @Override
    public void onLinkClick(View view, LinkType linkType, Bundle bundle) {
        if (activity == null || linkType == null) {
            return;
        }
        activity.onFlowCanceled();
        activity.startActivity(new Intent(activity, ContactUs.class));
    }
}
