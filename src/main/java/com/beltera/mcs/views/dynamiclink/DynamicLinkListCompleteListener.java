/*
 * Callback that receives fetched dynamic link page groups for an identifier.
 */
package com.beltera.mcs.views.dynamiclink;

import java.util.List;

public interface DynamicLinkListCompleteListener {
    void onDynamicListFetchComplete(String identifier, List<DynamicLinkPageGroup> dynamicLinkPageGroups, boolean addTitle);
}
