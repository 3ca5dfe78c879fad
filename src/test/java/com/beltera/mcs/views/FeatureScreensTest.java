package com.beltera.mcs.views;

import static com.beltera.mcs.views.CardScreens.stopOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.views.clicktocall.ClickToCallInfoActivity;
import com.beltera.mcs.views.creditwellness.termsandconditions.DisplayTermsActivity;
import com.beltera.mcs.views.creditwellness.userverification.CreditWellnessUserDetailsActivity;
import com.beltera.mcs.views.creditwellness.userverification.CreditWellnessUserVerificationActivity;
import com.beltera.mcs.views.creditwellness.viewcreditscore.ViewCreditScoreActivity;
import com.beltera.mcs.views.viewdigitalcard.ViewDigitalCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    private static Intent intentFor(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void theCreditScoreAndTheEnrolmentPagesStopWhereTheirHiddenInflaterNameLeavesThemWithoutContent() {
        assertEquals("bindViews", stopOf(ViewCreditScoreActivity.class,
                ViewCreditScoreActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), new CreditScoreStatus())));
        assertEquals("bindViews", stopOf(CreditWellnessUserDetailsActivity.class, intentFor(CreditWellnessUserDetailsActivity.class)));
        assertEquals("bindViews", stopOf(CreditWellnessUserVerificationActivity.class, intentFor(CreditWellnessUserVerificationActivity.class)));
        // the terms page shows nothing, so its web page has no container to go in
        IllegalArgumentException terms = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(DisplayTermsActivity.class, intentFor(DisplayTermsActivity.class)).setup());
        assertTrue(terms.getMessage(), terms.getMessage().contains("fragmentContainer"));
    }

    @Test
    public void theClickToCallInfoStopsAtItsHiddenInflaterName() {
        assertEquals("buildUserInterface", stopOf(ClickToCallInfoActivity.class, intentFor(ClickToCallInfoActivity.class)));
    }

    @Test
    public void theDigitalCardResultStopsAtItsHiddenInflaterName() {
        assertEquals("buildUserInterface", stopOf(ViewDigitalCardActivity.class, intentFor(ViewDigitalCardActivity.class)));
    }
}
