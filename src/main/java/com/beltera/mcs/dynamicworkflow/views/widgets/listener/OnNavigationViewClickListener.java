/*
 * Reports a click on a navigation view with the view, its NavigationType and a Bundle of extra
 * data.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.listener;

import android.os.Bundle;
import android.view.View;

import com.beltera.mcs.dynamicworkflow.common.constant.NavigationType;

public interface OnNavigationViewClickListener {

    void onLinkClick(View view, NavigationType navigationType, Bundle bundle);
}
