package com.q2.app.modules.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.ws.ServiceBuilder;
import com.q2.module_interfaces.WebViewExtension;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.AndroidKeyStoreStandIn;
import stubs.HostServer;

/**
 * The push service as the page reaches it through "pushV2": enroll registers the device's target
 * at the host with the chosen alerts, unenroll turns it off there.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private HostServer server;
    private ActivityController<MainActivity> main;
    private WebView page;

    @Before
    public void logOn() throws Exception {
        PushSingletons.reset();
        server = new HostServer(HostServer.PORT);
        AndroidKeyStoreStandIn.install();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        UserCredentialsHolder.getInstance().setUser("77", "carol");
        server.sessions.put("token-carol", "77");
        ServiceBuilder.setQ2Token("token-carol");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        page = (WebView) MainActivity.webFrag.getView();
    }

    @After
    public void stop() throws Exception {
        main.pause().stop().destroy();
        server.stop();
        PushSingletons.reset();
    }

    private WebViewExtension pushV2() {
        return main.get().getExtensions().stream().filter(e -> e.getName().equals("pushV2")).findFirst().orElseThrow();
    }

    /** Sends the call and waits for the push service's reply, which follows the host's answer. */
    private void callAndAwaitHost(String message) throws InterruptedException {
        page.evaluateJavascript("", null);
        pushV2().sendMessage(message, "window.reply(data);");
        long end = System.currentTimeMillis() + 10000;
        while (!shadowOf(page).getLastEvaluatedJavascript().contains("window.reply(data);")
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String enrollment() {
        pushV2().sendMessage("{\"action\":\"getEnrollment\"}", "window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    private JsonObject target() {
        HostServer.Request last = server.requests.stream().filter(r -> r.path.startsWith("/mobilews/push") && !r.method.equals("GET"))
                .reduce((a, b) -> b).orElseThrow();
        return JsonParser.parseString(last.body.isEmpty() ? "{}" : last.body).getAsJsonObject();
    }

    @Test
    public void enrollRegistersTheTargetAndUnenrollTurnsItOff() throws Exception {
        callAndAwaitHost("{\"action\":\"enroll\",\"data\":\"{\\\"nickname\\\":\\\"Phone\\\",\\\"useForAccountAlerts\\\":true,"
                + "\\\"useForSecurityAlerts\\\":false,\\\"useForSacAlerts\\\":false}\"}");
        JsonObject created = target();
        assertEquals("device-9", created.get("deviceString").getAsString());
        assertEquals("Phone", created.get("nickName").getAsString());
        assertTrue(created.get("useForAlerts").getAsBoolean());
        assertFalse(created.get("useForSecAlerts").getAsBoolean());
        String enrolled = enrollment();
        assertTrue(enrolled, enrolled.contains("\\\"enabled\\\":true") && enrolled.contains("\\\"useForAlerts\\\":true"));

        callAndAwaitHost("{\"action\":\"unenroll\"}");
        assertFalse(target().get("enabled").getAsBoolean());
        assertTrue(enrollment().contains("\\\"enabled\\\":false"));
    }

    @Test
    public void enrollWithoutDataRegistersTheTargetWithTheDefaultAlerts() throws Exception {
        callAndAwaitHost("{\"action\":\"enroll\"}");
        JsonObject created = target();
        assertEquals("device-9", created.get("deviceString").getAsString());
        assertTrue(created.get("useForAlerts").getAsBoolean());
        assertTrue(created.get("useForSecAlerts").getAsBoolean());
        assertTrue(enrollment().contains("\\\"enabled\\\":true"));
    }
}
