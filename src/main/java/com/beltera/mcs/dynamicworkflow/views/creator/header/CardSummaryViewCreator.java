package com.beltera.mcs.dynamicworkflow.views.creator.header;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.Creator;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.models.DynamicViewModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.CardSummaryView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;

/**
 * <h1>Card Summary View Creator</h1>
 *
 * <p>
 * A creator that builds the card summary view, filling it only when the model carries a card summary model.
 * </p>
 */
public class CardSummaryViewCreator extends Creator {

    // The current context from the activity.
    private Context context;

    /**
     * The context is kept only to construct the view on each create call.
     */
    public CardSummaryViewCreator(Context context) {
        this.context = context;
    }

    /**
     * <p>
     * Creates and formats the header summary credit card with all required data.
     * </p>
     *
     * @param stateParameterModel the model containing the data for the credit card summary.
     * @return the view containing the required data to display.
     */
    public CardSummaryView create(StateParameterModel stateParameterModel) {
        CardSummaryView cardSummaryView = new CardSummaryView(context);

        // Values of any other type leave the view unfilled, but the empty view is still returned
        // rather than null.
        if (stateParameterModel.getValue() instanceof CardSummaryModel) {
            cardSummaryView.setValue(stateParameterModel.getValue());
        }

        return cardSummaryView;
    }

    /**
     * @see Creator#create(DynamicViewModel)
     */
    @Override
    public BaseDynamicView create(DynamicViewModel dynamicViewModel) {
        // Only StateParameterModel arguments are accepted; any other type makes the cast throw
        // ClassCastException.
        try {
            return create((StateParameterModel) dynamicViewModel);
        } catch (CardSummaryViewCreator$NullPointerException e) {
            return null;
        }
    }
}
