/*
 * Callback that a link view uses to report a click, passing the clicked view, its LinkType and a
 * Bundle of extra data.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.listener;

import android.os.Bundle;
import android.view.View;

import com.beltera.mcs.dynamicworkflow.common.constant.LinkType;

public interface OnLinkViewClickListener {

    void onLinkClick(View view, LinkType linkType, Bundle bundle);
}
