package com.q2.app.modules.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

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

/**
 * The page's "contacts" call: once contacts may be read, the picked contact's name, phone numbers
 * and email addresses go back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsExtensionTest {
    private HostServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void open() throws Exception {
        server = new HostServer(HostServer.PORT);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        main.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void thePickedContactGoesBackToThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        main.get().getExtensions().stream().filter(e -> e.getName().equals("contacts")).findFirst().orElseThrow()
                .sendMessage("", "window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        shadowOf(main.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/5")));
        shadowOf(Looper.getMainLooper()).idle();
        String reply = shadowOf((WebView) MainActivity.webFrag.getView()).getLastEvaluatedJavascript();
        assertTrue(reply, reply.contains("\\\"name\\\":\\\"Ann Lee\\\"") && reply.contains("\\\"phone\\\":[\\\"555-0100\\\"]")
                && reply.contains("\\\"email\\\":[\\\"ann@example.com\\\"]"));
    }

    @Test
    public void eachPhoneNumberGoesBackOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        main.get().getExtensions().stream().filter(e -> e.getName().equals("contacts")).findFirst().orElseThrow()
                .sendMessage("", "window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        shadowOf(main.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/6")));
        shadowOf(Looper.getMainLooper()).idle();
        String reply = shadowOf((WebView) MainActivity.webFrag.getView()).getLastEvaluatedJavascript();
        assertTrue(reply, reply.contains("\\\"phone\\\":[\\\"555-0101\\\"]"));
    }

    /**
     * The device's contacts: Ann Lee (id 5) with a phone number, its type, and an email address;
     * Bo Ray (id 6) with a phone number and its normalized form.
     */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String path = uri.getPath();
            if (path.equals("/contacts/5")) {
                MatrixCursor contact = new MatrixCursor(new String[] {"_id", "display_name", "has_phone_number"});
                contact.addRow(new Object[] {"5", "Ann Lee", 1});
                return contact;
            }
            if (path.equals("/contacts/6")) {
                MatrixCursor contact = new MatrixCursor(new String[] {"_id", "display_name", "has_phone_number"});
                contact.addRow(new Object[] {"6", "Bo Ray", 1});
                return contact;
            }
            MatrixCursor data = new MatrixCursor(new String[] {"contact_id", "data1", "data2", "data3", "data4", "data5"});
            if ("5".equals(selectionArgs[0]) && path.equals("/data/phones")) {
                data.addRow(new Object[] {"5", "555-0100", "2", null, null, null});
            } else if ("5".equals(selectionArgs[0]) && path.equals("/data/emails")) {
                data.addRow(new Object[] {"5", "ann@example.com", "1", null, null, null});
            } else if ("6".equals(selectionArgs[0]) && path.equals("/data/phones")) {
                data.addRow(new Object[] {"6", "555-0101", "2", null, "+15550101", null});
            }
            return data;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }
}
