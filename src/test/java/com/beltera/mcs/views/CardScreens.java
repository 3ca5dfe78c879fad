package com.beltera.mcs.views;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppSDKTest;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.sdk.CardAppUserConfiguration;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.interfaces.MCSApiResponseListener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import stubs.CardServer;

/**
 * Starts the card SDK against the card server stand-in, as the card module does, for the screen tests.
 * As a test's {@code @Rule} it signs in before each test and stops the server after it.
 */
public final class CardScreens extends ExternalResource {
    final CardServer server;
    final Application app = RuntimeEnvironment.getApplication();
    CardAppSDK sdk;

    public CardScreens() {
        try {
            server = new CardServer(CardServer.PORT);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected void before() throws InterruptedException {
        signIn();
    }

    @Override
    protected void after() {
        stop();
    }

    /** Initializes the SDK and launches it with the user's sign-on data; returns the screen it opened. */
    Intent launch() throws InterruptedException {
        initialize();
        AtomicReference<String> launched = new AtomicReference<>();
        CardAppSDK.setCardAppLaunchListener(new CardAppSDK.CardAppLaunchListener() {
            public void onCardAppLaunchCompleted() {
                launched.set("ok");
            }

            public void onCardAppLaunchFailed(CardAppError error) {
                launched.set("failed");
            }

            public void exitFromCardApp() {
            }
        });
        sdk.launch(app, CardAppUserConfiguration.builder().subscriberReferenceId("SUB1").ssoPayload("sso-payload").build());
        await(() -> launched.get() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens a session with the multi-step sign-in, through the SDK's API handler. */
    void signIn() throws InterruptedException {
        initialize();
        AtomicReference<Map<String, Object>> reply = new AtomicReference<>();
        MCSApiHandler.getSharedInstance().request("LOGIN_MULTISTEP", "LOGIN_MULTISTEP", app, new MCSApiResponseListener() {
            public void onResponse(Map<String, Object> response) {
                reply.set(response);
            }

            public void onError(int errorCode, String operation) {
                reply.set(new HashMap<>());
            }

            public void onOperationComplete(String operation) {
            }
        }, new HashMap<>(), false);
        await(() -> reply.get() != null);
    }

    void initialize() {
        CardAppSDKTest.resetApiManager();
        AtomicReference<CardAppSDK> initialized = new AtomicReference<>();
        CardAppSDK.initialize(app, CardAppConfiguration.builder(app)
                .deploymentConfiguration(CardAppDeploymentConfiguration.builder().appToken("app").fiToken("fi").deploymentToken("dep").build())
                .serverConfiguration(CardAppServerConfiguration.builder().endPoint("http://127.0.0.1:" + CardServer.PORT)
                        .disableSSL(true).publicKeys(new String[0]).build())
                .deviceConfiguration(CardAppDeviceConfiguration.builder().deviceUniqueId("device-1").pushNotificationToken("push-1").build())
                .build(), new CardAppSDK.CardAppInitializationListener() {
            public void onCardAppInitialized(CardAppSDK cardAppSDK) {
                initialized.set(cardAppSDK);
            }

            public void onCardAppInitializationFailed(CardAppError error) {
            }
        });
        sdk = initialized.get();
    }

    <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app, screen));
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller.get();
    }

    /** What a screen's controller, asked for an operation with the parameters, hands back to the screen. */
    static Map<String, Object> reply(Function<UserInterfaceDelegate, BaseViewController> controller, Map<String, Object> params)
            throws InterruptedException {
        AtomicReference<Map<String, Object>> reply = new AtomicReference<>();
        controller.apply(new DonotDisturbActivity() {
            @Override
            public void onData(Map<String, Object> dataMap) {
                reply.set(dataMap);
            }
        }).requestData("", params);
        await(() -> reply.get() != null);
        return reply.get();
    }

    boolean requested(String apiId) {
        return server.requests.stream().anyMatch(r -> r.path.equals("/" + apiId));
    }

    void awaitRequest(String apiId) throws InterruptedException {
        await(() -> requested(apiId));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Where a screen's start stopped: the method of the screen's class that threw. */
    public static String stopOf(Throwable stop, Class<?> screen) {
        for (StackTraceElement frame : stop.getStackTrace()) {
            if (frame.getClassName().equals(screen.getName())) {
                return frame.getMethodName();
            }
        }
        return null;
    }

    /** Where a screen's start from the intent stops. */
    public static String stopOf(Class<? extends Activity> screen, Intent intent) {
        return stopOf(assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(screen, intent).setup()), screen);
    }

    void stop() {
        // a reply still on its way would reach the next test's screens
        com.beltera.mcs.http.OndotVolleyHttpHandler.getSharedInstance().cancellAll();
        server.stop();
    }
}
