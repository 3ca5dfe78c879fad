package com.beltera.mcs.dcs;

import static com.beltera.mcs.sdk.CardAppSDKTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.cardissuance.controller.CardSelectionViewController;
import com.beltera.mcs.dcs.cardissuance.controller.SignatureViewController;
import com.beltera.mcs.dcs.cardissuance.controller.TermsAndConditionsViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureItem;
import com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning.AddGooglePayFragment;
import com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning.AddSamsungPayFragment;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.CardSelectionViewListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.SignatureViewListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.TermsAndConditionsViewListener;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    /** What the card selection, terms and signature steps show. */
    private static class Screen implements CardSelectionViewListener, TermsAndConditionsViewListener, SignatureViewListener {
        final List<Object> shown = new ArrayList<>();

        public void showLoadingView(android.app.Activity activity) { }
        public void dismissLoadingView() { }
        public void handleDcsError(android.app.Activity activity, ErrorType errorType, String message, boolean canGoBack) { shown.add(errorType); }
        public void showToastMessage(String message) { shown.add(message); }
        public void showMessageDialog(android.app.Activity activity, String title, String message) { shown.add(message); }
        public void onProductListSuccess(ProductListResponse response) { shown.add(response.getCards().get(0).getName()); }
        public void onSelectCardSuccess(BaseDcsResponse response) { shown.add("selected"); }
        public void onFetchTermsSuccess(String content) { shown.add(content); }
        public void onTermsUpdateSuccess() { shown.add("accepted"); }
        public void updateSignatureUi(String title, String info, ArrayList<SignatureItem> items) { shown.add(items.get(0).getContent()); }
        public void sendSignatureSuccess() { shown.add("signed"); }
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

    @Test
    public void cardSelectionTermsAndSignatureStepsSendTheUsersChoices() throws Exception {
        server.applications.put("APP-7", new JSONObject().put("subscriber", "").put("step", "PRODUCT"));
        DcsManager.getInstance().setAppReferenceId(activity, "APP-7");
        Screen screen = new Screen();

        CardSelectionViewController cards = new CardSelectionViewController(activity, screen);
        cards.requestCardList(new ArrayList<>(Arrays.asList(1)));
        await(() -> screen.shown.size() == 1);
        cards.selectCard("P1");
        await(() -> screen.shown.size() == 2);

        TermsAndConditionsViewController terms = new TermsAndConditionsViewController(activity, screen);
        terms.fetchTermsAndConditions(2);
        await(() -> screen.shown.size() == 3);
        terms.updateTermsAndConditions(1);
        await(() -> screen.shown.size() == 4);

        SignatureViewController signature = new SignatureViewController(activity, screen);
        signature.fetchSignatureData(3);
        await(() -> screen.shown.size() == 5);
        signature.sendSignature(Arrays.asList(1), "DRAW", "Alex Doe", new byte[]{1, 2, 3});
        await(() -> screen.shown.size() == 6);

        assertEquals(Arrays.asList("Everyday Visa", "selected", "<p>Terms 2 of the card</p>", "accepted", "Cardholder agreement", "signed"),
                screen.shown);
        JSONObject application = server.applications.get("APP-7");
        assertEquals("P1", application.getString("product"));
        assertEquals(1, application.getInt("termStatus"));
        JSONObject signed = application.getJSONObject("signature");
        assertEquals("DRAW", signed.getString("signatureMethod"));
        assertEquals("Alex Doe", signed.getString("signedName"));
        assertEquals(1, signed.getJSONArray("files").length());
    }

    @Test
    public void walletPagesShowWhereTheCardIsAdded() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Fragment page : new Fragment[]{AddGooglePayFragment.newInstance(), AddSamsungPayFragment.newInstance()}) {
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
            String title = host.getString(page instanceof AddGooglePayFragment
                    ? ((AddGooglePayFragment) page).getPageTitleResId() : ((AddSamsungPayFragment) page).getPageTitleResId());
            assertEquals(title, ((TextView) ((android.view.ViewGroup) page.requireView()).getChildAt(0)).getText().toString());
        }
    }
}
