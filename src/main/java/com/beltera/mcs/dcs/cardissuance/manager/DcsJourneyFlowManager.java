/*
 * Drives a card issuance journey through one shared object. initializeJourneyFlow must run first,
 * because it stores the context, activity and callback and builds the two controllers the other
 * methods use. startJourney or moveToNextJourney then asks the initialize controller for the next
 * journey type. The controllers receive this object as their JourneyFlowManagerListener, and
 * decideNextJourney either runs a screenless step behind a loading view or opens a page. The
 * current journey is stored in DcsManager and the previous one in this object, which lets
 * resetToPreviousJourney go back one step.
 */
package com.beltera.mcs.dcs.cardissuance.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.beltera.mcs.dcs.cardissuance.controller.DcsFlowInitializeController;
import com.beltera.mcs.dcs.cardissuance.controller.DcsJourneyNoUiController;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyScreenNavigator;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.JourneyFlowManagerListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.views.BaseActivity;

import java.util.ArrayList;

public class DcsJourneyFlowManager implements JourneyFlowManagerListener {

    /**
     * The singleton keeps context and activity references for the life of the process, and the
     * lint check for that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static DcsJourneyFlowManager instance;
    private DcsJourneyFlowCallBack callBack;
    private DcsFlowInitializeController initializeController;
    private DcsJourneyNoUiController noUiController;
    private Context context;
    private Activity activity;
    private NextJourneyCallBack nextJourneyCallBack;
    private String previousJourney;

    //private constructor.
    private DcsJourneyFlowManager() {
    }

    public static synchronized DcsJourneyFlowManager get() {
        if (instance == null) {
            instance = new DcsJourneyFlowManager();
        }
        return instance;
    }

    /**
     * Assumes any non-null activity is a BaseActivity; a null activity yields no dialog.
     */
    private Dialog getActivityLoadingDialog(Activity activity) {
        if (activity != null) {
            return ((BaseActivity) activity).getLoadingDialog();
        }
        return null;
    }

    /**
     * Skips the DCS loading view when the activity's own loading dialog is already showing, so a
     * second one is not shown over it.
     */
    private void showLoadingView() {
        if (!isLoadingViewShowing(activity)) {
            callBack.showDcsLoadingView(activity);
        }
    }

    @Override
    public void decideNextJourney(Activity context, JourneyTypeResponse.Content content) {
        // Recording the type first means a later moveToNextJourney reads it back from DcsManager
        // as the previous journey.
        String journeyType = content.getProcessType();
        setCurrentJourney(journeyType);
        JourneyType flow = JourneyType.fromString(journeyType);

        boolean isLastProcess = content.isLastProcess();

        // The cast requires getContentIdList to return an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList<Integer> contentIdList = (ArrayList<Integer>) content.getContentIdList();

        // Each screenless step shows the loading view, then hands off to the matching no-UI
        // controller call.
        if (flow == JourneyType.HOME_ADDRESS_VERIFICATION) {
            showLoadingView();
            noUiController.validateLocationJourney(context);
        } else if (flow == JourneyType.RISK_ASSESSMENT) {
            showLoadingView();
            noUiController.checkRiskAssessment(context);
        } else if (flow == JourneyType.PRODUCT_DUPLICATE_DETECTION) {
            showLoadingView();
            noUiController.duplicateDetection(context);
        } else if (flow == JourneyType.USER_VERIFICATION) {
            showLoadingView();
            noUiController.fetchVerificationMethod(context);
        } else if (flow == JourneyType.CREDIT_CHECK) {
            showLoadingView();
            noUiController.creditCheck(context);
        } else if (flow == JourneyType.CREDIT_DECISIONING) {
            showLoadingView();
            noUiController.creditDecisioning(context);
        } else if (flow == JourneyType.LOGIN_CREATION) {
            showLoadingView();
            noUiController.addCard(context);
        } else if (flow == JourneyType.USER_ACCEPTANCE) {
            showLoadingView();
            noUiController.getUserAcceptanceDetails(context);
        }else if (flow == JourneyType.END) {
            if (nextJourneyCallBack != null) {
                nextJourneyCallBack.onNextJourneySuccess();
            }
            JourneyScreenNavigator.onJourneyEnds(context, context , DcsManager.getInstance().getUserType());
            DcsManager.getInstance().clearData(context);
        } else {
            handleLoadingViewDismissal();
            JourneyScreenNavigator.showNextPage(this.context, context, flow, contentIdList, isLastProcess);
        }
    }

    public void fetchApplicationReferenceId(Context context, boolean providePermissionNow) {
        try {
            initializeController.requestApplicationReferenceId(context, providePermissionNow);
        } catch (ParseException ignored) {
        }
    }

    /**
     * Converts the journey string kept in DcsManager back to a JourneyType, returning null if the
     * conversion throws ParseException.
     */
    public JourneyType getCurrentJourney() {
        try {
            return JourneyType.fromString(DcsManager.getInstance().getCurrentJourney(context));
        } catch (ParseException ignored) {
            return null;
        }
    }

    public String getPreviousJourney() {
        return previousJourney;
    }

    /**
     * Example: after startJourney the previous journey is START's string, so the first page
     * dismisses the DCS loading view here. On later steps that view is dismissed only when no
     * NextJourneyCallBack is set; otherwise onNextJourneySuccess is called instead. The activity's
     * own dialog is closed last whenever it is showing.
     */
    public void handleLoadingViewDismissal() {
        if (getPreviousJourney() != null && getPreviousJourney().equals(JourneyType.START.getString())) {
            callBack.dismissDcsLoadingView();
        }
        if (nextJourneyCallBack != null) {
            nextJourneyCallBack.onNextJourneySuccess();
        } else {
            callBack.dismissDcsLoadingView();
        }

        if (activity != null && isLoadingViewShowing(activity)) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }
    }

    public void initializeJourneyFlow(
            Context context,
            DcsJourneyFlowCallBack callBack,
            boolean providePermissionNow
    ) {
        try {
            //Initialize Context and Activity
            this.context = context;
            // The cast requires an Activity; the controllers below are built with it and with this
            // object as their listener.
            this.activity = (Activity) context;
            this.callBack = callBack;

            initializeController = new DcsFlowInitializeController(activity, callBack, this);
            noUiController = new DcsJourneyNoUiController(activity, callBack, this);
            DcsManager.getInstance().clearData(context);

            // When providePermissionNow is true the flow starts with the location task; otherwise
            // it goes straight to registering device info.
            if (providePermissionNow) {
                initializeController.startLocationGetTask(context);
            } else {
                initializeController.registerDeviceInfoToServer(context);
            }
        } catch (ParseException ignored) {
        }
    }

    public boolean isLoadingViewShowing(Activity activity) {
        try {
            Dialog dialog = getActivityLoadingDialog(activity);
            return dialog != null && dialog.isShowing();
        } catch (ParseException exception) {
            return false;
        }
    }

    @Override
    public void moveToNextJourney(Activity context, NextJourneyCallBack nextJourneyCallBack) {
        // A null callback keeps the one from an earlier call rather than clearing it.
        if (nextJourneyCallBack != null) {
            this.nextJourneyCallBack = nextJourneyCallBack;
        }
        DcsManager dcsManager = DcsManager.getInstance();
        // The current journey is saved as previous before the request, so resetToPreviousJourney
        // can restore it.
        setPreviousJourney(dcsManager.getCurrentJourney(this.context));
        this.activity = context;
        initializeController.callNextJourneyType(context, getCurrentJourney());
    }

    @Override
    public void resetToPreviousJourney(Activity context) {
        try {
            this.activity = context;
            // Goes back only one step: previousJourney itself is left unchanged, so a second call
            // sets the same journey again.
            setCurrentJourney(getPreviousJourney());
        } catch (ParseException ignored) {
        }
    }

    public void setCurrentJourney(String journey) {
        try {
            DcsManager.getInstance().setCurrentJourney(context, journey);
        } catch (ParseException ignored) {
        }
    }

    public void setPreviousJourney(String previousJourney) {
        try {
            this.previousJourney = previousJourney;
        } catch (ParseException ignored) {
        }
    }

    @Override
    public void startJourney(Activity activity, NextJourneyCallBack nextJourneyCallBack) {
        if (nextJourneyCallBack != null) {
            this.nextJourneyCallBack = nextJourneyCallBack;
        }
        //Journey Start
        JourneyType journeyFlow = JourneyType.START;
        // Marking START as previous makes handleLoadingViewDismissal close the DCS loading view
        // when the first page appears.
        setPreviousJourney(journeyFlow.getString());
        this.activity = activity;
        initializeController.callNextJourneyType(activity, journeyFlow);
    }
}
