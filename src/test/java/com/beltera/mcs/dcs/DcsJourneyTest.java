package com.beltera.mcs.dcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.DcsFlowInitializerInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DcsFlowInitializerInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.manager.JourneyType;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import android.app.Activity;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.DcsServer;

@RunWith(RobolectricTestRunner.class)
public class DcsJourneyTest {
    private DcsServer server;
    private Application app;
    private Activity activity;

    /** What the journey's first steps report. */
    private static class Steps implements DcsFlowInitializerInteractorListener {
        Object deviceInfo, reference, journey;

        public void onSendDeviceInfoSuccess(BaseDcsResponse response) { deviceInfo = response; }
        public void onSendDeviceInfoFailed(ErrorType errorType, String message) { deviceInfo = errorType; }
        public void onFetchApplicationReferenceIdSuccess(AppReferenceIdResponse response) { reference = response; }
        public void onFetchApplicationReferenceIdFailed(ErrorType errorType, String message) { reference = errorType; }
        public void nextJourneyTypeSuccess(JourneyTypeResponse response) { journey = response; }
        public void nextJourneyTypeFailure(ErrorType errorType, String message) { journey = errorType; }
        public void onFetchLocationSuccess(Location location) { }
        public void onFetchLocationFailed() { }
    }

    @Before
    public void start() throws Exception {
        server = new DcsServer(DcsServer.PORT, Arrays.asList("PRODUCT", "TERMS_AND_CONDITIONS", "E_SIGNATURE", "INSTANT_ISSUANCE", "END"),
                new JSONArray().put(new JSONObject().put("id", "P1").put("name", "Everyday Visa").put("description", "No fee\nCash back")),
                "Single");
        app = RuntimeEnvironment.getApplication();
        CardAppDeploymentConfigManager.init(app, CardAppDeploymentConfiguration.builder().appToken("app").fiToken("fi").deploymentToken("dep").build());
        DcsManager.getInstance().clearData(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void journeyRegistersTheDeviceOpensAnApplicationAndGetsItsFirstStep() throws Exception {
        assertTrue(DcsManager.getInstance().isDcsJourneyEnabled(app));
        DcsFlowInitializerInteractor interactor = new DcsFlowInitializerInteractor();
        Steps steps = new Steps();

        interactor.sendDeviceInfo(activity, steps);
        await(() -> steps.deviceInfo != null);
        assertTrue(ResponseStatusHandler.isSuccess((BaseDcsResponse) steps.deviceInfo));
        JSONObject device = server.devices.values().iterator().next();
        assertEquals("Android", device.getString("deviceType"));

        interactor.getApplicationReferenceId(activity, BuildRequestUtil.getAppReferenceIdParams(activity, false), steps);
        await(() -> steps.reference != null);
        AppReferenceIdResponse.Content application = ((AppReferenceIdResponse) steps.reference).getResponseDataList().get(0);
        assertTrue(application.isNewApplication());
        DcsManager.getInstance().setAppReferenceId(activity, application.getApplicationReferenceId());

        interactor.getNextJourneyType(activity, JourneyType.START.getString(), steps);
        await(() -> steps.journey != null);
        JourneyTypeResponse.Content step = ((JourneyTypeResponse) steps.journey).getResponseDataList().get(0);
        assertEquals(JourneyType.PRODUCT, JourneyType.fromString(step.getProcessType()));
        assertEquals(Arrays.asList(1), step.getContentIdList());
        assertEquals("fi", server.requests.get(2).headers.get("x-beltera-fitoken"));
        assertEquals(application.getApplicationReferenceId(), server.requests.get(2).headers.get("x-beltera-applicationreferenceid"));
    }

    @Test
    public void refusalsAndUnreachableServerReachTheListenerAsErrors() throws Exception {
        Steps steps = new Steps();
        // no application is open: the server refuses the step, with its message for the user
        new DcsFlowInitializerInteractor().getNextJourneyType(activity, JourneyType.START.getString(), steps);
        await(() -> steps.journey != null);
        assertFalse(ResponseStatusHandler.isSuccess((BaseDcsResponse) steps.journey));
        assertEquals("no application", ErrorHandler.getUserMessage((BaseDcsResponse) steps.journey));

        server.stop();
        new DcsFlowInitializerInteractor().sendDeviceInfo(activity, steps);
        await(() -> steps.deviceInfo != null);
        assertEquals(ErrorType.NETWORK, steps.deviceInfo);
        assertNull(JourneyType.fromString("NOT_A_STEP"));
    }
}
