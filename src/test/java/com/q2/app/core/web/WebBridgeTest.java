package com.q2.app.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.q2.app.core.ui.MainActivity;
import com.q2.module_interfaces.WebViewExtension;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Calls the extensions as the page does, through the JavaScript interface named after each.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private WebView page;

    @Before
    public void openMainScreen() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        page = (WebView) MainActivity.webFrag.getView();
    }

    @After
    public void closeMainScreen() {
        controller.pause().stop().destroy();
    }

    private WebViewExtension extension(String name) {
        return main.getExtensions().stream().filter(e -> e.getName().equals(name)).findFirst().orElseThrow();
    }

    private String call(String name, String message) {
        extension(name).sendMessage(message, "window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    @Test
    public void cameraOpensTheCaptureScreenAndRepliesWithItsImages() {
        call("camera", "{\"oneAndDone\":true,\"frontMode\":true,\"overlayTextFront\":\"Front\"}");
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals("com.q2.app.core.mrdc.camera2.Camera2Activity", capture.getComponent().getClassName());
        assertTrue(capture.getBooleanExtra("oneAndDone", false));
        Robolectric.buildActivity(com.q2.app.core.mrdc.camera2.Camera2Activity.class, capture).setup();

        CameraExtension.storage[0] = null;
        MainActivity.webFrag.onActivityResult(22, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\\\"success\\\": false"));
    }

    @Test
    public void enrollmentEchoesTheMessage() {
        assertTrue(call("enrollment", "hello"), call("enrollment", "hello").contains("\\\"result\\\":\\\"hello\\\""));
    }

    @Test
    public void settingsAnswersAKeyAndTheWholeSet() {
        assertTrue(call("settings", "{\"key\":\"containerVersion\"}").contains("1.0.0 (1)"));
        assertTrue(call("settings", "{}").contains("targetURLBase"));
        assertTrue(call("settings", "{\"key\":\"missing\"}").contains("var data=\"\""));
    }

    @Test
    public void shareOpensAChooserOrRefusesEmptyText() {
        assertTrue(call("share", "{\"text\":\"\",\"title\":\"\"}").contains("-3"));
        assertTrue(call("share", "{\"text\":\"my text\",\"title\":\"\"}").contains("\\\"0\\\""));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("my text", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void alertShowsTheMessage() {
        call("alert", "Your session ends soon");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void pdfOpenDownloadsARelativeLinkFromTheHost() {
        call("pdfopen", "./statements/2024.pdf");
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        android.database.Cursor cursor = downloads.query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        assertEquals("http://localhost:8765/statements/2024.pdf", cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void openSubAppOffersTheStoreForAMissingApp() {
        call("util.openSubApp", "{\"androidPackage\":\"com.example.other\",\"errMsgTitle\":\"Get the app\",\"errMsgText\":\"Install it?\",\"redirectToAppStore\":true}");
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.other", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void mobileBrowserOpensAnAbsoluteUrl() {
        ((MobileBrowserExtension) extension("mobileBrowser")).launchMobileBrowser("https://example.com/help");
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/help", view.getDataString());
    }
}
