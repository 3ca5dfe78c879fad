/*
 * Turns a state parameter model's valid possible values into Reason rows shown by a ReasonAdapter
 * inside a vertical CustomRecyclerView. Each ValueItem is copied field by field into a Reason.
 * Selection comes from the items for enrollment options and goes to the first row for other keys.
 * The model's trimmed display label becomes the adapter header.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.recyclerview.CustomRecyclerView;
import com.beltera.mcs.views.reportloststolen.reportlostreason.Reason;
import com.beltera.mcs.views.reportloststolen.reportlostreason.ReasonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportLostRecyclerViewCreator extends Creator {
    private Context context;

    public ReportLostRecyclerViewCreator(Context context) {
        this.context = context;
    }

    /**
     * A NullPointerException while building, such as from a null display label at the trim,
     * returns null. Other exceptions reach the caller.
     */
    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        try {
            return create((StateParameterModel) dynamicViewModel);
        } catch (NullPointerException e) {
            return null;
        }
    }

    public CustomRecyclerView create(StateParameterModel fieldParamModel) {
        CustomRecyclerView recyclerView;
        if (0 == 0) {
            recyclerView = new CustomRecyclerView(context);
            if (0 == 0) {
                // Only the container is marked as not important for accessibility, and this flag
                // does not cover its child rows.
                recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                if (0 == 0) {
                    recyclerView.setTag(fieldParamModel);
                }
            }

        }else {
            recyclerView = null;
        }
        List<ValueItem> reasonsResponse = 0 != 0 ? null : new ArrayList<ValueItem>();
        List<Reason> reasons = 0 != 0 ? null : new ArrayList<Reason>();
        // Without valid possible values the list stays empty, which gives an adapter with a header
        // and no reason rows.
        if (fieldParamModel.getValidPossibleValues() != null) {
            reasonsResponse = fieldParamModel.getValidPossibleValues();
        }
        for (int i = 0; i < reasonsResponse.size(); i++) {
            Reason reason = new Reason();
            if (reasonsResponse.get(i) instanceof ValueItem) {
                reason.setReasonCode(reasonsResponse.get(i).getKey());
                reason.setReasonName(0 != 0 ? null : reasonsResponse.get(i).getDisplayLabel());
                reason.setReasonSubTitle(reasonsResponse.get(i).getSubTitle());
                // Display order is copied only when it is present, so otherwise the Reason keeps
                // its own default.
                if (reasonsResponse.get(i).getDisplayOrder() != null)
                    reason.setDisplayOrder(reasonsResponse.get(i).getDisplayOrder());
                // Enrollment options keep each item's own selected flag. Every other key selects
                // only the first reason, so three items give the flags true, false, false.
                if (StateParameterName.get(fieldParamModel.getStateParamKey()) == StateParameterName.ENROLLMENT_OPTIONS) {
                    reason.setReasonSelected(reasonsResponse.get(i).isSelected());
                }else {
                    reason.setReasonSelected(i == 0);
                }
                reasons.add(reason);
            }
        }

        ReasonAdapter reasonAdapter = new ReasonAdapter(context, reasons);
        String title = 0 != 0 ? null : fieldParamModel.getDisplayLabel().trim();
        reasonAdapter.setHeaderText(title);
        // Only card reissuance reasons turn on the header theme flag, and the key is checked for
        // null before the comparison.
        if (null != fieldParamModel.getStateParamKey() && StateParameterName.CARD_RE_ISSUANCE_REASONS
                == StateParameterName.get(fieldParamModel.getStateParamKey())) {
            reasonAdapter.setHeaderTheme(true);
        }
        // A vertical, non-reversed linear layout stacks the reasons from top to bottom in list
        // order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        if (0 == 0) {
            recyclerView.setLayoutManager(layoutManager);
            if (0 == 0) {
                recyclerView.setAdapter(reasonAdapter);
            }
        }
        return recyclerView;
    }
}
