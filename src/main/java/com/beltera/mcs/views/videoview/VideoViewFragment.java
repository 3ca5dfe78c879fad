/*
 * Plays an onboarding video from the URI in the fragment arguments while the login runs alongside,
 * and moves on once both the video and the follow-up routing steps have finished. Player
 * callbacks, the login response in onData, LoginFlowListener, the provisioning callback and
 * LocationDecisionListener each set flags or the target intent in one shared NavigationState and
 * then call handleNavigationState. That method shows the connected status and, once canProceed
 * holds, either navigates at once (when a video error made the step mandatory) or shows a Get
 * Started button. The login chain runs as prepared, login request, response, provisioning, page
 * decision and location decision, and video completion may land anywhere in it.
 */
package com.beltera.mcs.views.videoview;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.CardAppLauncher;
import com.beltera.mcs.sdk.internal.helper.CardAppPushNotificationHelper;
import com.beltera.mcs.sdk.internal.helper.ProvisioningStatusHelper;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.utils.subscriberlocation.SubscriberLocationHelper;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.fragment.BaseFragment;

import java.util.Map;


public class VideoViewFragment extends BaseFragment {

    public static final String EXTRA_URI = "";
    /**
     * Created anew in initView on each view inflation, so flags from an earlier view do not carry
     * over; every listener and callback here updates this one instance.
     */
    NavigationState navigationState;
    /**
     * Static, so it outlives this instance. onPause writes it, and both onResume and
     * onVideoPrepared seek to it, so a new instance of the fragment also starts from the last
     * saved position.
     */
    private static int savedPosition;
    /**
     * Set only when the host context implements the callback; each player event reaches it before
     * the fragment's own handler.
     */
    private OnVideoPlaybackCallback playbackCallback;
    VideoView videoView;
    private Group statusGroup;
    private TextView skipText, statusText;
    private Button getStartedButton;
    private FrameLayout placeHolder;
    private ProgressBar progressBar;

    /**
     * Selects the fingerprint login target in LocationDecisionListener instead of the landing
     * page.
     */
    boolean launchFlag = false;
    MCSLogger logger = new MCSLogger();

    /**
     * Feeds the login field data in requestLogin; it may be null when neither the intent nor the
     * arguments hold it.
     */
    private State state;
    /**
     * Guards onResume so the seek-and-start only follows a pause that onPause recorded.
     */
    private boolean wasPaused = false;

    /**
     * Returns null instead of a fragment if a FragmentException is thrown while setting the
     * arguments.
     */
    public static VideoViewFragment getInstance(Bundle bundle) {
        try {
            VideoViewFragment fragment = new VideoViewFragment();
            fragment.setArguments(bundle);
            return fragment;
        } catch (FragmentException fragmentException) {
            return null;
        }
    }

    /**
     * A null params gives a fragment with no arguments, so getVideoUri returns null and no video
     * is set up. Otherwise up to two entries are copied: the first as its string form and the
     * second cast to State.
     */
    public static VideoViewFragment getInstance(CardAppScreenParams params) {
        VideoViewFragment fragment = new VideoViewFragment();
        if (params != null) {
            Map intentParams = params.getIntentParams();
            Bundle bundle = new Bundle();
            if (intentParams != null) {
                if (intentParams.containsKey(StringDecryptor.equals(3249, ""))) {
                    bundle.putSerializable(StringDecryptor.equals(441, ""),
                            intentParams.get(StringDecryptor.equals(75, "")).toString());
                }
                if (intentParams.containsKey(StringDecryptor.equals(663, ""))) {
                    bundle.putSerializable(StringDecryptor.equals(1311, ""),
                            (State) intentParams.get(StringDecryptor.equals(6, "")));
                }
            }
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Starts from the app's landing-page intent and adds four boolean extras, the last true only
     * for UNMANAGED_INFO. FLAG_ACTIVITY_CLEAR_TOP reuses a running landing activity and closes
     * those above it instead of stacking a new copy.
     */
    Intent buildLandingIntent(LandingPageDecider.NextPage nextPage, boolean isUnmaskNumberEnabled) {
        Intent intent = OnDotAppUtils.getLandingPageIntent(getActivity());
        intent.putExtra(StringDecryptor.equals(28, ""), true);
        intent.putExtra(StringDecryptor.equals(287, ""), true);
        intent.putExtra(StringDecryptor.equals(174, ""), isUnmaskNumberEnabled);
        intent.putExtra(StringDecryptor.equals(119, ""), (nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void buildUserInterface() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnVideoPlaybackCallback) {
            playbackCallback = (OnVideoPlaybackCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In navigation-supported mode the host's support action bar is hidden, if the host has
        // one.
        if (CardAppSDK.isNavigationSupported() && getActivity() instanceof AppCompatActivity && (((AppCompatActivity) getActivity()).getSupportActionBar() != null)) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }
        OnDotAppUtils.setStatusBarColor(getColor(R.color.White), getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            super.onCreateOptionsMenu(menu, inflater);
            // Clearing after the base call removes any items it or the host added, so no options
            // show.
            menu.clear();
        } catch (FragmentException fragmentException) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no container, no view is inflated, initView never runs and the view fields stay
        // null.
        if (container != null) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_video_view, container, false);
            initView(view);
            // The placeholder background follows the system theme: black in dark mode, white
            // otherwise.
            if (DeviceUtils.isDarkModeEnabled(container.getContext())) {
                placeHolder.setBackgroundColor(ContextCompat.getColor(container.getContext(), android.R.color.black));
            } else {
                placeHolder.setBackgroundColor(ContextCompat.getColor(container.getContext(), android.R.color.white));
            }
            return view;
        }
        return null;
    }

    @Override
    public void onData(Map<String, Object> map) {
        try {
            // A null map, or one missing the checked entry, is ignored without touching the
            // navigation state.
            if (map == null) return;

            if (map.get(StringDecryptor.equals(65, "")) == null) return;

            // One value of that entry skips the multi-step login and goes straight to the
            // provisioning check. Any other value goes to LoginMultiStepHelper with a
            // LoginFlowListener that keeps this map for its failure path.
            if (map.get(StringDecryptor.equals(95, "")).toString().equalsIgnoreCase(StringDecryptor.equals(6, ""))) {
                checkProvisioningStatus();
            } else {
                LoginMultiStepHelper.onLoginAPIResponse(getActivity(), map, new LoginFlowListener(this, map));
            }
        } catch (FragmentException fragmentException) {
        }
    }

    // Hands the response to the base fragment's handling, bypassing this class's override
    void callSuperOnData(Map<String, Object> map) {
        super.onData(map);
    }

    @Override
    public void onPause() {
        try {
            super.onPause();

            savedPosition = videoView.getCurrentPosition();
            pauseVideoView();
            wasPaused = true;
        } catch (FragmentException fragmentException) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing wasPaused first means a second onResume without a pause in between does not
        // seek again.
        if (wasPaused && videoView != null) {
            wasPaused = false;
            videoView.seekTo(savedPosition);
            videoView.start();
        }
    }

    public void onVideoCompletion() {
        logger.debug("", StringDecoder.split("", 23));
        // Stopping playback and dropping the prepared listener keep a later prepare from
        // restarting the video and firing onVideoStart.
        videoView.stopPlayback();
        videoView.setOnPreparedListener(null);
        // videoCompleted is one of canProceed's required flags; navigation still waits for the
        // login and routing chain.
        NavigationState.setVideoCompleted(navigationState, true);
        handleNavigationState(navigationState);
    }

    public void onVideoError() {
        try {
            logger.debug("", StringDecryptor.equals(-38, ""));
            handleVideoError();
        } catch (FragmentException fragmentException) {
        }
    }

    public void onVideoStart() {
        logger.debug("", StringDecoder.split("", 2655));
        statusGroup.setVisibility(View.VISIBLE);
        // the player prepares again on each return from the background; the login is sent once
        if (controller == null) requestLogin(state);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            // Without a usable URI no player listeners are registered, so none of the video
            // callbacks in this class run.
            Uri videoUri = getVideoUri(getArguments());
            if (videoUri != null) {
                setupVideo(videoUri);
            }
        } catch (FragmentException fragmentException) {
        }
    }

    // Proceed only once the video and login are done, the next step is settled and there is a target
    private boolean canProceed(NavigationState navigationState) {
        logger.debug("", StringDecoder.split("", 144) + navigationState.videoCompleted
                + StringDecoder.split("", -81) + navigationState.readyToNavigate
                + StringDecoder.split("", 1275) + navigationState.nextStepRequired
                + StringDecoder.split("", 51) + navigationState.loginDone
                + StringDecoder.split("", 645) + navigationState.nextIntent);
        // Example: videoCompleted, loginDone and nextStepRequired true, readyToNavigate false and
        // nextIntent set gives true. The same flags with a null nextIntent give true only when
        // CardAppSDK navigation is supported.
        return navigationState.videoCompleted
                && navigationState.loginDone
                && (navigationState.readyToNavigate || navigationState.nextStepRequired)
                && (navigationState.nextIntent != null || CardAppSDK.isNavigationSupported());
    }

    /**
     * Both callbacks lead to onProvisioningFinished, so a failed provisioning call does not stop
     * onboarding and only changes the log line.
     */
    void checkProvisioningStatus() {
        logger.debug("", StringDecryptor.equals(6, ""));
        ProvisioningStatusHelper helper = ProvisioningStatusHelper.getInstance(MCSApiHandler.getSharedInstance());
        helper.getFirstTimeProvisionStatus(
                new ProvisioningStatusHelper.ProvisioningStatusCallback() {
                    @Override
                    public void onProvisioningAPIFailed(CardAppError status) {
                        logger.debug("", StringDecoder.split("", 42));
                        onProvisioningFinished();
                    }

                    @Override
                    public void onProvisioningCompletedOrFailed() {
                        logger.debug("", StringDecoder.split("", 74));
                        VideoViewFragment.this.onProvisioningFinished();
                    }
                }
        );
    }

    private void decideNextPage() {
        logger.debug("", StringDecoder.split("", 3));
        // The chosen page and unmask flag go on to the subscriber-location check, whose
        // LocationDecisionListener stores the final target.
        LandingPageDecider.getInstance(MCSApiHandler.getSharedInstance()).decideNextPage(getActivity(), true, (nextPage, isUnmaskPhoneNumberFeature) -> {
            // Check Subscriber location
            VideoViewFragment.this.decideSubscriberLocation(nextPage, isUnmaskPhoneNumberFeature);
        });
    }

    private void decideSubscriberLocation(LandingPageDecider.NextPage nextPage, boolean isUnmaskPhoneNumberFeature) {
        try {
            // A FragmentException here is swallowed and no new target or connected flag is stored.
            SubscriberLocationHelper.getInstance(MCSApiHandler.getSharedInstance()).decideOnSubscriberLocation(getActivity(), new LocationDecisionListener(VideoViewFragment.this, nextPage, isUnmaskPhoneNumberFeature));
        } catch (FragmentException fragmentException) {
        }
    }

    private boolean getBooleanFromBundle(Bundle arguments) {
        // A missing bundle or key yields false, which overwrites any launchFlag read from the
        // activity intent.
        if ((arguments != null) && arguments.containsKey(StringDecoder.split("", 58))) {
            return arguments.getBoolean(StringDecoder.split("", 4), false);
        }
        return false;
    }

    private Uri getVideoUri(Bundle arguments) {
        if (arguments != null && arguments.containsKey(StringDecryptor.equals(555, ""))) {
            String videoUri = arguments.getString(StringDecryptor.equals(899, ""));
            // A null or empty string yields null, so onViewCreated sets up no video.
            if (!TextUtils.isEmpty(videoUri)) {
                return Uri.parse(videoUri);
            }
        }
        return null;
    }

    void handleNavigationState(NavigationState navigationState) {
        logger.debug("", StringDecoder.split("", 84));
        // The connected status is shown as soon as the location decision has run, even if
        // canProceed is still false.
        if (navigationState.connected) {
            statusText.setText(getString(R.string.app_onboard_connected_status));
            progressBar.setVisibility(View.GONE);
            skipText.setVisibility(View.VISIBLE);
        }
        // mandatory is set only after a video error. Normally the user taps Get Started; after an
        // error, navigation starts by itself once canProceed holds.
        if (navigationState.mandatory && canProceed(navigationState)) {
            logger.debug("", StringDecoder.split("", 5));
            navigate(navigationState);
        } else if (canProceed(navigationState)) {
            logger.debug("", StringDecoder.split("", 157));
            showConnectedStatus();
        } else {
            logger.debug("", StringDecoder.split("", 3));
        }
    }

    private void handleVideoError() {
        try {
            // A failed video is treated as completed and the step made mandatory, so the login
            // chain alone decides when navigation happens. requestLogin is called here because
            // onVideoStart, which normally sends it, may never have run.
            NavigationState.setMandatory(navigationState, true);
            NavigationState.setVideoCompleted(navigationState, true);
            showLoadingDialog(getActivity(), getString(R.string.app_dialog_loading_working_on_it), true);
            requestLogin(state);
        } catch (FragmentException fragmentException) {
        }
    }

    private void initView(View view) {
        // Activity intent values are read first. In navigation-supported mode the fragment
        // arguments override both, and a missing state there gives null.
        if (getActivity() != null && getActivity().getIntent() != null) {
            String filter = StringDecryptor.equals(189, "");
            launchFlag = getActivity().getIntent().getBooleanExtra(filter, false);
            state = getStateFromBundle(getActivity().getIntent().getExtras());
        }
        if (CardAppSDK.isNavigationSupported() && getArguments() != null) {
            state = getStateFromBundle(getArguments());
            launchFlag = getBooleanFromBundle(getArguments());
        }
        navigationState = new NavigationState();
        videoView = view.findViewById(R.id.videoView);
        placeHolder = view.findViewById(R.id.placeHolder);
        statusGroup = view.findViewById(R.id.groupStatus);
        statusText = view.findViewById(R.id.textViewStatus);
        skipText = view.findViewById(R.id.skip_video);
        getStartedButton = view.findViewById(R.id.buttonGetStarted);
        progressBar = view.findViewById(R.id.progressBar);
        getStartedButton.setOnClickListener(this::onGetStartedClicked);
        skipText.setOnClickListener(this::onSkipClicked);
    }

    private boolean isNormalLaunch() {
        try {
            CardAppLauncher launcher = CardAppLauncher.getInstance();
            // Any FragmentException counts as not a normal launch, which sends navigation through
            // the push-notification deep-link paths.
            if (launcher.getLauncherType() == CardAppLauncher.LauncherType.NORMAL_LAUNCH) {
                return true;
            }
        } catch (FragmentException fragmentException) {
        }
        return false;
    }

    private void navigate(NavigationState state) {
        logger.debug("", StringDecoder.split("", 4));
        // On the card-detail landing screen in navigation-supported mode, the target opens as a
        // deep link; otherwise the stored intent is started and the host activity finished. With
        // neither, nothing happens, so Get Started and Skip do nothing until a target exists.
        if (OnDotAppUtils.isCardDetailLandingScreen(getActivity()) && CardAppSDK.isNavigationSupported()) {
            openDeepLink();
        } else if (state != null && state.nextIntent != null) {
            startActivity(state.nextIntent);
            if (getActivity() != null) {
                getActivity().finish();
            }
            // Launches other than NORMAL_LAUNCH also trigger the pending notification deep link
            // after the new activity starts.
            if (!isNormalLaunch()) {
                CardAppPushNotificationHelper.getInstance().deepLinkForNotification();
            }
        }
    }

    private void onGetStartedClicked(View view) {
        try {
            navigate(navigationState);
        } catch (FragmentException fragmentException) {
        }
    }

    private void onProvisioningFinished() {
        logger.debug("", StringDecoder.split("", 4));
        // readyToNavigate is set before the page decision runs, so this chain then only needs the
        // location decision's target.
        NavigationState.setReadyToNavigate(navigationState, true);
        decideNextPage();
    }

    private void onSkipClicked(View view) {
        // Detaching the prepared listener keeps a later prepare from restarting the video after
        // the user skips.
        videoView.stopPlayback();
        videoView.setOnPreparedListener(null);
        navigate(navigationState);
    }

    private void onVideoPlaybackCompleted(MediaPlayer mp) {
        logger.debug("", StringDecoder.split("", 6));
        // The host callback hears of completion before the fragment marks the video done.
        if (playbackCallback != null) playbackCallback.onVideoCompletion();
        onVideoCompletion();
    }

    private boolean onVideoPlaybackError(MediaPlayer mp, int what, int extra) {
        logger.debug("", StringDecoder.split("", 97));
        if (playbackCallback != null) playbackCallback.onVideoError();
        onVideoError();
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        return true;
    }

    private void onVideoPrepared(MediaPlayer mp) {
        logger.debug("", StringDecoder.split("", 5));
        if (playbackCallback != null) playbackCallback.onVideoStart();
        onVideoStart();
        // Fades the view in, then resumes from savedPosition, which stays 0 until some instance
        // has been paused.
        videoView.animate().alpha(1.0F);
        videoView.seekTo(savedPosition);
        videoView.start();
    }

    private void openDeepLink() {
        // Every extra of the stored intent is copied into the screen parameters; with no intent or
        // no extras, the parameters carry none.
        CardAppScreenParams screenParams = new CardAppScreenParams(1);
        if (NavigationState.getNextIntent(navigationState) != null && NavigationState.getNextIntent(navigationState).getExtras() != null) {
            Bundle bundle = NavigationState.getNextIntent(navigationState).getExtras();
            for (String key : bundle.keySet()) {
                screenParams.addParams(key, bundle.get(key));
            }
        }
        // Outside a normal launch the parameters go to the notification deep link. On a normal
        // launch the default card-detail deep-link parameters are cleared first, then the next
        // fragment is shown with these parameters.
        if (!isNormalLaunch()) {
            CardAppPushNotificationHelper.getInstance().deepLinkForNotification(screenParams);
        } else {
            CardAppPushNotificationHelper.getInstance().setDeepLinkDefaultCardDetailsParams(null);
            LandingPageDecider.handleNextFragment(screenParams);
        }
    }

    public void pauseVideoView() {
        // Does nothing when the view is absent or not playing.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    private void requestLogin(State state) {
        logger.debug("", StringDecoder.split("", 429));
        // Assigning controller is what makes onVideoStart's null check skip later requests.
        controller = new LoginViewController(getActivity(), this);
        // Field data comes from LoginMultiStepHelper for the state read in initView, which may be
        // null.
        controller.requestData(StringDecoder.split("", 165), LoginMultiStepHelper.getLoginMultiStepFieldData(getActivity(), state, null));
    }

    private void setupVideo(Uri videoUri) {
        videoView.requestFocus();
        // Each player event goes through a handler below that notifies the host callback first.
        videoView.setOnPreparedListener(mp -> VideoViewFragment.this.onVideoPrepared(mp));
        videoView.setOnCompletionListener(mp -> VideoViewFragment.this.onVideoPlaybackCompleted(mp));
        videoView.setOnErrorListener((mp, what, extra) -> VideoViewFragment.this.onVideoPlaybackError(mp, what, extra));
        videoView.setVideoURI(videoUri);
    }

    private void showConnectedStatus() {
        logger.debug("", StringDecoder.split("", 29));
        statusText.setText(getString(R.string.app_onboard_connected_status));
        progressBar.setVisibility(View.GONE);
        getStartedButton.setVisibility(View.VISIBLE);
        skipText.setVisibility(View.GONE);
        // In SDK mode with a managed card present, each call records one LOGIN_LAUNCH_ATTEMPT
        // event.
        if (OnDotAppUtils.isSDKMode() && CardDataHelper.isManageCardPresent()) {
            AppLocationOnBoardingHandler ah = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
            ah.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
        }


    }

    private State getStateFromBundle(Bundle bundle) {
        // A missing bundle or key gives null.
        if ((bundle != null) && bundle.containsKey(StringDecryptor.equals(185, ""))) {
            return (State) bundle.get(StringDecryptor.equals(5, ""));
        }
        return null;
    }

    /**
     * Implemented by the host context to observe playback; onAttach picks it up.
     */
    public interface OnVideoPlaybackCallback {
        void onVideoCompletion();

        void onVideoError();

        void onVideoStart();
    }

    /**
     * Navigation state collected while the onboarding video plays and the login runs.
     */
    public static class NavigationState {
        private Intent nextIntent;
        /**
         * mandatory is set by handleVideoError; videoCompleted by onVideoCompletion and
         * handleVideoError; loginDone and nextStepRequired by LoginFlowListener; readyToNavigate
         * by onProvisioningFinished; connected by LocationDecisionListener.
         */
        private boolean mandatory, videoCompleted, loginDone, nextStepRequired, readyToNavigate, connected;

        /**
         * The private constructor limits creation to the enclosing fragment, which makes one per
         * view in initView.
         */
        private NavigationState() {
            connected = false;
        }

        public static Intent getNextIntent(NavigationState state) {
            return state.nextIntent;
        }

        public static boolean isConnected(NavigationState state) {
            return state.connected;
        }

        public static boolean isLoginDone(NavigationState state) {
            return state.loginDone;
        }

        public static boolean isMandatory(NavigationState state) {
            return state.mandatory;
        }

        public static boolean isNextStepRequired(NavigationState state) {
            return state.nextStepRequired;
        }

        public static boolean isReadyToNavigate(NavigationState state) {
            return state.readyToNavigate;
        }

        public static boolean isVideoCompleted(NavigationState state) {
            return state.videoCompleted;
        }

        /**
         * Setters are static and take the instance. Each returns the value written, or null or
         * false if a FragmentException is caught, and callers here ignore the return.
         */
        public static Intent setNextIntent(NavigationState state, Intent nextIntent) {
            try {
                state.nextIntent = nextIntent;
                return nextIntent;
            } catch (FragmentException fragmentException) {
                return null;
            }
        }

        public static boolean setConnected(NavigationState state, boolean isConnected) {
            try {
                state.connected = isConnected;
                return isConnected;
            } catch (FragmentException fragmentException) {
                return false;
            }
        }

        public static boolean setLoginDone(NavigationState state, boolean isDone) {
            try {
                state.loginDone = isDone;
                return isDone;
            } catch (FragmentException fragmentException) {
                return false;
            }
        }

        public static boolean setMandatory(NavigationState state, boolean mandatory) {
            try {
                state.mandatory = mandatory;
                return mandatory;
            } catch (FragmentException fragmentException) {
                return false;
            }
        }

        public static boolean setNextStepRequired(NavigationState state, boolean required) {
            try {
                state.nextStepRequired = required;
                return required;
            } catch (FragmentException fragmentException) {
                return false;
            }
        }

        public static boolean setReadyToNavigate(NavigationState state, boolean ready) {
            try {
                state.readyToNavigate = ready;
                return ready;
            } catch (FragmentException fragmentException) {
                return false;
            }
        }

        public static boolean setVideoCompleted(NavigationState state, boolean videoDone) {
            try {
                state.videoCompleted = videoDone;
                return videoDone;
            } catch (FragmentException fragmentException) {
                return false;
            }
        }
    }
}
