package com.beltera.mcs.views.travelplan.workflow;

import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;

import java.util.List;

/**
 * The travel-plan data that comes with the app's assets: the states of the United States and the
 * plan's limits.
 */
public final class TravelPlanHelper {

    private static final String USA_STATES_CATEGORY = "usaStates";

    private TravelPlanHelper() {
    }

    public static List<Object> getUsaStateList(Context context) {
        return AssetsSingleton.getSharedInstance().getAssetsListForCategory(context, USA_STATES_CATEGORY,
                USA_STATES_CATEGORY, context.getString(R.string.app_default_group_id));
    }

    /**
     * The limit named by the key, from the integer resources; the most destinations when the key
     * names none.
     */
    public static int getTravelPlansDefaults(Context context, String key) {
        int id = context.getResources().getIdentifier(key, "integer", context.getPackageName());
        return context.getResources().getInteger(id != 0 ? id : R.integer.travel_plan_max_destinations);
    }
}
