package com.beltera.mcs.dcs;

import static com.beltera.mcs.sdk.CardAppSDKTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beltera.mcs.dcs.cardissuance.controller.InstantIssuanceViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.cardselection.CardSelectionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.completion.JourneyCompletionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.IssuanceProcessingActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.pushprovisioning.DcsPushProvisioningActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.signature.SignatureActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.termsandconditions.TermsAndConditionsActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.InstantIssuanceViewListener;
import org.robolectric.shadows.ShadowApplication;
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
        server = new DcsServer(DcsServer.PORT, Arrays.asList("RISK_ASSESSMENT", "PRODUCT", "TERMS_AND_CONDITIONS", "E_SIGNATURE", "INSTANT_ISSUANCE", "PUSH_PROVISIONING", "CLOSING_PAGE", "END"),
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

    /** Nothing in the tree starts the journey (the carousel that holds TileApplyCard is missing): this screen hosts its start. */
    public static class Host extends DcsBaseActivity implements InstantIssuanceViewListener {
        boolean issuanceCompleted;

        @Override
        public void buildUserInterface() { }
        public void onIssuanceDetailsApiCompleted(boolean success) { issuanceCompleted = true; }
        public void onInstantIssuanceComplete() { }
        public void onInstantIssuanceSuccess(InstantCardInfoResponse.ResponseDataList card) { }
        public void onInstantIssuanceFailed(ErrorType errorType, String message) { }
    }

    private static Intent nextScreen(Class<?> expected) throws InterruptedException {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void journeyRegistersTheDeviceOpensAnApplicationAndTheRouterOpensEachStepsScreenInOrder() throws Exception {
        assertTrue(DcsManager.getInstance().isDcsJourneyEnabled(app));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DcsJourneyFlowManager.get().initializeJourneyFlow(host, host, false);

        // device info, then the application reference, then the steps: the risk check passes without
        // a screen, then the card selection opens with its content ids
        Intent cards = nextScreen(CardSelectionActivity.class);
        assertEquals(Arrays.asList(2), cards.getSerializableExtra(""));
        JSONObject device = server.devices.values().iterator().next();
        assertEquals("Android", device.getString("deviceType"));
        String application = DcsManager.getInstance().getAppReferenceId(app);
        assertTrue(server.applications.get(application).has("riskassessment/api/v0.9/risk"));
        assertEquals("fi", server.requests.get(2).headers.get("x-beltera-fitoken"));
        assertEquals(application, server.requests.get(2).headers.get("x-beltera-applicationreferenceid"));
        assertTrue(host.isFinishing());

        // these screens ask for their inflater under a hidden service name and stop there, so each
        // step goes on as its screen does on success
        DcsJourneyFlowManager.get().moveToNextJourney(host, null);
        assertEquals(Arrays.asList(3), nextScreen(TermsAndConditionsActivity.class).getSerializableExtra(""));
        DcsJourneyFlowManager.get().moveToNextJourney(host, null);
        nextScreen(SignatureActivity.class);
        DcsJourneyFlowManager.get().moveToNextJourney(host, null);
        nextScreen(IssuanceProcessingActivity.class);

        // the cards are issued; the single or dual card screen is chosen by hidden policy names, so none opens
        server.applications.get(application).put("product", "P1");
        new InstantIssuanceViewController(host, host).getInstantIssuanceDetails(host);
        await(() -> host.issuanceCompleted);
        assertEquals(1, DcsManager.getInstance().getIssuedCardInfo().getCardDetails().size());
        assertNull(shadowOf(app).getNextStartedActivity());

        // the wallet page and the closing page go on by their own buttons, and the journey ends
        DcsJourneyFlowManager.get().moveToNextJourney(host, null);
        DcsPushProvisioningActivity wallet = Robolectric.buildActivity(DcsPushProvisioningActivity.class,
                nextScreen(DcsPushProvisioningActivity.class)).setup().get();
        assertTrue(wallet.getSupportFragmentManager().getFragments().get(0) instanceof AddGooglePayFragment);
        findButton(wallet.getWindow().getDecorView()).performClick();
        JourneyCompletionActivity closing = Robolectric.buildActivity(JourneyCompletionActivity.class,
                nextScreen(JourneyCompletionActivity.class)).setup().get();
        assertTrue(wallet.isFinishing());
        findButton(closing.getWindow().getDecorView()).performClick();
        await(closing::isFinishing);
        assertTrue(closing.isFinishing());
        assertNull(DcsManager.getInstance().getAppReferenceId(app));
        assertEquals("END", server.applications.get(application).getString("step"));
    }

    private static View findButton(View view) {
        if (view instanceof Button) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
