package com.q2.app.modules.push;

import static com.q2.app.modules.push.PushEnrollmentTest.await;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.app.q2.modules.push.q2_push_service.firebase.PushMessagingService;
import com.google.firebase.provider.FirebaseInitProvider;
import com.q2.app.core.modules.MobModuleStore;
import com.q2.app.core.modules.ModuleTypes;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.app.ws.ServiceBuilder;
import com.q2.module_interfaces.PushModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.AndroidKeyStoreStandIn;
import stubs.CardServer;
import stubs.HostServer;

/** The card module registers the device, and each new push token, with the card server. */
@RunWith(RobolectricTestRunner.class)
public class CardHubDeviceTest {
    private HostServer host;
    private CardServer cards;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        PushSingletons.reset();
        host = new HostServer(HostServer.PORT);
        cards = new CardServer(CardServer.PORT);
        AndroidKeyStoreStandIn.install();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    @After
    public void stop() throws Exception {
        main.pause().stop().destroy();
        host.stop();
        cards.stop();
        PushSingletons.reset();
    }

    @Test
    public void aNewPushTokenIsRegisteredWithTheCardServer() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-10");
        host.sessions.put("token-dave", "31");
        ServiceBuilder.setQ2Token("token-dave");
        UserCredentialsHolder.getInstance().setUser("31", "dave");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AtomicBoolean enrolled = new AtomicBoolean();
        MobModuleStore.getInstance().getModuleByType(PushModule.class, ModuleTypes.PUSH)
                .enroll("Phone", true, true, false, (status, token, nickname, error, fullError) -> enrolled.set(status == 0));
        await(enrolled::get);

        // post-login: the module initializes the card SDK, which registers the device
        SdkModuleStore.INSTANCE.lifeCycleModuleOnPostLoginTransition();
        String device = UUID.nameUUIDFromBytes("device-10".getBytes(StandardCharsets.UTF_8)).toString();
        await(() -> cards.requests.stream().anyMatch(r -> r.path.equals("/REGISTER_DEVICE") && r.body.contains(device)));

        // a new token: the host keeps it and the module registers it with the card server
        Robolectric.buildService(PushMessagingService.class).create().get().onNewToken("token-2");
        await(() -> cards.requests.stream().anyMatch(r -> r.path.equals("/REGISTER_DEVICE")
                && r.body.contains("\"notificationToken\":\"token-2\"") && r.body.contains(device)));
        assertTrue(cards.stored.get("DEVICE").toString().contains("token-2"));
    }

    @Test
    public void aNewPushTokenIsRegisteredWithTheCardServerWhilePushIsOff() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-11");
        UserCredentialsHolder.getInstance().setUser("32", "erin");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        SdkModuleStore.INSTANCE.lifeCycleModuleOnPostLoginTransition();
        await(() -> cards.requests.stream().anyMatch(r -> r.path.equals("/REGISTER_DEVICE")));

        Robolectric.buildService(PushMessagingService.class).create().get().onNewToken("token-3");
        await(() -> cards.requests.stream().anyMatch(r -> r.path.equals("/REGISTER_DEVICE")
                && r.body.contains("\"notificationToken\":\"token-3\"")));
    }
}
