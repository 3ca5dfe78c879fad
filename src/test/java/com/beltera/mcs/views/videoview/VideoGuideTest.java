package com.beltera.mcs.views.videoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.views.UserGuideVideoPlay;
import com.beltera.mcs.views.videoview.VideoViewFragment.NavigationState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoGuideTest {

    @Test
    public void onceTheVideoEndsAfterTheSignInTheGuideOffersGetStartedWhichOpensTheNextPage() {
        UserGuideVideoPlay guide = Robolectric.buildActivity(UserGuideVideoPlay.class).setup().get();
        VideoViewFragment video = (VideoViewFragment) guide.getSupportFragmentManager().findFragmentById(R.id.main_content);
        Intent next = new Intent(RuntimeEnvironment.getApplication(), UserGuideVideoPlay.class);
        NavigationState.setLoginDone(video.navigationState, true);
        NavigationState.setReadyToNavigate(video.navigationState, true);
        NavigationState.setNextIntent(video.navigationState, next);

        video.onVideoCompletion();

        View getStarted = guide.findViewById(R.id.buttonGetStarted);
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.skip_video).getVisibility());
        assertEquals(guide.getString(R.string.app_onboard_connected_status), ((TextView) guide.findViewById(R.id.textViewStatus)).getText().toString());
        assertFalse(guide.isFinishing());
        getStarted.performClick();
        assertEquals(next, shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void afterAPlaybackErrorTheGuideOpensTheNextPageOnceTheSignInIsDone() {
        UserGuideVideoPlay guide = Robolectric.buildActivity(UserGuideVideoPlay.class).setup().get();
        VideoViewFragment video = (VideoViewFragment) guide.getSupportFragmentManager().findFragmentById(R.id.main_content);
        Intent next = new Intent(RuntimeEnvironment.getApplication(), UserGuideVideoPlay.class);

        video.onVideoError();
        NavigationState.setLoginDone(video.navigationState, true);
        NavigationState.setReadyToNavigate(video.navigationState, true);
        NavigationState.setNextIntent(video.navigationState, next);
        video.handleNavigationState(video.navigationState);

        assertEquals(next, shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void thePlayerPreparedAgainAfterTheBackgroundDoesNotSendTheLoginAgain() {
        UserGuideVideoPlay guide = Robolectric.buildActivity(UserGuideVideoPlay.class).setup().get();
        VideoViewFragment video = (VideoViewFragment) guide.getSupportFragmentManager().findFragmentById(R.id.main_content);

        video.onVideoStart();
        BaseViewController login = video.controller;
        video.onVideoStart();

        assertSame(login, video.controller);
    }
}
