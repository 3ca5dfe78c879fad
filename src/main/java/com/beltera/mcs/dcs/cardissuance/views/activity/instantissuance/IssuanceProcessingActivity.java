/*
 * Shows a card-issuance processing screen with an animated row of sixteen dots while a details
 * request runs. buildUserInterface inflates and installs the layout, sets the title bar, asks the
 * controller for instant issuance details with this activity as listener, then starts the dot
 * animation. When onIssuanceDetailsApiCompleted arrives, it sets detailsApiCompleted and stops the
 * animation. Dots are left visible on success and hidden on failure. That flag decides whether
 * back shows an exit popup or leaves normally.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance;

import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.controller.InstantIssuanceViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.InstantIssuanceViewListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsCardDotAnimationUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class IssuanceProcessingActivity
        extends DcsBaseActivity
        implements InstantIssuanceViewListener {

    /**
     * Set only by onIssuanceDetailsApiCompleted and never cleared; onBackPressed reads it to
     * choose between the popup and normal back.
     */
    private boolean detailsApiCompleted = false;

    /**
     * Stays null until initAnimation builds it, or if that construction throws
     * NullPointerException.
     */
    private DcsCardDotAnimationUtils animationUtils;

    /**
     * Nothing is loaded here; the details request is started from buildUserInterface instead.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void buildUserInterface() {
        // The activity is passed both as context and as listener, so the controller reports back
        // through the callbacks below.
        InstantIssuanceViewController controller = new InstantIssuanceViewController(this, this);

        // Resolves the name of the layout inflater system service
        int seed = StringDecryptor.equals();
        // Picks one of two encoded literals from the seed arithmetic; a seed of zero would make
        // the modulo throw ArithmeticException.
        String serviceName = StringDecryptor.equals(102,
                seed * 4 % seed != 0
                ? StringDecoder.split("*)|.j01eeoanoi`99<=euxq&~q\u007f\u007f-s(x/,t-1a7", 76)
                : "*&1&??\u0013$ )<0&6&");
        View view = ((LayoutInflater) this.getSystemService(serviceName)).inflate(R.layout.activity_issuance_processing, null);

        setMainContent(view);

        setTitleBar(true, false, getString(R.string.dcs_loading_title_text), null, null);

        // Fired before the animation is created, so a very early completion finds animationUtils
        // still null and only sets the flag.
        controller.getInstantIssuanceDetails(this);


        // Runs after setMainContent so findViewById can find the dot ids in the installed layout.
        collectDotViews();
    }


    private void collectDotViews() {

        View dot1 = findViewById(R.id.dot_1);
        View dot2 = findViewById(R.id.dot_2);
        View dot3 = findViewById(R.id.dot_3);
        View dot4 = findViewById(R.id.dot_4);
        View dot5 = findViewById(R.id.dot_5);
        View dot6 = findViewById(R.id.dot_6);
        View dot7 = findViewById(R.id.dot_7);
        View dot8 = findViewById(R.id.dot_8);
        View dot9 = findViewById(R.id.dot_9);
        View dot10 = findViewById(R.id.dot_10);
        View dot11 = findViewById(R.id.dot_11);
        View dot12 = findViewById(R.id.dot_12);
        View dot13 = findViewById(R.id.dot_13);
        View dot14 = findViewById(R.id.dot_14);
        View dot15 = findViewById(R.id.dot_15);
        View dot16 = findViewById(R.id.dot_16);

        //call animator by adding dot view list
        List<View> dotView = new ArrayList<>();

        // The order dot_1 to dot_16 added here is the order handed to the animator.
        dotView.add(dot1);
        dotView.add(dot2);
        dotView.add(dot3);
        dotView.add(dot4);
        dotView.add(dot5);
        dotView.add(dot6);
        dotView.add(dot7);
        dotView.add(dot8);
        dotView.add(dot9);
        dotView.add(dot10);
        dotView.add(dot11);
        dotView.add(dot12);
        dotView.add(dot13);
        dotView.add(dot14);
        dotView.add(dot15);
        dotView.add(dot16);

        initAnimation(dotView);
    }

    public void initAnimation(List<View> dotViewList) {
        try {
            // A NullPointerException while building or starting is swallowed, leaving the screen
            // without animation.
            animationUtils = new DcsCardDotAnimationUtils(dotViewList, this);
            animationUtils.startAnimation();
        } catch (NullPointerException e) {
            //Do nothing
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // Until the details call reports back, leaving goes through an exit popup instead of
            // finishing the activity.
            if (!detailsApiCompleted) {
                showIssuanceProcessingExitPopup(this);
            } else {
                super.onBackPressed();
            }
        } catch (NullPointerException e) {
            //Do nothing
        }
    }

    /**
     * Left empty; this screen only reacts to the details-completion callback.
     */
    @Override
    public void onInstantIssuanceComplete() {

    }


    @Override
    public void onInstantIssuanceFailed(ErrorType type, String message) {

    }

    @Override
    public void onInstantIssuanceSuccess(InstantCardInfoResponse.ResponseDataList instantCardInfoResponse) {

    }

    @Override
    public void onIssuanceDetailsApiCompleted(boolean isSuccess) {
        try {
            // Set before touching the animation, so back navigation is released even if
            // animationUtils is null and the calls below throw.
            this.detailsApiCompleted = true;
            //Stopping animation
            animationUtils.stopAnimation();
            // Success leaves all dots showing; failure hides them while keeping their layout
            // space.
            if (isSuccess) {
                //Make dot visible
                animationUtils.resetVisibility(View.VISIBLE);
            } else {
                //Make dot invisible
                animationUtils.resetVisibility(View.INVISIBLE);
            }
        } catch (NullPointerException e) {
            //Do nothing
        }
    }
}
