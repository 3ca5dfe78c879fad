/*
 * Results of the pending application check: one reports failure, the other carries the found
 * application's info.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;

public interface DcsServicesCallBack {
    void onCheckPendingApplicationFailed();
    void onCheckPendingApplicationStatus(CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplicationInfo);

}
