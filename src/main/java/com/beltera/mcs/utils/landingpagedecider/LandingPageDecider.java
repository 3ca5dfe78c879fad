package com.beltera.mcs.utils.landingpagedecider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.views.cards.CardDataHelper;

import java.io.Serializable;

import java.util.HashMap;
import java.util.Map;

/**
 * Decides which page follows sign-in: the card pages when the user manages a card, else the
 * page that explains there is none. It can first fetch the card list again.
 */
public class LandingPageDecider {

    public enum NextPage {
        LANDING_PAGE, UNMANAGED_INFO
    }

    /** Gets the page; fromServer tells whether the card list was fetched for the decision. */
    public interface NextPageListener {
        void onNextPage(NextPage nextPage, boolean fromServer);
    }

    /** The card pages' screen. */
    static final String CARD_DETAIL_SCREEN = "com.beltera.mcs.views.CardDetailFragmentActivity";

    private static LandingPageDecider instance;
    private final MCSApiHandler apiHandler;

    private LandingPageDecider(MCSApiHandler apiHandler) {
        this.apiHandler = apiHandler;
    }

    public static synchronized LandingPageDecider getInstance(MCSApiHandler apiHandler) {
        if (instance == null || instance.apiHandler != apiHandler) {
            instance = new LandingPageDecider(apiHandler);
        }
        return instance;
    }

    public void decideNextPage(Context context, boolean refreshCards, NextPageListener listener) {
        if (!refreshCards) {
            listener.onNextPage(currentPage(), false);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        apiHandler.request(CbesApiConstants.CBES_GET_CARD_LIST, CbesApiConstants.CBES_GET_CARD_LIST, context,
                new MCSApiResponseListener() {
                    @Override
                    public void onResponse(Map<String, Object> response) {
                        listener.onNextPage(currentPage(), true);
                    }

                    @Override
                    public void onError(int errorCode, String operation) {
                        listener.onNextPage(currentPage(), false);
                    }

                    @Override
                    public void onOperationComplete(String operation) {
                    }
                }, params, true);
    }

    /** Opens the card app's screen that the parameters name, with the parameters as extras. */
    public static void handleNextFragment(CardAppScreenParams params) {
        Context context = MCSApplicationInstance.getInstance();
        Intent intent = new Intent().setClassName(context, CARD_DETAIL_SCREEN)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, Object> param : params.getIntentParams().entrySet()) {
            if (param.getValue() instanceof Serializable) {
                intent.putExtra(param.getKey(), (Serializable) param.getValue());
            }
        }
        context.startActivity(intent);
    }

    /** Leaves the card app's screens for the host's. */
    public static void handleParentFragment() {
        Activity current = MCSApplicationInstance.getCurrentActivity();
        if (current != null) {
            current.finish();
        }
    }

    private static NextPage currentPage() {
        return CardDataHelper.isManageCardPresent() ? NextPage.LANDING_PAGE : NextPage.UNMANAGED_INFO;
    }
}
