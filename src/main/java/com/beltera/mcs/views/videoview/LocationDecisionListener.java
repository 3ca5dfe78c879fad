/*
 * Turns the subscriber-location decision into the video fragment's next screen. Both decision
 * methods follow the same steps: store a target intent in the fragment's shared navigation state,
 * mark that state connected, and hand it to handleNavigationState, which either navigates or shows
 * the Get Started button. Errors go to the fragment's onData instead.
 */
package com.beltera.mcs.views.videoview;

import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.utils.subscriberlocation.SubscriberLocationHelper;
import com.beltera.mcs.views.LocationOnBoardingActivity;
import com.beltera.mcs.views.LoginFingerprint;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

class LocationDecisionListener implements SubscriberLocationHelper.SubscriberLocationDecisionCallback {
    final VideoViewFragment videoFragment;
    /**
     * nextPage and extraFlag come from the landing-page decision and are only used to build the
     * landing intent when launchFlag is false.
     */
    final LandingPageDecider.NextPage nextPage;
    final boolean extraFlag;

    public LocationDecisionListener(VideoViewFragment videoFragment, LandingPageDecider.NextPage nextPage, boolean extraFlag) {
        this.videoFragment = videoFragment;
        this.nextPage = nextPage;
        this.extraFlag = extraFlag;
    }

    @Override
    public void onError(Map<String, Object> map) {
        // A FragmentException raised by onData is swallowed, so an error here leaves the
        // navigation state unchanged.
        try {
            videoFragment.onData(map);
        } catch (FragmentException fragmentException) {
        }
    }

    @Override
    public void proceedToNextScreen() {
        // launchFlag is read in initView from the launching intent or the fragment arguments; when
        // it is set, the fingerprint login screen becomes the target instead of the landing page.
        if (videoFragment.launchFlag) {
            Intent intent = new Intent(videoFragment.getActivity(), LoginFingerprint.class);
            intent.putExtra(StringDecoder.split("", 819), true);
            intent.putExtra(StringDecoder.split("", 2), true);
            // setNextIntent is static; the state passed as its argument is the one updated.
            videoFragment.navigationState.setNextIntent(videoFragment.navigationState, intent);
        } else {
            videoFragment.navigationState.setNextIntent(videoFragment.navigationState, videoFragment.buildLandingIntent(nextPage, extraFlag));
        }
        // Marking the state connected before handleNavigationState makes the status text switch
        // and the skip link appear even while canProceed is still false.
        videoFragment.navigationState.setConnected(videoFragment.navigationState, true);
        videoFragment.handleNavigationState(videoFragment.navigationState);
    }

    @Override
    public void showSubscriberLocationScreen() {
        Intent intent = new Intent(videoFragment.getActivity(), LocationOnBoardingActivity.class);
        intent.putExtra(StringDecryptor.equals(6, ""), false);
        videoFragment.navigationState.setNextIntent(videoFragment.navigationState, intent);
        videoFragment.navigationState.setConnected(videoFragment.navigationState, true);
        videoFragment.handleNavigationState(videoFragment.navigationState);
    }
}
