package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.HttpAuthHandler;

import com.beltera.mcs.R;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.controller.SystemMessageResponseHandler;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.SystemConfig;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.CardServer;

@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {
    private CardScreens screens;

    @Before
    public void start() throws Exception {
        screens = new CardScreens();
    }

    @After
    public void stop() {
        screens.stop();
    }

    @Test
    public void theLandingScreenOpensWhenTheModuleLaunchesTheSdk() throws Exception {
        Intent landing = screens.launch();
        assertEquals(LandingPageActivity.class.getName(), landing.getComponent().getClassName());
        // the page starts and stops where it asks for its inflater under a hidden service name
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(LandingPageActivity.class, landing));
        assertEquals("buildUserInterface", CardScreens.stopOf(stop, LandingPageActivity.class));
    }

    @Test
    public void theLandingControllerKeepsTheSystemMessagesOfItsReplies() {
        Map<String, Object> reply = new HashMap<>();
        reply.put(SystemMessageResponseHandler.SYSTEM_MESSAGES, Arrays.asList("Card services are down tonight"));
        Activity landing = Robolectric.buildActivity(Activity.class).get();
        new LandingPageViewController(landing, new DonotDisturbActivity() {
            @Override
            public void onData(Map<String, Object> dataMap) {
            }
        }).onResponse(reply);
        assertEquals(Arrays.asList("Card services are down tonight"), SystemConfig.getSharedInstance(landing).getSystemMessages());
    }

    @Test
    public void theLandingScreenLetsGoOfItsReceiversWhenDestroyed() throws Exception {
        ActivityController<LandingPageActivity> page = Robolectric.buildActivity(LandingPageActivity.class, screens.launch());
        int registered = shadowOf(screens.app).getRegisteredReceivers().size();
        assertThrows(NullPointerException.class, page::setup);
        // its start stopped before the lifecycle moved on, so only its own onDestroy runs
        page.get().onDestroy();
        assertEquals(registered, shadowOf(screens.app).getRegisteredReceivers().size());
    }

    @Test
    public void usernameAndPasswordReachTheCardServerThroughLoginViewController() throws Exception {
        screens.initialize();
        LoginActivity login = screens.start(LoginActivity.class);
        screens.awaitRequest("LOGIN_MULTISTEP");
        int sent = screens.server.requests.size();

        Map<String, Object> params = new HashMap<>();
        params.put("userName", "alice");
        params.put("password", "S3cret!");
        new LoginViewController(login, login).requestData("", params);
        CardScreens.await(() -> screens.server.requests.size() > sent);

        CardServer.Request request = screens.server.requests.get(sent);
        assertEquals("/LOGIN_MULTISTEP", request.path);
        assertTrue(request.body, request.body.contains("alice") && request.body.contains("S3cret!"));
    }

    @Test
    public void biometricSignInSendsTheStoredTokenAndSignsIn() throws Exception {
        screens.initialize();
        MCSUserModel.getSharedInstance(screens.app).setFingerPrintAuthToken("fp-token");
        LoginFingerprint fingerprint = screens.start(LoginFingerprint.class);
        int sent = screens.server.requests.size();

        fingerprint.onBiometricSuccess();
        CardScreens.await(fingerprint::isFinishing);

        CardServer.Request request = screens.server.requests.get(sent);
        assertEquals("/LOGIN_MULTISTEP", request.path);
        assertTrue(request.body, request.body.contains("fp-token"));
        assertEquals(Activity.RESULT_OK, shadowOf(fingerprint).getResultCode());
    }

    @Test
    public void forgotPasswordStartsTheCardServersWorkFlow() throws Exception {
        screens.signIn();
        screens.server.stored.put("GET_WORKFLOW", new JSONObject().put("stateId", 5).put("params", new JSONObject().put("11", JSONObject.NULL)));
        LoginActivity login = screens.start(LoginActivity.class);

        ((LoginViewController) login.controller).startForgotPassword();
        // the server's answer comes back to the page, which stops at the views its hidden inflater name never made
        AtomicReference<NullPointerException> stop = new AtomicReference<>();
        CardScreens.await(() -> {
            try {
                CardScreens.idle();
            } catch (NullPointerException e) {
                stop.set(e);
            }
            return stop.get() != null;
        });

        assertTrue(screens.requested(CbesApiConstants.CBES_FORGOT_PASS));
        assertEquals("onError", CardScreens.stopOf(stop.get(), LoginActivity.class));
    }

    @Test
    public void theTermsAndPrivacyLinksOpenTheWebPage() throws Exception {
        screens.initialize();
        LoginActivity login = screens.start(LoginActivity.class);

        new PrivacyPolicyClickableSpan(login).onClick(new View(login));
        assertEquals(WebViewActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        new TermsClickableSpan(login).onClick(new View(login));
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // the page stops where it asks for its inflater under a hidden service name
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(WebViewActivity.class, terms));
        assertEquals("setupWebView", CardScreens.stopOf(stop, WebViewActivity.class));
    }

    @Test
    public void theWebPageAnswersASignInChallengeOnlyFromTheHostItOpened() throws Exception {
        screens.initialize();
        // the page's extras are under hidden names, which are all "" here
        Intent open = new Intent(screens.app, WebViewActivity.class).putExtra("", "https://bank.example/terms");
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, open);
        assertThrows(NullPointerException.class, page::setup);
        Constructor<WebViewActivity.WebViewClientImpl> make = WebViewActivity.WebViewClientImpl.class.getDeclaredConstructor(WebViewActivity.class);
        make.setAccessible(true);
        WebViewActivity.WebViewClientImpl client = make.newInstance(page.get());
        List<String> answers = new ArrayList<>();
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };

        client.onReceivedHttpAuthRequest(null, handler, "other.example", "realm");
        client.onReceivedHttpAuthRequest(null, handler, "bank.example", "realm");
        assertEquals(Arrays.asList("cancel", "proceed"), answers);
    }

    @Test
    public void aSignInStepThatAsksTheUserLeadsToItsWorkFlowPage() throws Exception {
        screens.initialize();
        LoginActivity login = screens.start(LoginActivity.class);
        Map<String, Object> reply = SignInRulesTest.reply(2, "", SignInRulesTest.state("TERMS_AND_CONDITIONS"));

        LoginMultiStepHelper.onLoginAPIResponse(login, reply, new LoginMultiStepHandler(login, reply));

        Intent step = shadowOf(login).getNextStartedActivity();
        assertEquals(PassExpiredInfoActivity.class.getName(), step.getComponent().getClassName());
        assertEquals(7, WorkFlowIntent.getStateFromIntent(step).getStateId());
    }

    @Test
    public void theWorkFlowStatusScreensStopAtTheirHiddenInflaterNames() throws Exception {
        screens.initialize();
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(PassExpiredInfoActivity.class));
        assertEquals("buildUserInterface", CardScreens.stopOf(stop, PassExpiredInfoActivity.class));
        // the reset status page catches its stop and opens without its layout
        ResetPassStatusActivity status = screens.start(ResetPassStatusActivity.class);
        assertFalse(status.isFinishing());
        assertNull(status.findViewById(R.id.back_to_sign_btn));
    }
}
