/*
 * Applies the result of the multi-step login to the video fragment's navigation state. Each of the
 * three outcomes marks login done. Proceed-to-next also stores the next step's intent and
 * re-evaluates navigation. Completion starts either the click-to-call fetch or the provisioning
 * check, then fetches the API key details. Failure either diverts a disabled account in SDK mode
 * or hands the original response to the base fragment's handling.
 */
package com.beltera.mcs.views.videoview;

import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.login.LoginMultiStepNavHelper;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.account.AccountDisabledActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

class LoginFlowListener implements LoginMultiStepHelper.LoginMultiStepListener {
    final VideoViewFragment videoFragment;
    /**
     * The login response that created this listener; the failure path passes it unchanged to
     * callSuperOnData.
     */
    final Map responseData;

    public LoginFlowListener(VideoViewFragment videoFragment, Map responseData) {
        this.videoFragment = videoFragment;
        this.responseData = responseData;
    }

    @Override
    public void onLoginMultiProceedToNext(State state, McsResponseStatus response) {
        videoFragment.logger.debug("", StringDecryptor.equals(351, ""));
        videoFragment.navigationState.setLoginDone(videoFragment.navigationState, true);
        // nextStepRequired satisfies canProceed's either-or clause on its own, so this path can
        // navigate before provisioning sets readyToNavigate.
        videoFragment.navigationState.setNextStepRequired(videoFragment.navigationState, true);
        videoFragment.navigationState.setNextIntent(videoFragment.navigationState, LoginMultiStepNavHelper.getNavigationIntent(videoFragment.getActivity(), state, null));
        videoFragment.handleNavigationState(videoFragment.navigationState);
    }

    @Override
    public void onLoginMultiStepCompleted() {
        videoFragment.logger.debug("", StringDecoder.split("", 14));
        videoFragment.navigationState.setLoginDone(videoFragment.navigationState, true);
        // With nextStepRequired false, canProceed also needs readyToNavigate, which only
        // onProvisioningFinished sets.
        videoFragment.navigationState.setNextStepRequired(videoFragment.navigationState, false);
        if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(videoFragment.getActivity())) {
            videoFragment.getClickToCallNumbers();
        } else {
            videoFragment.checkProvisioningStatus();
        }
        videoFragment.getApiKeyDetails();
    }

    @Override
    public void onLoginMultiStepFailed(McsResponseStatus response) {
        videoFragment.logger.debug("", StringDecryptor.equals(595, ""));
        // loginDone is set even on failure, so a later video completion treats the login as
        // settled.
        videoFragment.navigationState.setLoginDone(videoFragment.navigationState, true);
        if (OnDotAppUtils.isSDKMode() && CardAppSDK.isNavigationSupported()) {
            // Only SDK mode with navigation support checks this message code; in every other case
            // a failure falls through to the base handling below.
            if (StringDecryptor.equals(-61, "").equalsIgnoreCase(response.getMessageCode())) {
                videoFragment.startActivity(AccountDisabledActivity.getLaunchIntent(videoFragment.getContext()));
                LandingPageDecider.handleParentFragment();
                // Both branches return, so the base handling and pauseVideoView are skipped once
                // the disabled-account screen has started; playback is stopped and its prepared
                // listener cleared only if the video is still playing.
                if (videoFragment.videoView != null && videoFragment.videoView.isPlaying()) {
                    videoFragment.videoView.stopPlayback();
                    videoFragment.videoView.setOnPreparedListener(null);
                    return;
                }
                return;
            }
        }
        // Calling onData here instead would send the same map back through the override's checks
        // and into the login helper again.
        videoFragment.callSuperOnData(responseData);
        videoFragment.pauseVideoView();
    }
}
