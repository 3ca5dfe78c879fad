package com.q2.app.modules.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;

import com.app.q2.modules.push.q2_push_service.Q2PushService;
import com.google.firebase.provider.FirebaseInitProvider;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.ws.ServiceBuilder;
import com.q2.push.R;
import com.q2.push.enrollmentprompt.PushEnrollmentActivity;
import com.q2.push.pushsettings.PushSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.AndroidKeyStoreStandIn;
import stubs.HostServer;

/**
 * The push settings screen, which the page opens as the "pushSettings" module: turning push on while the device
 * blocks notifications asks to open the system settings; turning it off turns it off at the host; the alerts
 * link hands its route back.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {
    private HostServer server;
    private ActivityController<MainActivity> main;
    private PushSettingsActivity settings;

    @Before
    public void open() throws Exception {
        PushSingletons.reset();
        server = new HostServer(HostServer.PORT);
        AndroidKeyStoreStandIn.install();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-8");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().getExtensions().stream().filter(e -> e.getName().equals("modules")).findFirst().orElseThrow()
                .sendMessage("{\"identifier\":\"pushSettings\",\"data\":\"{}\"}", "window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        settings = Robolectric.buildActivity(PushSettingsActivity.class, intent).setup().get();
    }

    @After
    public void stop() throws Exception {
        main.pause().stop().destroy();
        server.stop();
        PushSingletons.reset();
    }

    @Test
    public void turningPushOnWhileTheDeviceBlocksNotificationsOffersTheSystemSettings() {
        NotificationManager notifications = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        SwitchCompat toggle = settings.findViewById(R.id.push_settings_enable_switch);
        assertFalse(toggle.isChecked());

        toggle.setPressed(true);
        toggle.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(toggle.isChecked());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void theAlertsLinkHandsItsRouteBack() {
        settings.findViewById(R.id.push_settings_security_alerts_link_container).performClick();
        assertTrue(settings.isFinishing());
        assertEquals("settings/alerts", shadowOf(settings).getResultIntent().getStringExtra("com.q2.module_interfaces.push.route_transition"));
    }

    @Test
    public void turningPushOffDisablesItAtTheHost() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        UserCredentialsHolder.getInstance().setUser("8", "dan");
        server.sessions.put("token-dan", "8");
        ServiceBuilder.setQ2Token("token-dan");
        main.get().getExtensions().stream().filter(e -> e.getName().equals("pushV2")).findFirst().orElseThrow()
                .sendMessage("{\"action\":\"enroll\",\"data\":\"{\\\"nickname\\\":\\\"Phone\\\"}\"}", "window.reply(data);");
        PushEnrollmentTest.await(() -> Q2PushService.getInstance(null).pushIsEnabled());
        settings = Robolectric.buildActivity(PushSettingsActivity.class, settings.getIntent()).setup().get();
        SwitchCompat toggle = settings.findViewById(R.id.push_settings_enable_switch);
        assertTrue(toggle.isChecked());

        WebView page = (WebView) MainActivity.webFrag.getView();
        page.evaluateJavascript("", null);
        toggle.setPressed(true);
        toggle.setChecked(false);
        // the host's answer reaches the screen, then has the page refresh its sign-in targets
        PushEnrollmentTest.await(() -> "uuxIntegrationController.refreshMfaTargetsModel();".equals(shadowOf(page).getLastEvaluatedJavascript()));
        assertFalse(Q2PushService.getInstance(null).pushIsEnabled());
        assertTrue(server.requests.stream().anyMatch(r -> r.method.equals("PUT") && r.body.contains("\"enabled\":false")));
        assertFalse(toggle.isChecked());
    }

    @Test
    public void turningPushOnWhileNotificationsAreAllowedOpensTheEnrollmentPrompt() {
        SwitchCompat toggle = settings.findViewById(R.id.push_settings_enable_switch);
        toggle.setPressed(true);
        toggle.setChecked(true);
        assertEquals(PushEnrollmentActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
