package com.q2.app.modules.push;

import static com.q2.app.modules.push.PushEnrollmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.app.q2.modules.push.q2_push_service.firebase.PushMessagingService;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonParser;
import com.q2.app.core.modules.MobModuleStore;
import com.q2.app.core.modules.ModuleTypes;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.login.UserCredentialsHolder;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.AndroidKeyStoreStandIn;
import stubs.HostServer;

/**
 * How the push service keeps the device and the host's target in step once the device is enrolled.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSyncTest {
    private HostServer server;
    private PushModule push;
    private ActivityController<MainActivity> main;

    @Before
    public void enroll() throws Exception {
        PushSingletons.reset();
        server = new HostServer(HostServer.PORT);
        AndroidKeyStoreStandIn.install();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-10");
        server.sessions.put("token-dave", "31");
        ServiceBuilder.setQ2Token("token-dave");
        UserCredentialsHolder.getInstance().setUser("31", "dave");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        push = MobModuleStore.getInstance().getModuleByType(PushModule.class, ModuleTypes.PUSH);
        AtomicBoolean enrolled = new AtomicBoolean();
        push.enroll("Phone", true, true, false, (status, token, nickname, error, fullError) -> enrolled.set(status == 0));
        await(enrolled::get);
    }

    @After
    public void stop() throws Exception {
        main.pause().stop().destroy();
        server.stop();
        PushSingletons.reset();
    }

    private long writes() {
        return server.requests.stream().filter(r -> r.path.startsWith("/mobilews/push") && !r.method.equals("GET")).count();
    }

    @Test
    public void aChangeMadeAtTheHostAfterTheLastSyncWinsOnTheDevice() throws Exception {
        Thread.sleep(5);
        HttpURLConnection web = (HttpURLConnection) new URL("http://127.0.0.1:" + HostServer.PORT + "/mobilews/push/device-10").openConnection();
        web.setRequestMethod("PUT");
        web.setRequestProperty("q2token", "token-dave");
        web.setDoOutput(true);
        try (OutputStream out = web.getOutputStream()) {
            out.write("{\"enabled\":false,\"nickName\":\"Dave's phone\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, web.getResponseCode());
        long writesBefore = writes();
        long gets = server.requests.stream().filter(r -> r.method.equals("GET")).count();

        push.syncPush();
        await(() -> server.requests.stream().filter(r -> r.method.equals("GET")).count() > gets);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(push.pushIsEnabled());
        assertEquals("Dave's phone", push.getDeviceNickname());
        assertEquals(writesBefore, writes());
    }

    @Test
    public void anotherUsersRegistrationIsLeftAloneWhilePushIsOn() throws Exception {
        UserCredentialsHolder.getInstance().setUser("32", "erin");
        long requests = server.requests.size();
        push.syncPush();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, server.requests.size());
        assertTrue(push.pushIsEnabled());
    }

    @Test
    public void aNewTokenGoesToTheHostAndIsKept() throws Exception {
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        service.onNewToken("token-2");
        await(() -> server.requests.stream().anyMatch(r -> r.method.equals("PUT")));
        HostServer.Request update = server.requests.stream().filter(r -> r.method.equals("PUT")).reduce((a, b) -> b).orElseThrow();
        assertEquals("token-2", JsonParser.parseString(update.body).getAsJsonObject().get("gcmToken").getAsString());
        assertEquals("token-2", push.getFCMToken());
    }

    @Test
    public void aNewTokenIsKeptWhenTheHostRefusesIt() throws Exception {
        ServiceBuilder.setQ2Token("token-gone");
        Robolectric.buildService(PushMessagingService.class).create().get().onNewToken("token-3");
        await(() -> server.requests.stream().anyMatch(r -> r.method.equals("PUT") && r.body.contains("token-3")));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-3", push.getFCMToken());
    }
}
