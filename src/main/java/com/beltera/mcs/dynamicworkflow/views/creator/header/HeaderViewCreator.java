package com.beltera.mcs.dynamicworkflow.views.creator.header;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.HeaderView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

/**
 * <h1>Header View Creator</h1>
 * <p>
 * Header view creator, will receive the current model and return the selected view other wise null will be return when header view
 * are not setup.
 * </p>
 */
public class HeaderViewCreator extends Creator {

    private Context context;

    public HeaderViewCreator (Context context){
        this.context = context;
    }

    @Override
    /**
     * @see Creator#create(DynamicViewModel)
     */
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        // The argument must be a StateParameterModel; other types make the cast throw
        // ClassCastException.
        try {
            return create((StateParameterModel)dynamicViewModel);
        } catch (HeaderViewCreator$NullPointerException e) {
            return null;
        }
    }

    /**
     * <p>
     *     Pass the model to the required view creator resource, currently allows for credit card summary.
     * </p>
     *
     * @param stateParameterModel model containing the the data.
     * @return view with the data already set for user to show.
     */
    public HeaderView create(StateParameterModel stateParameterModel) {

        // Only the card summary key produces a view; every other key falls through to null, so
        // callers must handle a missing header.
        try {
            // A new CardSummaryViewCreator is built per call with this creator's context, and its
            // CardSummaryView is returned as a HeaderView.
            if(StateParameterName.get(stateParameterModel.getStateParamKey())==StateParameterName.CARD_SUMMARY)
                return new CardSummaryViewCreator(this.context).create(stateParameterModel);
        } catch (HeaderViewCreator$NullPointerException e) {
            return null;
        }

        return null;
    }

}
