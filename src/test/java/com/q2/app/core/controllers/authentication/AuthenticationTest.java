package com.q2.app.core.controllers.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.login.LoginEvent;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.SecureStorage;
import com.q2.app.core.utils.StorageKeys;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.core.web.WebBridgeTest;
import com.q2.app.q2_modules.SdkModuleConfig;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.app.ws.ServiceBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import login.LoginResponse;
import stubs.AndroidKeyStoreStandIn;
import stubs.HostServer;

/**
 * A finished authentication logs on to the host with its token, and the response manager ends the
 * login.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {
    private HostServer server;
    private ActivityController<MainActivity> controller;
    private final List<LoginEvent> events = new ArrayList<>();

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        events.add(event);
    }

    @Before
    public void start() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = new HostServer(HostServer.PORT);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        SdkModuleStore.INSTANCE.init(Collections.singletonMap("echo",
                new SdkModuleConfig("Echo", "echo", true, new JsonObject(), WebBridgeTest.EchoModule.class.getName())));
        WebBridgeTest.EchoModule.heard.clear();
        ObserverBus.getInstance().registerToDefault(this);
    }

    @After
    public void stop() {
        ObserverBus.getInstance().unregisterFromDefault(this);
        controller.pause().stop().destroy();
        server.stop();
    }

    private void complete(LoginResponse response) throws Exception {
        new AuthenticationController(new SecureStorage(controller.get())).onAuthenticationCompleted(response);
        long end = System.currentTimeMillis() + 10000;
        while (events.stream().noneMatch(e -> e.getAction() != LoginEvent.LoginAction.LOGGING_IN) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSessionTokenTheHostKnowsLogsTheUserOn() throws Exception {
        server.sessions.put("token-of-jane", "jane");
        complete(new LoginResponse.OAuthTokenResponse("id-token", "token-of-jane"));

        LoginEvent success = events.get(events.size() - 1);
        assertEquals(LoginEvent.LoginAction.SUCCESS, success.getAction());
        assertEquals("jane", success.getUserName());
        assertEquals("token-of-jane", server.requests.get(server.requests.size() - 1).headers.getFirst("q2token"));
        assertEquals("jane", UserCredentialsHolder.getInstance().getUserName());
        assertEquals("id-token", UserCredentialsHolder.getInstance().getIdToken());
        assertTrue(WebBridgeTest.EchoModule.heard.contains("authSuccess"));
        assertEquals("LOGIN_EXTERNAL", PreferenceManager.getDefaultSharedPreferences(controller.get()).getString(StorageKeys.LOGIN_LAST_USED, ""));
        assertEquals("jane", new SecureStorage(controller.get()).get(StorageKeys.LAST_USERNAME));
        ObserverBus.getInstance().removeStickyEventFromDefault(LoginEvent.class);
    }

    @Test
    public void aTokenTheHostDoesNotKnowFailsTheLogin() throws Exception {
        complete(new LoginResponse.Q2TokenResponse("stale-token"));
        assertEquals(LoginEvent.LoginAction.FAILED, events.get(events.size() - 1).getAction());
        assertEquals("stale-token", ServiceBuilder.getQ2Token());
    }

    @Test
    public void aHostThatCannotBeReachedFailsTheLogin() throws Exception {
        server.stop();
        complete(new LoginResponse.Q2TokenResponse("token-of-jane"));
        assertEquals(LoginEvent.LoginAction.FAILED, events.get(events.size() - 1).getAction());
    }
}
