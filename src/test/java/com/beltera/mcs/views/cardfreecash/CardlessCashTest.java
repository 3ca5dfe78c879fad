package com.beltera.mcs.views.cardfreecash;

import static com.beltera.mcs.views.CardScreens.stopOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beltera.mcs.R;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardlessCashTest {

    @Test
    public void theWelcomeAndTheAccessCodeStopAtTheirHiddenInflaterNamesAndEnrollingGoesOnToTheCashAmount() {
        assertEquals("buildUserInterface", stopOf(CFCWelcomeActivity.class, CFCWelcomeActivity.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", "CARD_DETAIL", new CardFreeCashStatus(), "USD")));

        CFCEnrollActivity enroll = Robolectric.buildActivity(CFCEnrollActivity.class, CFCEnrollActivity.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", "CARD_DETAIL", new CardFreeCashStatus(), "USD", false)).setup().get();

        enroll.findViewById(R.id.button_enroll_continue).performClick();

        Intent amount = shadowOf(enroll).getNextStartedActivity();
        assertEquals(CFCSelectCashAmountActivity.class.getName(), amount.getComponent().getClassName());
        assertTrue(enroll.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(enroll).getResultCode());
        assertEquals("buildUserInterface", stopOf(CFCSelectCashAmountActivity.class, amount));

        // the access code stops before its countdown starts
        assertEquals("buildUserInterface", stopOf(ShowAccessCodeActivity.class, ShowAccessCodeActivity.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", "token", new CardFreeCashStatus(), "USD")));
    }
}
