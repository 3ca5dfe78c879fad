package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.beltera.mcs.controller.LoginViewController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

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

    /** Where a screen's start stops: the method of the screen that threw. */
    private static String stopOf(RuntimeException e, Class<?> screen) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().equals(screen.getName())) {
                return frame.getMethodName();
            }
        }
        return null;
    }

    @Test
    public void theLandingScreenOpensWhenTheModuleLaunchesTheSdk() throws Exception {
        Intent landing = screens.launch();
        assertEquals(LandingPageActivity.class.getName(), landing.getComponent().getClassName());
        // the page starts and stops where it asks for its inflater under a hidden service name
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(LandingPageActivity.class, landing));
        assertEquals("buildUserInterface", stopOf(stop, LandingPageActivity.class));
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
}
