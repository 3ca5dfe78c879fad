package com.q2.app.modules.pridalia_zelle_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.pridalia.dps.mobile.sdk.R;
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment;
import com.q2.app.core.ui.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubs.HostServer;

/**
 * The zelle module as the host starts it: the vendor's SSO content from the host opens the
 * module's screen, which shows the vendor's page in the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class ZelleModuleTest {
    private HostServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void openMainScreen() throws Exception {
        stubs.AndroidKeyStoreStandIn.install(); // the device's Keystore, which the JVM lacks
        server = new HostServer(HostServer.PORT);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void closeMainScreen() {
        main.pause().stop().destroy();
        server.stop();
    }

    /**
     * Opens the module for the vendor as the page does, through the "modules" extension, and
     * returns the screen that the module asks the host to open.
     */
    public static Intent startModule(MainActivity activity, int vendorId) throws Exception {
        String message = new JSONObject().put("identifier", "pridalia_zelle_sdk")
                .put("data", new JSONObject().put("vendorId", vendorId).toString()).toString();
        activity.getExtensions().stream().filter(e -> e.getName().equals("modules")).findFirst().orElseThrow()
                .sendMessage(message, "window.reply(data);");
        ShadowActivity shadow = shadowOf(activity);
        long end = System.currentTimeMillis() + 10000;
        ShadowActivity.IntentForResult started = null;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            started = shadow.getNextStartedActivityForResult();
        }
        assertNotNull("the module opened no screen", started);
        assertEquals(5, started.requestCode);
        return started.intent;
    }

    @Test
    public void moduleOpensTheVendorPageInTheBridge() throws Exception {
        Intent screen = startModule(main.get(), 7);
        assertEquals(PridaliaZelleSDKActivity.class.getName(), screen.getComponent().getClassName());
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/mobilews/sso/vendor/7")));

        // The user lets the bridge load its page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        PridaliaZelleSDKActivity zelle = Robolectric.buildActivity(PridaliaZelleSDKActivity.class, screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BridgeFragment bridge = (BridgeFragment) zelle.getSupportFragmentManager().findFragmentById(R.id.pridalia_sdk_webview);
        WebView page = bridge.requireView().findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.matches("http://localhost:8765/zelle/\\d+/\\d+"));

        // Leaving the screen answers the page's call.
        zelle.finish();
        shadowOf(main.get()).receiveResult(screen, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        String reply = shadowOf(main.get().getWebView()).getLastEvaluatedJavascript();
        assertTrue(reply, reply.contains("executed"));
    }
}
