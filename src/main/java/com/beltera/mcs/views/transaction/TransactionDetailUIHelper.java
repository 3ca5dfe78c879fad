package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.beltera.mcs.R;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;

import java.util.List;
import java.util.Map;

/**
 * The order of a transaction page's sections. The page's layout holds the static sections in
 * their default order, in a top and a bottom container; the page's dynamic-link groups name
 * the static sections by key and place the FI's own groups around the map.
 */
public class TransactionDetailUIHelper {

    /** Where a static section sits: above the map, or below it. */
    public enum TRANSACTION_DETAILS_VIEW_SECTION {
        TOP, BOTTOM
    }

    /** The static sections, by the key of their dynamic-link group and the id of their view. */
    public enum TRANSACTION_DETAIL_STATIC_SECTIONS {
        MERCHANT("merchant", R.id.section_merchant),
        MAP("map", R.id.section_map),
        DETAILS("details", R.id.section_details),
        FEEDBACK("feedback", R.id.section_feedback),
        NONE("", View.NO_ID);

        final String key;
        final int viewId;

        TRANSACTION_DETAIL_STATIC_SECTIONS(String key, int viewId) {
            this.key = key;
            this.viewId = viewId;
        }

        /** The section a group key names; NONE for a key that names none. */
        public static TRANSACTION_DETAIL_STATIC_SECTIONS fromKey(String key) {
            for (TRANSACTION_DETAIL_STATIC_SECTIONS section : values()) {
                if (section.key.equalsIgnoreCase(key)) {
                    return section;
                }
            }
            return NONE;
        }
    }

    private static final TransactionDetailUIHelper INSTANCE = new TransactionDetailUIHelper();

    public static TransactionDetailUIHelper getInstance() {
        return INSTANCE;
    }

    /** Records the page's static sections and the container that holds each. */
    public void buildDefaultUiWithOrder(Activity activity, ViewGroup topContainer, ViewGroup bottomContainer,
                                        Map<String, View> sectionViews, Map<String, String> placeBySection) {
        for (TRANSACTION_DETAIL_STATIC_SECTIONS section : TRANSACTION_DETAIL_STATIC_SECTIONS.values()) {
            View top = topContainer.findViewById(section.viewId);
            View view = top != null ? top : bottomContainer.findViewById(section.viewId);
            if (view != null) {
                sectionViews.put(section.name(), view);
                placeBySection.put(section.name(), (top != null ? TRANSACTION_DETAILS_VIEW_SECTION.TOP
                        : TRANSACTION_DETAILS_VIEW_SECTION.BOTTOM).name());
            }
        }
    }

    /** The order of the map's group among the page's groups; with no such group, after them all. */
    public int getMapViewPosition(List<DynamicLinkPageGroup> groups) {
        if (groups == null) {
            return 0;
        }
        for (DynamicLinkPageGroup group : groups) {
            if (!group.isDynamic() && TRANSACTION_DETAIL_STATIC_SECTIONS.fromKey(group.getGroupKey()) == TRANSACTION_DETAIL_STATIC_SECTIONS.MAP) {
                return group.getGroupOrder();
            }
        }
        return groups.size();
    }
}
