package com.q2.app.modules.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import stubs.AndroidKeyStoreStandIn;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.app.ws.ServiceBuilder;
import com.q2.push.enrollmentprompt.PushEnrollmentActivity;
import com.q2.push.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubs.HostServer;

/**
 * The push enrollment prompt, opened as the host opens the "pushEnrollment" module, enrolls the
 * device at the host.
 */
@RunWith(RobolectricTestRunner.class)
public class PushEnrollmentTest {
    private HostServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void logOn() throws Exception {
        PushSingletons.reset();
        server = new HostServer(HostServer.PORT);
        AndroidKeyStoreStandIn.install();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        UserCredentialsHolder.getInstance().setUser("42", "alice");
        server.sessions.put("token-alice", "42");
        ServiceBuilder.setQ2Token("token-alice");
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() throws Exception {
        main.pause().stop().destroy();
        server.stop();
        PushSingletons.reset();
    }

    /** Idles the main looper until the condition holds, and fails when it doesn't within 10 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void allowEnrollsTheDeviceAtTheHost() throws Exception {
        SdkModuleStore.INSTANCE.getUIModule("pushEnrollment").start(main.get(), null, 0);
        Intent prompt = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PushEnrollmentActivity.class.getName(), prompt.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PushEnrollmentActivity activity = Robolectric.buildActivity(PushEnrollmentActivity.class, prompt).setup().get();
        activity.findViewById(R.id.push_enrollment_allow_button).performClick();
        await(activity::isFinishing);

        HostServer.Request created = server.requests.stream()
                .filter(r -> r.method.equals("POST") && r.path.equals("/mobilews/push")).findFirst().orElseThrow();
        JsonObject body = JsonParser.parseString(created.body).getAsJsonObject();
        assertEquals("device-7", body.get("deviceString").getAsString());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, result.getIntExtra("com.q2.module_interfaces.push.success_status", -1));
        assertEquals(body.get("gcmToken").getAsString(), result.getStringExtra("com.q2.module_interfaces.push.fcm_token"));
    }

    private void postLoginTransition(MainActivity screen) {
        screen.getExtensions().stream().filter(e -> e.getName().equals("util.throwEvent")).findFirst().orElseThrow()
                .sendMessage("{\"eventName\":\"PostLoginTransition\",\"data\":\"{}\"}", "window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDeclinedPromptIsNotShownAgainAndPushIsSyncedInstead() throws Exception {
        postLoginTransition(main.get());
        Intent prompt = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PushEnrollmentActivity.class.getName(), prompt.getComponent().getClassName());
        PushEnrollmentActivity activity = Robolectric.buildActivity(PushEnrollmentActivity.class, prompt).setup().get();
        activity.findViewById(R.id.push_enrollment_deny_button).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);

        ActivityController<MainActivity> nextSession = Robolectric.buildActivity(MainActivity.class).setup();
        long lookups = server.requests.stream().filter(r -> r.method.equals("GET") && r.path.equals("/mobilews/push/device-7")).count();
        postLoginTransition(nextSession.get());
        await(() -> server.requests.stream().filter(r -> r.method.equals("GET") && r.path.equals("/mobilews/push/device-7")).count() > lookups);
        assertNull(shadowOf(nextSession.get()).getNextStartedActivity());
        nextSession.pause().stop().destroy();
    }

    @Test
    public void aRefusedPermissionLeadsToTheSettingsAndEnrollmentFollowsOnReturn() throws Exception {
        SdkModuleStore.INSTANCE.getUIModule("pushEnrollment").start(main.get(), null, 0);
        ActivityController<PushEnrollmentActivity> prompt =
                Robolectric.buildActivity(PushEnrollmentActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        PushEnrollmentActivity activity = prompt.get();
        activity.findViewById(R.id.push_enrollment_allow_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.push_enrollment_allow_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment settings = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SETTINGS_DIALOG");
        ((android.app.AlertDialog) settings.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(server.requests.stream().noneMatch(r -> r.path.startsWith("/mobilews/push")));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prompt.pause().resume();
        await(activity::isFinishing);
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("com.q2.module_interfaces.push.success_status", -1));
    }
}
