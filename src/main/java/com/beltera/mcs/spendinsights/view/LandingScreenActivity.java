package com.beltera.mcs.spendinsights.view;

import com.beltera.mcs.spendinsights.interfaces.GraphAnimationUpdate;
import com.beltera.mcs.views.BaseActivity;

/**
 * The landing screen that shows the spend graphs read-only (no transaction lists); the graphs
 * register with it for its card selection and the graph animation.
 */
public class LandingScreenActivity extends BaseActivity {

    public boolean isFirstTimeAfterLoginForShimmer;
    private MySpendBaseFragment categoryCardSelectionCallback;
    private MySpendBaseFragment trendCardSelectionCallback;
    private GraphAnimationUpdate graphAnimationUpdate;

    public void setCardSelectionCallBackForCategory(MySpendBaseFragment callback) {
        categoryCardSelectionCallback = callback;
    }

    public void setCardSelectionCallBackForTrend(MySpendBaseFragment callback) {
        trendCardSelectionCallback = callback;
    }

    public void setGraphAnimationUpdateCallback(GraphAnimationUpdate callback) {
        graphAnimationUpdate = callback;
    }
}
