package com.beltera.mcs.views.cardfreecash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CardlessCashTest {

    /** Where a screen's start stops: the method of the screen that threw. */
    public static String stopOf(Class<? extends Activity> screen, Intent intent) {
        RuntimeException stop = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(screen, intent).setup());
        return Arrays.stream(stop.getStackTrace()).filter(frame -> frame.getClassName().equals(screen.getName()))
                .map(StackTraceElement::getMethodName).findFirst().orElse(null);
    }

    @Test
    public void theWelcomeScreenStopsAtItsHiddenInflaterName() {
        assertEquals("buildUserInterface", stopOf(CFCWelcomeActivity.class, CFCWelcomeActivity.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", "CARD_DETAIL", new CardFreeCashStatus(), "USD")));
    }

    @Test
    public void enrollingGoesOnToTheCashAmountWhichStopsAtItsHiddenInflaterName() {
        CFCEnrollActivity enroll = Robolectric.buildActivity(CFCEnrollActivity.class, CFCEnrollActivity.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", "CARD_DETAIL", new CardFreeCashStatus(), "USD", false)).setup().get();

        enroll.findViewById(R.id.button_enroll_continue).performClick();

        Intent amount = shadowOf(enroll).getNextStartedActivity();
        assertEquals(CFCSelectCashAmountActivity.class.getName(), amount.getComponent().getClassName());
        assertTrue(enroll.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(enroll).getResultCode());
        assertEquals("buildUserInterface", stopOf(CFCSelectCashAmountActivity.class, amount));
    }

    @Test
    public void theAccessCodeStopsAtItsHiddenInflaterNameBeforeItsCountdownStarts() {
        assertEquals("buildUserInterface", stopOf(ShowAccessCodeActivity.class, ShowAccessCodeActivity.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", "token", new CardFreeCashStatus(), "USD")));
    }
}
