package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts dynamic links on the SDK's screens: a link as a banner, a page group as its title and
 * banners, and an overlay link over a card.
 */
public class DynamicLinkUiHandler {

    private static DynamicLinkUiHandler instance;

    public static synchronized DynamicLinkUiHandler getInstance() {
        if (instance == null) {
            instance = new DynamicLinkUiHandler();
        }
        return instance;
    }

    /**
     * The groups' first link of the given type, with the given display key unless the key is empty.
     */
    public DynamicLink getDynamicLink(String linkType, String displayKey, List<DynamicLinkPageGroup> groups) {
        if (groups == null) {
            return null;
        }
        for (DynamicLinkPageGroup group : groups) {
            for (DynamicLink link : group.getDynamicLinks() == null ? new ArrayList<DynamicLink>() : group.getDynamicLinks()) {
                if (TextUtils.equals(linkType, link.getLinkType())
                        && (TextUtils.isEmpty(displayKey) || displayKey.equals(link.getLinkDisplayKey()))) {
                    return link;
                }
            }
        }
        return null;
    }

    public void insertOverlayDynamicLinkView(Context context, int position, View container, DynamicLink dynamicLink,
                                             DynamicLinkListener listener) {
        ViewGroup group = (ViewGroup) container;
        group.addView(new DynamicLinkOverlayComponent(context, dynamicLink, listener).getView(),
                Math.min(position, group.getChildCount()));
    }

    public void addDynamicLinkViewToViewPosition(Context context, int position, LinearLayout container,
                                                 DynamicLink dynamicLink, DynamicLinkListener listener) {
        container.addView(new DynamicLinkBannerPanelComponent(context, dynamicLink, listener).getView(),
                Math.min(position, container.getChildCount()));
    }

    /**
     * Adds the group's links at the position, under the group's title when asked, with a divider
     * after them when asked.
     */
    public void addDynamicGroupViewToViewPosition(Context context, int position, boolean addTitle, boolean addDivider,
                                                  LinearLayout container, DynamicLinkPageGroup group,
                                                  DynamicLinkListener listener) {
        LinearLayout groupView = new LinearLayout(context);
        groupView.setOrientation(LinearLayout.VERTICAL);
        if (addTitle && !TextUtils.isEmpty(group.getGroupLabel())) {
            TextView title = new TextView(context);
            title.setText(group.getGroupLabel());
            groupView.addView(title);
        }
        if (group.getDynamicLinks() != null) {
            for (DynamicLink link : group.getDynamicLinks()) {
                groupView.addView(new DynamicLinkBannerPanelComponent(context, link, listener).getView());
            }
        }
        if (addDivider) {
            View divider = new View(context);
            divider.setBackgroundResource(R.color.color_separator_line_background);
            groupView.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        container.addView(groupView, Math.min(position, container.getChildCount()));
    }
}
