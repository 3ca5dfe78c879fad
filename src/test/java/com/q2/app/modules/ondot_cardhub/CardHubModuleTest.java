package com.q2.app.modules.ondot_cardhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.q2.sdk_interfaces.LifecycleModule;
import com.q2.sdk_interfaces.PushReceiverModule;

import com.beltera.mcs.sdk.CardAppSDKTest;
import com.q2.app.core.ui.LauncherActivity;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.q2_modules.SdkModuleStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.CardServer;
import stubs.HostServer;

@RunWith(RobolectricTestRunner.class)
public class CardHubModuleTest {
    private HostServer host;
    private CardServer cards;

    @Before
    public void start() throws Exception {
        stubs.AndroidKeyStoreStandIn.install(); // the device's Keystore, which the JVM lacks
        host = new HostServer(HostServer.PORT);
        cards = new CardServer(CardServer.PORT);
    }

    @After
    public void stop() {
        host.stop();
        cards.stop();
    }

    @Test
    public void postLoginInitializesTheSdkAndTheModuleLaunchesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        UserCredentialsHolder.getInstance().setUser("u1", "SUB1");
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "android-1");

        // the host's post-login event: the module reads its form and initializes the card SDK
        SdkModuleStore.INSTANCE.lifeCycleModuleOnPostLoginTransition();
        CardAppSDKTest.await(() -> cards.requests.stream().anyMatch(r -> r.path.equals("/REGISTER_DEVICE")));
        assertTrue(EntryPoint.Companion.getIS_CARD_APP_INIT());
        assertTrue(host.requests.stream().anyMatch(r -> r.path.equals("/mobilews/form/CardHubSSO")
                && r.body.contains("getAllConfiguration")));

        // the "modules" call: the module gets the user's SSO payload and launches the card app
        SdkModuleStore.INSTANCE.getUIModule("ondotCardhub").start(MainActivity.getInstance(), null, 5);
        CardAppSDKTest.await(() -> cards.requests.stream().anyMatch(r -> r.path.equals("/SSO_REQUEST")));
        CardServer.Request login = cards.requests.stream().filter(r -> r.path.equals("/SSO_REQUEST")).findFirst().orElseThrow();
        assertTrue(login.body, login.body.contains("sso-SUB1-") && login.body.contains("card-fi-token"));
        Intent landing = null;
        for (long end = System.currentTimeMillis() + 5000; landing == null && System.currentTimeMillis() < end; ) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith("LandingPageActivity")) landing = next;
            }
        }
        assertEquals("com.beltera.mcs.views.LandingPageActivity", landing.getComponent().getClassName());

        // a card notification while the app is in front: the SDK asks in a dialog, and its first
        // button opens the card app
        RemoteMessage message = new RemoteMessage.Builder("cards@fcm").setData(
                Map.of("sender", "Ondot", "title", "Transaction declined", "body", "Was it you?")).build();
        PushReceiverModule module = SdkModuleStore.INSTANCE.getPushReceiverModuleList().stream()
                .filter(m -> m instanceof EntryPoint).findFirst().orElseThrow();
        assertTrue(module.willConsumeNotification(app, message));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Was it you?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("com.beltera.mcs.views.LandingPageActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        main.pause().stop().destroy();

        // with the app gone, the notification goes to the tray; its tap brings the host back with
        // the notification's data, and the module launches the card app for it
        assertTrue(module.willConsumeNotification(app, message));
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        EntryPoint.Companion.setIS_UXX_USER_AUTHENTICATED(true);
        long logins = cards.requests.stream().filter(r -> r.path.equals("/SSO_REQUEST")).count();
        assertTrue(((LifecycleModule) module).willHandleNewIntent(tap));
        CardAppSDKTest.await(() -> cards.requests.stream().filter(r -> r.path.equals("/SSO_REQUEST")).count() > logins);
    }
}
