package com.q2.app.modules.pendo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.login.LoginEvent;
import com.q2.app.core.modules.sdk.Q2SdkUtils;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.q2_modules.SdkModuleStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import sdk.pendo.io.Pendo;
import stubs.HostServer;

/**
 * Pendo, an SDK module of the settings, is set up at the start with an anonymous session, follows
 * the user's log on and log off, and receives the events that modules log.
 */
@RunWith(RobolectricTestRunner.class)
public class PendoTest {
    private HostServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        stubs.AndroidKeyStoreStandIn.install(); // the device's Keystore, which the JVM lacks
        server = new HostServer(HostServer.PORT);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        main.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void sessionsFollowLogOnAndLogOffAndCarryTheModulesEvents() {
        assertEquals("q2-host-pendo-key", Pendo.apiKey);
        assertNull(Pendo.visitorId);
        assertEquals("1234", Pendo.accountId);

        UserCredentialsHolder.getInstance().setUser("56", "bob");
        SdkModuleStore.INSTANCE.lifeCycleModuleOnUserAuthSuccess();
        assertEquals("ID1234-56", Pendo.visitorId);

        new Q2SdkUtils(SdkModuleStore.INSTANCE.getModuleConfig("pendo"))
                .logEvent("deposit_opened", Collections.singletonMap("account", "7"));
        assertEquals(Collections.singletonList("deposit_opened {account=7}"), Pendo.trackedEvents);

        ObserverBus.getInstance().postToDefault(new LoginEvent(LoginEvent.LoginAction.LOGGEDOFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Pendo.sessionActive);
    }
}
