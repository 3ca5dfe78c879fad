package com.pridalia.dps.mobile.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.contacts.WebBridge;

import com.pridalia.dps.mobile.sdk.R;
import com.pridalia.dps.mobile.sdk.activity.ContactDetailActivity;
import com.pridalia.dps.mobile.sdk.activity.ScanQRActivity;
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.modules.pridalia_zelle_sdk.PridaliaZelleSDKActivity;
import com.q2.app.modules.pridalia_zelle_sdk.ZelleModuleTest;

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
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.HostServer;

/**
 * Calls the bridge's JavaScript API as the vendor page does, on the bridge that the zelle module
 * opens, and reads what the page is sent back.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeCallsTest {
    private HostServer server;
    private ActivityController<MainActivity> main;
    private PridaliaZelleSDKActivity zelle;
    private BridgeFragment bridge;
    private WebView page;
    private WebBridge api;
    private Application app;

    @Before
    public void openTheBridge() throws Exception {
        server = new HostServer(HostServer.PORT);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent screen = ZelleModuleTest.startModule(main.get(), 3);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("");
        zelle = Robolectric.buildActivity(PridaliaZelleSDKActivity.class, screen).setup().get();
        idle();
        bridge = (BridgeFragment) zelle.getSupportFragmentManager().findFragmentById(R.id.pridalia_sdk_webview);
        page = bridge.requireView().findViewById(R.id.webView);
        api = (WebBridge) shadowOf(page).getJavascriptInterface("");
    }

    @After
    public void close() {
        main.pause().stop().destroy();
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** What the page is sent, one script per task of the main thread, as the tasks come due. */
    private List<String> replies() {
        List<String> scripts = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 50 && looper.getNextScheduledTaskTime().toMillis() != 0; i++) {
            looper.runOneTask();
            String script = shadowOf(page).getLastEvaluatedJavascript();
            if (script != null && (scripts.isEmpty() || !scripts.get(scripts.size() - 1).equals(script))) scripts.add(script);
        }
        return scripts;
    }

    private String reply() {
        idle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    @Test
    public void deviceInfoAnswersWithTheDevice() throws Exception {
        api.getDeviceInfo();
        assertTrue(reply().contains("\"sdkInt\":35"));
    }

    @Test
    public void scannedQrCodeReachesThePage() {
        // Without the camera the page's call asks for it first.
        api.scanQRCode();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(zelle).getNextStartedActivityForResult());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        api.scanQRCode();
        ShadowActivity.IntentForResult scan = shadowOf(zelle).getNextStartedActivityForResult();
        assertEquals(ScanQRActivity.class.getName(), scan.intent.getComponent().getClassName());
        ScanQRActivity scanner = Robolectric.buildActivity(ScanQRActivity.class, scan.intent).setup().get();
        scanner.findViewById(R.id.btn_cancel).performClick();
        assertTrue(scanner.isFinishing());
        shadowOf(zelle).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("", "pay:ann@example.com"));
        assertTrue(replies().contains("{\"\":\"pay:ann@example.com\"}"));
    }

    @Test
    public void locationFixReachesThePage() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        api.getLocation();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(40.5);
        fix.setLongitude(-74.25);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        assertTrue(reply().contains("-74.25"));
    }

    @Test
    public void sharedTextGoesToTheChooser() {
        api.shareText("Lunch was 12 dollars", null);
        Intent chooser = shadowOf(zelle).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Lunch was 12 dollars", share.getStringExtra(""));
    }

    @Test
    public void contactsAnswerWithTheDeviceContactsAndThePickedOne() throws Exception {
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        api.getContacts();
        idle();
        assertTrue(shadowOf(zelle).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.READ_CONTACTS));

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        api.getContacts();
        String contacts = reply();
        assertTrue(contacts, contacts.contains("\"name\":\"Ann Lee\"") && contacts.contains("555-0100") && contacts.contains("ann@example.com"));

        api.getOneContact();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(zelle).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri ann = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1");
        shadowOf(zelle).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(ann));
        ShadowActivity.IntentForResult detail = shadowOf(zelle).getNextStartedActivityForResult();
        assertEquals(ContactDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(ann, detail.intent.getData());
        ContactDetailActivity details = Robolectric.buildActivity(ContactDetailActivity.class).setup().get();
        details.findViewById(R.id.back_press).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(details).getResultCode());
        shadowOf(zelle).receiveResult(detail.intent, Activity.RESULT_OK, new Intent().putExtra("", "555-0100"));
        assertTrue(reply().contains("\"contact\":\"555-0100\""));
    }

    @Test
    public void photoCallsOpenThePickerOrAskForTheCamera() {
        api.selectFromPhotos(20, 10);
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(zelle).getNextStartedActivityForResult().intent.getAction());

        api.takePhoto(20, 10);
        idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(zelle).getNextStartedActivityForResult());
    }

    @Test
    public void sessionTimeoutDialogClosesTheBridge() {
        api.sessionTimeout();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(zelle.getSupportFragmentManager().findFragmentById(R.id.pridalia_sdk_webview));
    }

    @Test
    public void aDispatchBridgeOpensAtTheBottomOfTheScreen() {
        BridgeFragment dispatch = new BridgeFragment(zelle, bridge.getConfig(), true);
        dispatch.show(zelle.getSupportFragmentManager(), "dispatch");
        idle();
        WindowManager.LayoutParams window = dispatch.requireDialog().getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, window.gravity);
        assertEquals((int) (zelle.getResources().getDisplayMetrics().heightPixels * 0.8), window.height);
    }

    /** The device's contacts: one person with a phone number and an e-mail address. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                cursor.addRow(new Object[]{"1", "Ann Lee"});
            } else if ("1".equals(args[0])) {
                cursor.addRow(new Object[]{uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) ? "555-0100" : "ann@example.com"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
