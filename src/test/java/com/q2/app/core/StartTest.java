package com.q2.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.q2.app.core.ui.LauncherActivity;
import com.q2.app.core.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.HostServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private HostServer server;

    @Before
    public void startServer() throws Exception {
        stubs.AndroidKeyStoreStandIn.install(); // the device's Keystore, which the JVM lacks
        server = new HostServer(HostServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherOpensMainScreenOnTheStandIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CoreApplication);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertNotNull(MainActivity.webFrag);
        WebView page = (WebView) MainActivity.webFrag.getView();
        assertEquals("http://localhost:8765/uux.aspx?target=android", shadowOf(page).getLastLoadedUrl());

        long end = System.currentTimeMillis() + 10000;
        while (server.requests.stream().noneMatch(r -> r.path.equals("/uux.aspx")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        HostServer.Request check = server.requests.stream().filter(r -> r.path.equals("/uux.aspx")).findFirst().orElseThrow();
        assertTrue(check.query, check.query.contains("cversion=1.0.0 (1)"));
        while (com.q2.q2_ui_components_v2.theme.repository.ThemeRepository2.Companion.getCurrentTheme() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNotNull("the default theme is applied at the start", com.q2.q2_ui_components_v2.theme.repository.ThemeRepository2.Companion.getCurrentTheme());
        controller.pause().stop().destroy();
    }

    @Test
    public void losingTheNetworkShowsTheNoConnectionNotice() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) controller.get().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        controller.pause().stop().destroy();
    }

    @Test
    public void theHostsSystemNotificationShowsAtTheStart() throws Exception {
        server.systemNotification = "Online banking is down tonight from 1 to 3 am.";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 10000;
        while (!(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(server.systemNotification, ((android.widget.TextView) notice.findViewById(android.R.id.message)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void whatTheLauncherIsOpenedWithReachesTheModules() {
        com.q2.app.q2_modules.SdkModuleStore.INSTANCE.init(java.util.Collections.singletonMap("echo",
                new com.q2.app.q2_modules.SdkModuleConfig("Echo", "echo", true, new com.google.gson.JsonObject(), com.q2.app.core.web.WebBridgeTest.EchoModule.class.getName())));
        com.q2.app.core.web.WebBridgeTest.EchoModule.heard.clear();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("echoData", "notification 7")).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(com.q2.app.core.web.WebBridgeTest.EchoModule.heard.toString(),
                com.q2.app.core.web.WebBridgeTest.EchoModule.heard.contains("intent:notification 7"));
        controller.pause().stop().destroy();
    }
}
