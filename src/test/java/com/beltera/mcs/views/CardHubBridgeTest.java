package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.beltera.mcs.interfaces.CardHubWebResponseListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.dynamiclink.DynamicLinkJavaScriptInterface;
import com.beltera.mcs.views.dynamiclink.uicomponent.CardHubWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CardHubBridgeTest {
    @Rule
    public final CardScreens screens = new CardScreens();

    /** The screen side of the bridge: what the page told it last. */
    private static class Screen implements CardHubWebResponseListener {
        final AtomicReference<Object> told = new AtomicReference<>();

        public void onHideProgress(boolean visibility) { }
        public void onMakeCall(String phoneNumber) { told.set("call " + phoneNumber); }
        public void onPageClose(boolean allCardsIssued) { }
        public void onBackPress() { }
        public void navigateToSDKHome() { }
        public void launchVDCFlow(String nativeToWeb) { }
        public void cardhubLoaded(Map response) { told.set(response); }
        public void nativeComponent(String nativeComponent) { }
        public void registerSMSReceiverForWebApp() { }
        public void onApiError(String apiName) { }
        public void onShowContactUs() { }
        public void startGooglePayPushProvisioningState(OndotCard ondotCard) { }
    }

    @Test
    public void thePageCallsTheCardServerAndItsScreenThroughTheBridge() throws Exception {
        CardHubWebView webView = new CardHubWebView(screens.app);
        Screen screen = new Screen();
        webView.setWebViewResponseListener(screen);
        DynamicLinkJavaScriptInterface bridge = (DynamicLinkJavaScriptInterface) shadowOf(webView)
                .getJavascriptInterface(DynamicLinkJavaScriptInterface.NAME);

        bridge.cardhubLoaded("{\"page\":\"cards\"}");
        assertEquals("cards", ((Map<?, ?>) screen.told.get()).get("page"));
        bridge.makeCall("18005550100");
        assertEquals("call 18005550100", screen.told.get());

        bridge.callApi("GET_CARD_LIST", "{}", "onCards", false);
        File answer = new File(screens.app.getCacheDir(), "onCards.json");
        CardScreens.await(() -> answer.exists() && shadowOf(webView).getLastEvaluatedJavascript() != null);
        assertTrue(new String(Files.readAllBytes(answer.toPath())).contains("4111111111111111"));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript(), shadowOf(webView).getLastEvaluatedJavascript().startsWith("onCards("));
    }
}
