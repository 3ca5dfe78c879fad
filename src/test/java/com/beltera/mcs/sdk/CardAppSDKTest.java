package com.beltera.mcs.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.AccountsViewController;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.api.connector.CbesConnector;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.exception.OndotBlankValueError;
import com.beltera.mcs.exception.OndotConnectorIdNullException;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.sdk.internal.CardAppSDKAPIManager;
import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiResponseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.CardServer;

@RunWith(RobolectricTestRunner.class)
public class CardAppSDKTest {
    private CardServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = new CardServer(CardServer.PORT);
        app = RuntimeEnvironment.getApplication();
        resetApiManager();
    }

    /** Drops the SDK's API manager singleton, which holds the application of an earlier test. */
    public static void resetApiManager() {
        try {
            Field instance = CardAppSDKAPIManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static CardAppConfiguration configuration(Application app, String endPoint) {
        return CardAppConfiguration.builder(app)
                .deploymentConfiguration(CardAppDeploymentConfiguration.builder().appToken("app").fiToken("fi").deploymentToken("dep").build())
                .serverConfiguration(CardAppServerConfiguration.builder().endPoint(endPoint).disableSSL(true).publicKeys(new String[0]).build())
                .deviceConfiguration(CardAppDeviceConfiguration.builder().deviceUniqueId("device-1").pushNotificationToken("push-1").build())
                .build();
    }

    private CardAppSDK initialize(String endPoint) {
        AtomicReference<Object> result = new AtomicReference<>();
        CardAppSDK.initialize(app, configuration(app, endPoint), new CardAppSDK.CardAppInitializationListener() {
            @Override
            public void onCardAppInitialized(CardAppSDK cardAppSDK) {
                result.set(cardAppSDK);
            }

            @Override
            public void onCardAppInitializationFailed(CardAppError error) {
                result.set(error);
            }
        });
        return result.get() instanceof CardAppSDK ? (CardAppSDK) result.get() : null;
    }

    @Test
    public void launchSignsInWithTheSsoPayloadAndOpensTheLandingPage() throws Exception {
        CardAppSDK sdk = initialize("http://127.0.0.1:" + CardServer.PORT);
        assertNotNull(sdk);
        AtomicReference<String> launched = new AtomicReference<>();
        CardAppSDK.setCardAppLaunchListener(new CardAppSDK.CardAppLaunchListener() {
            public void onCardAppLaunchCompleted() { launched.set("ok"); }
            public void onCardAppLaunchFailed(CardAppError error) { launched.set("failed " + error.getErrorCode()); }
            public void exitFromCardApp() { }
        });
        sdk.launch(app, CardAppUserConfiguration.builder().subscriberReferenceId("SUB1").ssoPayload("sso-payload").build());
        await(() -> launched.get() != null);

        assertEquals("ok", launched.get());
        CardServer.Request login = server.requests.get(0);
        assertEquals("/SSO_REQUEST", login.path);
        assertTrue(login.body, login.body.contains("sso-payload") && login.body.contains("\"fiToken\":\"fi\""));
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals("com.beltera.mcs.views.LandingPageActivity", landing.getComponent().getClassName());
        assertFalse(OndotAuthObject.getOndotCookie(app).isEmpty());

        // the workflow's request goes through the API handler and the connectors with the session's cookie
        AtomicReference<Map<String, Object>> reply = new AtomicReference<>();
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new WorkFlowApiClientHandler(activity, MCSApiHandler.getSharedInstance()).getNextState("GET_CARD_LIST", new HashMap<>(),
                new WorkFlowApiResponseListener() {
                    public void onResponse(Map<String, Object> response) { reply.set(response); }
                    public void onError(int errorCode, String errorMessage) { reply.set(new HashMap<>()); }
                });
        await(() -> reply.get() != null);
        assertTrue(String.valueOf(reply.get()), reply.get().containsKey("cards"));
        assertEquals(login.cookie == null ? OndotAuthObject.getOndotCookie(app) : null, server.requests.get(1).cookie);

        sdk.clearCardAppSession();
        await(() -> server.requests.stream().anyMatch(r -> r.path.equals("/LOGOUT")));
        assertTrue(OndotAuthObject.getOndotCookie(app).isEmpty());
    }

    @Test
    public void aServerErrorReachesTheWorkflowsListenerAndARequestWithoutConnectorIsRefused() throws Exception {
        assertNotNull(initialize("http://127.0.0.1:" + CardServer.PORT));
        AtomicReference<Integer> code = new AtomicReference<>();
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new WorkFlowApiClientHandler(activity, MCSApiHandler.getSharedInstance()).getNextState("NO_SUCH_STATE", new HashMap<>(),
                new WorkFlowApiResponseListener() {
                    public void onResponse(Map<String, Object> response) { code.set(0); }
                    public void onError(int errorCode, String errorMessage) { code.set(errorCode); }
                });
        await(() -> code.get() != null);
        assertEquals(Integer.valueOf(404), code.get());

        // the connectors refuse a request that names no connector, and a cloud request without its address
        ConnectorRequestModel model = new ConnectorRequestModel();
        assertThrows(OndotConnectorIdNullException.class, () -> CbesConnector.getSharedInstance().performRequest(model, null, app, null, null));
        assertThrows(OndotBlankValueError.class, () -> CbesConnector.getSharedInstance().performRequest(app, null, "{}", null));
    }

    @Test
    public void theCardListsReplyGoesToItsDatabaseSyncWhichStopsAtItsHiddenKeys() throws Exception {
        assertNotNull(initialize("http://127.0.0.1:" + CardServer.PORT));
        server.sessions.add("session=s1");
        OndotAuthObject.persistOndotCookie("session=s1", app);
        AtomicReference<Throwable> stop = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> stop.set(e));
        List<Map<String, Object>> data = new CopyOnWriteArrayList<>();
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        try {
            // the card screens' controller asks for the card list, which the card list operation takes into the database
            new CardsViewController(activity, screen(data)).requestData("GET_CARD_LIST", new HashMap<>());
            await(() -> stop.get() != null);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // the reply's card list is under a hidden key: the operation finds no list and stops, and the screen gets nothing
        assertEquals("syncCardList", stop.get().getStackTrace()[0].getMethodName());
        assertTrue(data.isEmpty());
    }

    @Test
    public void theAccountListGoesThroughItsDatabaseSyncToTheScreen() throws Exception {
        assertNotNull(initialize("http://127.0.0.1:" + CardServer.PORT));
        server.sessions.add("session=s2");
        OndotAuthObject.persistOndotCookie("session=s2", app);
        List<Map<String, Object>> data = new CopyOnWriteArrayList<>();
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // the accounts controller's operation names are hidden (blank): a blank operation asks for the account list
        // (and the other APIs it names); the account list operation finds no hidden status key, stores nothing and hands the reply on
        new AccountsViewController(activity, screen(data)).requestData("", new HashMap<>());
        await(() -> data.stream().anyMatch(reply -> reply.containsKey("accounts")));
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/GET_ACCOUNT_LIST")));
        assertTrue(data.stream().anyMatch(reply -> reply.containsKey("accounts")));
    }

    private static UserInterfaceDelegate screen(List<Map<String, Object>> data) {
        return new UserInterfaceDelegate() {
            public void onReady() { }
            public void onData(Map<String, Object> dataMap) { data.add(dataMap); }
            public void updateApplicationInfo() { }
            public void onQuit() { }
            public void onError() { }
            public void onNetworkError(String errorMsg) { }
            public void onUpdateComplete(String url) { }
            public void onUpdateProgress() { }
        };
    }

    @Test
    public void initializeRefusesAnInvalidEndPoint() {
        assertNull(initialize("not a url"));
    }
}
