package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.beltera.mcs.CardAppActivityLifeCycleCallback;
import com.beltera.mcs.views.deeplink.SchemeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @Rule
    public final CardScreens screens = new CardScreens();

    private SchemeActivity open(String link) {
        return screens.start(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(screens.app, SchemeActivity.class));
    }

    @Test
    public void aLinkWithoutItsPageGoesThroughTheSignInKeepingTheLink() {
        SchemeActivity scheme = open("cardapp://open");

        Intent next = shadowOf(scheme).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cardapp://open", next.getDataString());
        assertTrue(scheme.isFinishing());
    }

    // The link's parameter name is hidden, so a link names its page under the empty name; the
    // card module's activity callbacks tell the link that the card app runs.
    @Test
    public void aLinkToAPageChecksTheSessionAndOpensTheAppHome() throws Exception {
        screens.app.registerActivityLifecycleCallbacks(new CardAppActivityLifeCycleCallback());
        SchemeActivity scheme = open("cardapp://open?=PAGE_CARD_DETAILS");
        screens.awaitRequest("CHECK_SESSION");
        CardScreens.await(scheme::isFinishing);
        assertTrue(screens.requested("CHECK_SESSION"));

        Intent next = shadowOf(scheme).getNextStartedActivity();
        assertEquals("com.beltera.mcs.views.LandingPageActivity", next.getComponent().getClassName());
    }

    @Test
    public void aLinkToAPageWhoseSessionEndedGoesThroughTheSignIn() throws Exception {
        screens.app.registerActivityLifecycleCallbacks(new CardAppActivityLifeCycleCallback());
        screens.server.sessions.clear();
        SchemeActivity scheme = open("cardapp://open?=PAGE_CARD_DETAILS");
        screens.awaitRequest("CHECK_SESSION");
        CardScreens.await(scheme::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(scheme).getNextStartedActivity().getComponent().getClassName());
    }
}
