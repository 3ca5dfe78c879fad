package com.q2.app.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import android.app.Activity;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.beltera.mcs.sdk.CardAppSDKTest;
import com.google.gson.JsonObject;
import com.q2.app.core.R;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.login.LoginEvent;
import com.q2.app.core.qr_code.QrCaptureActivity;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.core.web.push_notification.v2.PushNotificationExtensionV2;
import com.q2.app.q2_modules.SdkModuleConfig;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.app.ws.ServiceBuilder;
import com.q2.app.core.events.core.RunJavascriptEvent;
import com.q2.q2_ui_components.theme.Theme;
import com.q2.sdk_interfaces.LifecycleModule;
import com.q2.sdk_interfaces.MethodModule;
import com.q2.sdk_interfaces.SdkUtils;
import com.q2.sdk_interfaces.UIModule;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.q2.app.core.ui.MainActivity;
import com.q2.module_interfaces.WebViewExtension;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import stubs.AndroidKeyStoreStandIn;
import stubs.HostServer;

/**
 * Calls the extensions as the page does, through the JavaScript interface named after each.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private WebView page;

    private HostServer server;

    @Before
    public void openMainScreen() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = new HostServer(HostServer.PORT);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        page = (WebView) MainActivity.webFrag.getView();
    }

    @After
    public void closeMainScreen() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private WebViewExtension extension(String name) {
        return main.getExtensions().stream().filter(e -> e.getName().equals(name)).findFirst().orElseThrow();
    }

    private static void assertReply(String reply, String expected) {
        assertTrue(reply, reply.contains(expected));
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
        Activity camera = Robolectric.buildActivity(com.q2.app.core.mrdc.camera2.Camera2Activity.class, capture).setup().get();
        camera.findViewById(R.id.cancelButton).performClick();
        assertTrue(camera.isFinishing());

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
    public void shareWithoutATitleOpensTheChooser() {
        assertReply(call("share", "{\"text\":\"my text\"}"), "\\\"0\\\"");
        assertEquals("Share", String.valueOf(shadowOf(main).getNextStartedActivity().getCharSequenceExtra(Intent.EXTRA_TITLE)));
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
    public void openSubAppOffersTheStoreWhenThePageLeavesRedirectToAppStoreOut() {
        call("util.openSubApp", "{\"androidPackage\":\"com.example.other\",\"errMsgTitle\":\"Get the app\",\"errMsgText\":\"Install it?\"}");
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    @Test
    public void mobileBrowserOpensAnAbsoluteUrl() {
        ((MobileBrowserExtension) extension("mobileBrowser")).launchMobileBrowser("https://example.com/help");
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/help", view.getDataString());
    }

    /** A module as a settings entry names it: it opens a screen and answers method calls. */
    public static class EchoModule implements UIModule, MethodModule, LifecycleModule {
        public static final List<String> heard = new ArrayList<>();
        public final SdkUtils sdkUtils;

        public EchoModule(SdkUtils sdkUtils) {
            this.sdkUtils = sdkUtils;
        }

        @Override
        public void start(Activity activity, org.json.JSONObject jsonParams, int activityRequestCode) {
            activity.startActivityForResult(new Intent("com.q2.test.ECHO").putExtra("params", jsonParams.toString()), activityRequestCode);
        }

        @Override
        public void stop() {
        }

        public void echo(String data, MethodModule.MethodModuleCallback callback, Context context) {
            callback.returnValue(data);
        }

        @Override public void onPostLoginTransition() { heard.add("postLoginTransition"); }
        @Override public void onUserAuthFailed(String reason) { heard.add("authFailed:" + reason); }
        @Override public void onLogout() { heard.add("logout"); }
        @Override public void onUUXLoaded() { heard.add("uuxLoaded"); }
        @Override public void onUserAuthSuccess() { heard.add("authSuccess"); }
        @Override public void onStart() { }
        @Override public void onResume() { }
        @Override public void onPause() { }
        @Override public void onStop() { }
        @Override public void onCreate() { }
        @Override public void onDestroy() { }
        @Override public boolean willHandleNewIntent(Intent intent) {
            heard.add("intent:" + intent.getStringExtra("echoData"));
            return intent.hasExtra("echoData");
        }
    }

    private void enableEchoModule() {
        EchoModule.heard.clear();
        SdkModuleStore.INSTANCE.init(Collections.singletonMap("echo",
                new SdkModuleConfig("Echo", "echo", true, new JsonObject(), EchoModule.class.getName())));
    }

    @Test
    public void modulesOpensTheModuleAndRepliesWithItsResult() throws Exception {
        enableEchoModule();
        call("modules", "{\"identifier\":\"echo\",\"data\":\"{\\\"vendorId\\\":7}\"}");
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        JSONObject params = new JSONObject(opened.getStringExtra("params"));
        assertEquals("Echo", params.getString("name"));
        assertEquals(7, params.getInt("vendorId"));

        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, new Intent().setData(Uri.parse("{\"deposited\":true}")));
        shadowOf(Looper.getMainLooper()).idle();
        String reply = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(reply, reply.contains("\\\"executed\\\":true") && reply.contains("\\\"deposited\\\":true"));
    }

    @Test
    public void modulesReportsAModuleThatIsNotEnabled() {
        SdkModuleStore.INSTANCE.init(Collections.emptyMap());
        String reply = call("modules", "{\"identifier\":\"rdc\",\"data\":\"{}\"}");
        assertTrue(reply, reply.contains(main.getString(R.string._t_mob_modules_module_not_found)));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void callModuleRunsTheNamedMethodOrNamesTheFault() {
        enableEchoModule();
        ModulesExtension modules = (ModulesExtension) extension("modules");
        modules.callModule("{\"identifier\":\"echo\",\"methodName\":\"echo\",\"data\":\"{\\\"amount\\\":5}\"}", "window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
        assertReply(shadowOf(page).getLastEvaluatedJavascript(), "\\\"response\\\":{\\\"amount\\\":5}");

        modules.callModule("{\"identifier\":\"echo\",\"methodName\":\"missing\",\"data\":\"{}\"}", "window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("methodSignatureUnavailable"));

        modules.callModule("{\"identifier\":\"other\",\"methodName\":\"echo\",\"data\":\"{}\"}", "window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("unableToFindModule"));
    }

    @Test
    public void keychainKeepsThePinCredentialsUntilDeleted() {
        String saved = call("keychain", "{\"action\":\"update\",\"service\":\"4dp\",\"pin\":\"2468\",\"value\":\"{\\\"userid\\\":\\\"jane\\\",\\\"password\\\":\\\"s3cret\\\"}\"}");
        assertTrue(saved, saved.contains("add->SUCCESS"));
        assertReply(call("keychain", "{\"action\":\"exists\",\"service\":\"4dp\"}"), "var data=\"1\"");
        String query = call("keychain", "{\"action\":\"query\",\"service\":\"4dp\",\"pin\":\"2468\"}");
        assertTrue(query, query.contains("jane") && query.contains("s3cret") && query.contains("2468"));
        assertTrue(call("keychain", "{\"action\":\"delete\",\"service\":\"4dp\"}").contains("var data=\"1\""));
        assertTrue(call("keychain", "{\"action\":\"exists\",\"service\":\"4dp\"}").contains("var data=\"0\""));
    }

    @Test
    public void keychainAnswersAPinSaveTheStorageFailsWithTheEmptyReply() throws Exception {
        java.lang.reflect.Field storage = KeychainExtension.class.getDeclaredField("mStorage");
        storage.setAccessible(true);
        storage.set(extension("keychain"), new com.q2.app.core.utils.SecureStorage(main) {
            @Override public void save(String key, String value) { throw new IllegalStateException("keystore locked"); }
        });
        assertReply(call("keychain", "{\"action\":\"update\",\"service\":\"4dp\",\"pin\":\"2468\",\"value\":\"{\\\"userid\\\":\\\"jane\\\",\\\"password\\\":\\\"s3cret\\\"}\"}"), "var data=\"\";");
    }

    @Test
    public void keychainEnrollsTheBiometricLoginOnceTheHostAcceptsTheUser() throws Exception {
        server.users.put("jane", "s3cret");
        assertReply(call("keychain", "{\"action\":\"can\",\"service\":\"touch_id\"}"), "var data=\"1\"");
        assertReply(call("keychain", "{\"action\":\"exists\",\"service\":\"touch_id\"}"), "var data=\"0\"");

        extension("keychain").sendMessage("{\"action\":\"update\",\"service\":\"touch_id\",\"value\":\"{\\\"userid\\\":\\\"jane\\\",\\\"password\\\":\\\"s3cret\\\"}\"}", "window.reply(data);");
        // the host's reply to the credentials reaches the main screen, which shows the finger prompt
        long end = System.currentTimeMillis() + 10000;
        while (ShadowBiometricPrompt.getCurrentPrompt() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/mobilews/logonUser")));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertReply(shadowOf(page).getLastEvaluatedJavascript(), "add->SUCCESS");
        assertReply(call("keychain", "{\"action\":\"exists\",\"service\":\"touch_id\"}"), "var data=\"1\"");
    }

    @Test
    public void keychainAnswersABiometricEnrollmentTheHostRefuses() throws Exception {
        server.users.put("jane", "s3cret");
        extension("keychain").sendMessage("{\"action\":\"update\",\"service\":\"touch_id\",\"value\":\"{\\\"userid\\\":\\\"jane\\\",\\\"password\\\":\\\"wrong\\\"}\"}", "window.refused(data);");
        CardAppSDKTest.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("window.refused"));
        assertReply(String.valueOf(shadowOf(page).getLastEvaluatedJavascript()), "var data=\"\";try{data=JSON.parse(data);}catch(e){}window.refused(data);");
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
    }

    private final List<LoginEvent> loginEvents = new ArrayList<>();

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        loginEvents.add(event);
    }

    @Test
    public void menuFillsTheDrawerAndAnswersTheChosenItem() {
        call("menu", "{\"action\":\"ADD\",\"drawerItems\":[{\"title\":\"Accounts\",\"route\":\"accounts\",\"nodeId\":3,\"parentNodeId\":1},"
                + "{\"title\":\"Log off\",\"route\":\"logoff\",\"nodeId\":9,\"parentNodeId\":1}]}");
        ListView drawer = (ListView) ((ViewGroup) main.findViewById(R.id.container).getParent()).getChildAt(1);
        assertEquals(2, drawer.getAdapter().getCount());
        assertEquals("Accounts", drawer.getAdapter().getItem(0));
        assertEquals(3, main.getDrawerItemByRoute("accounts").getNodeId());

        drawer.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        String reply = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(reply, reply.contains("\\\"nodeId\\\": 3, \\\"parentNodeId\\\": 1"));

        ObserverBus.getInstance().registerToDefault(this);
        call("menu", "{\"action\":\"ADD\",\"drawerItems\":[{\"title\":\"Log off\",\"route\":\"logoff\",\"nodeId\":9,\"parentNodeId\":1}]}");
        drawer.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ObserverBus.getInstance().unregisterFromDefault(this);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\\\"route\\\": \\\"logoff\\\""));
        assertEquals(LoginEvent.LoginAction.LOGGEDOFF, loginEvents.get(0).getAction());
    }

    @Test
    public void authAnswersTheIdTokenAndTakesTheSessionToken() {
        UserCredentialsHolder.getInstance().setIdToken("id-token-42");
        assertTrue(call("auth", "idToken").contains("id-token-42"));
        UserCredentialsHolder.getInstance().setIdToken(null);
        assertTrue(call("auth", "idToken").contains("\\\"status\\\":\\\"error\\\""));

        ((AuthExtension) extension("auth")).setQ2Token("q2-session");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("q2-session", ServiceBuilder.getQ2Token());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndNotInThePage() {
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, shadowOf(page).getLastLoadedUrl()));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.org/offer"));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/offer", view.getDataString());
    }

    @Test
    public void throwEventTellsTheModulesOfTheLoginSteps() {
        enableEchoModule();
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        call("util.throwEvent", "{\"eventName\":\"PostLoginTransition\",\"data\":\"{}\"}");
        call("util.throwEvent", "{\"eventName\":\"LoginFailed\",\"data\":\"{}\"}");
        call("util.throwEvent", "{\"eventName\":\"Logout\"}");
        assertEquals(java.util.Arrays.asList("uuxLoaded", "postLoginTransition", "authFailed:" + main.getString(R.string._t_mob_error_auth_failed), "logout"), EchoModule.heard);
    }

    @Test
    public void throwEventSetsTheLanguage() {
        call("util.throwEvent", "{\"eventName\":\"SetLanguage\",\"data\":\"es\"}");
        assertEquals("es", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        main.getResources().getConfiguration().setLocale(Locale.US);
    }

    private RunJavascriptEvent script;

    @Subscribe
    public void onRunJavascriptEvent(RunJavascriptEvent event) {
        script = event;
    }

    @Test
    public void throwEventAppliesTheThemeThePageNames() throws Exception {
        server.files.put("/assets/themes/dark.json", "{\"headerBackgroundColor\":\"#112233\",\"mobNavBarBg\":\"#445566\"}");
        ObserverBus.getInstance().registerToDefault(this);
        call("util.throwEvent", "{\"eventName\":\"SetTheme\",\"data\":\"dark\"}");
        ObserverBus.getInstance().unregisterFromDefault(this);
        assertTrue(script.getJavascript(), script.getJavascript().contains("assetPathFor(\"dark.json\")"));

        script.getCallback().onReceiveValue("\"http://localhost:8765/assets/themes/dark.json\"");
        long end = System.currentTimeMillis() + 10000;
        while (!Theme.getThemeName(main).equals("dark") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#112233", Theme.getThemeColors(main).headerBackgroundColor);
        assertEquals(0xFF445566, ((android.graphics.drawable.ColorDrawable) ((ViewGroup) main.findViewById(R.id.container).getParent()).getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void aThemeTheHostDoesNotHoldLeavesTheCurrentTheme() throws Exception {
        server.files.put("/assets/themes/dark.json", "{\"headerBackgroundColor\":\"#112233\"}");
        String[] outcome = new String[1];
        com.q2.q2_ui_components.theme.ThemeRepository.ThemeUpdatedCallback heard = new com.q2.q2_ui_components.theme.ThemeRepository.ThemeUpdatedCallback() {
            @Override public void onSuccess(com.q2.q2_ui_components.theme.AppColors colors) { outcome[0] = "applied"; }
            @Override public void onFailure(com.q2.q2_ui_components.theme.AppColors colors, String error) { outcome[0] = "failed"; }
        };
        for (String name : new String[] {"dark", "light"}) {
            outcome[0] = null;
            Theme.updateThemeColors(name, "http://localhost:8765/assets/themes/" + name + ".json", main, heard);
            CardAppSDKTest.await(() -> outcome[0] != null);
        }
        assertEquals("failed", outcome[0]);
        assertEquals("dark", Theme.getThemeName(main));
        assertEquals("#112233", Theme.getThemeColors(main).headerBackgroundColor);
    }

    @Test
    public void alertSmartAdHandsTheAdsOfTheScriptToTheMainScreen() throws Exception {
        String html = "<html><script>var images = [{\"src\":\"a.png\"},{\"src\":\"b.png\"}];"
                + " if (images.length) { window.setInterval(rotate, 5000); } else { }</script></html>";
        String content = android.util.Base64.encodeToString(html.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
        call("util.alertSmartAd", "{\"url\":\"mobilews/marketingMessage/dashboard.right.small\",\"ad\":{\"data\":{\"contentData\":\"" + content + "\"}}}");
        long end = System.currentTimeMillis() + 5000;
        while (main.getSmartAds().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, main.getSmartAds().size());
        assertEquals(5000, main.getSmartAds().get(1).AdInterval);
    }

    @Test
    public void pushV2AnswersTheEnrollmentAndOpensTheEnrollmentModule() {
        String enrollment = call("pushV2", "{\"action\":\"getEnrollment\"}");
        assertReply(enrollment, "\\\"enabled\\\":false");

        SdkModuleStore.INSTANCE.init(Collections.singletonMap("pushEnrollment",
                new SdkModuleConfig("Push enrollment", "pushEnrollment", true, new JsonObject(), "com.q2.push.enrollmentprompt.EntryPoint")));
        ((PushNotificationExtensionV2) extension("pushV2")).showPushEnrollmentScreen();
        assertEquals("com.q2.push.enrollmentprompt.PushEnrollmentActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrcodeOpensTheScannerAndRepliesWhenItIsCanceled() throws Exception {
        call("qrcode", "Scan the code on your screen");
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(QrCaptureActivity.class.getName(), scan.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        QrCaptureActivity scanner = Robolectric.buildActivity(QrCaptureActivity.class, scan).setup().get();
        assertEquals("Scan the code on your screen", ((android.widget.TextView) scanner.findViewById(R.id.qr_inst_textview)).getText().toString());
        scanner.findViewById(R.id.qr_cancel_button).performClick();
        assertTrue(scanner.isFinishing());

        MainActivity.webFrag.onActivityResult(8, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertReply(shadowOf(page).getLastEvaluatedJavascript(), "CANCELED - canceled by user");

        call("qrcode", "Scan the code on your screen");
        String scanned = "say \"hi\" C:\\codes";
        MainActivity.webFrag.onActivityResult(8, Activity.RESULT_OK, new Intent().putExtra(QrCaptureActivity.CAPTURED_QR_CODE_VALUE, scanned));
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(page).getLastEvaluatedJavascript();
        String data = (String) new org.json.JSONTokener(script.substring(script.indexOf("var data=") + 9)).nextValue();
        assertEquals(scanned, new JSONObject(data).getString("qrcode"));

        QrCaptureExtension qr = (QrCaptureExtension) extension("qrcode");
        qr.getQrCodeDeviceID("window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
        String first = shadowOf(page).getLastEvaluatedJavascript();
        qr.getQrCodeDeviceID("window.reply(data);");
        shadowOf(Looper.getMainLooper()).idle();
        assertReply(first, "\\\"deviceType\\\":\\\"Android\\\"");
        assertEquals(first, shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void menuOpensAModuleRouteThroughThePage() {
        enableEchoModule();
        call("menu", "{\"action\":\"ADD\",\"drawerItems\":[{\"title\":\"Echo\",\"route\":\"echo\",\"nodeId\":4,\"parentNodeId\":1}]}");
        ListView drawer = (ListView) ((ViewGroup) main.findViewById(R.id.container).getParent()).getChildAt(1);
        drawer.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertReply(shadowOf(page).getLastEvaluatedJavascript(), "__MOB.modules.open(\"echo\",{\"title\":\"Echo\",\"route\":\"echo\"");
    }

    @Test
    public void pushV1AnswersThatPushIsNotEnabledBeforeEnrollment() {
        assertReply(call("pushV1", "{\"action\":\"getEnrollment\"}"), "Push is not enabled for this app");
    }

    @Test
    public void pushV1AnswersACallWhoseDataIsEmpty() {
        assertReply(call("pushV1", "{\"action\":\"getEnrollment\",\"data\":\"\"}"), "Push is not enabled for this app");
    }
}
