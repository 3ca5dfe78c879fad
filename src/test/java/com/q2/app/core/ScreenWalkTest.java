package com.q2.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.q2.app.core.mrdc.camera2.Camera2Activity;
import com.q2.app.core.qr_code.QrCaptureActivity;
import com.q2.app.core.ui.LauncherActivity;
import com.q2.app.core.ui.MainActivity;
import com.q2.push.enrollmentprompt.PushEnrollmentActivity;
import com.q2.push.enrollmentprompt.PushEnrollmentLearnMoreActivity;
import com.q2.push.pushsettings.PushSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.HostServer;

/**
 * Walks from the start on a phone of 360 by 740 dp, by touch: the page's menu, alert, camera and
 * QR calls and its push prompt and settings modules, then each screen's controls. Every shown control or text must have a
 * size, lie on the screen (or in something that scrolls) and take the touch at its centre. Each
 * screen's views are printed with their place and size, and its picture goes to target/walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    private HostServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = new HostServer(HostServer.PORT);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        main = controller.get();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void eachWayInFromTheStartIsUsableByTouch() throws Exception {
        View content = main.findViewById(R.id.container);
        assertEquals(360, content.getWidth());
        assertEquals(740, content.getHeight());

        page("menu", "{\"action\":\"ADD\",\"drawerItems\":[{\"title\":\"Accounts\",\"route\":\"accounts\",\"nodeId\":3,\"parentNodeId\":1}]}");
        page("menu", "{\"action\":\"OPEN\",\"drawerItems\":[]}");
        frames(main.getWindow().getDecorView());
        ListView drawer = (ListView) ((ViewGroup) content.getParent()).getChildAt(1);
        tap(usable("drawer", main.getWindow().getDecorView()), drawer.getChildAt(0));
        assertTrue(lastReply().contains("\\\"nodeId\\\": 3"));

        page("alert", "Your session ends soon");
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(usable("alert", alert.getWindow().getDecorView()), alert.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(alert.isShowing());

        page("camera", "{\"oneAndDone\":true,\"frontMode\":true,\"overlayTextFront\":\"Front of check\","
                + "\"captureButtonTextFront\":\"Capture\",\"cancelButtonText\":\"Cancel\"}");
        Activity camera = open(Camera2Activity.class);
        tap(usable("camera", camera.getWindow().getDecorView()), camera.findViewById(R.id.cancelButton));
        assertTrue(camera.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        page("qrcode", "Scan the code on your screen");
        Activity scanner = open(QrCaptureActivity.class);
        tap(usable("qrcode", scanner.getWindow().getDecorView()), scanner.findViewById(R.id.qr_cancel_button));
        assertTrue(scanner.isFinishing());

        page("modules", "{\"identifier\":\"pushEnrollment\",\"data\":\"{}\"}");
        Activity prompt = open(PushEnrollmentActivity.class);
        tap(usable("push enrollment", prompt.getWindow().getDecorView()), prompt.findViewById(R.id.push_enrollment_learn_more_text));
        Intent more = shadowOf(prompt).getNextStartedActivity();
        assertEquals(PushEnrollmentLearnMoreActivity.class.getName(), more.getComponent().getClassName());
        Activity learnMore = Robolectric.buildActivity(PushEnrollmentLearnMoreActivity.class, more).setup().get();
        usable("learn more", learnMore.getWindow().getDecorView());
        tap(prompt.getWindow().getDecorView(), prompt.findViewById(R.id.push_enrollment_deny_button));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(usable("not now", confirm.getWindow().getDecorView()), confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(confirm.isShowing());

        page("modules", "{\"identifier\":\"pushSettings\",\"data\":\"{}\"}");
        Activity settings = open(PushSettingsActivity.class);
        tap(usable("push settings", settings.getWindow().getDecorView()), settings.findViewById(R.id.push_settings_enable_switch));
        assertEquals(PushEnrollmentActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    private void page(String extension, String message) {
        main.getExtensions().stream().filter(e -> e.getName().equals(extension)).findFirst().orElseThrow().sendMessage(message, "window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastReply() {
        return shadowOf((WebView) MainActivity.webFrag.getView()).getLastEvaluatedJavascript();
    }

    private <T extends Activity> T open(Class<T> screen) {
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(main).getNextStartedActivityForResult().intent;
        }
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Draws a second of frames, which moves what slides, as the screen's frames would. */
    private static void frames(View window) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    /** Touches the view at its centre through its window, as a finger would. */
    private static void tap(View window, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Prints the window's views and saves its picture; fails on a shown control or text that is 0 px or off the screen. */
    private static View usable(String name, View window) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + name);
        check(window, new Rect(0, 0, window.getWidth(), window.getHeight()), false, "");
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        new File("target/walk").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/walk/" + name.replace(' ', '-') + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return window;
    }

    private static void check(View view, Rect window, boolean scrolls, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + text);
        boolean control = view.isClickable() || (view instanceof TextView && ((TextView) view).getText().length() > 0);
        if (control && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            String what = view.getClass().getSimpleName() + text;
            assertTrue(what + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(what + " is off the screen", scrolls || window.contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())));
        }
        if (view instanceof ViewGroup) {
            boolean inner = scrolls || view instanceof ScrollView || view instanceof AbsListView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), window, inner, indent + "  ");
            }
        }
    }
}
