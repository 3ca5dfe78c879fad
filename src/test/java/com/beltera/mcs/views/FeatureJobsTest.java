package com.beltera.mcs.views;

import static com.beltera.mcs.views.CardScreens.stopOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.beltera.mcs.R;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.sdk.internal.CardAppBrandingConfigManager;
import com.beltera.mcs.views.additionalalerts.AdditionalAlertsActivity;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptHandler;
import com.beltera.mcs.views.carousel.CarouselPagerAdapter;
import com.beltera.mcs.views.carousel.EducationalActivity;
import com.beltera.mcs.views.carousel.tiles.CarouselTiles;
import com.beltera.mcs.views.carousel.tiles.TileApplyCard;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedButton;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;
import com.beltera.mcs.views.reportloststolen.lostcardstatus.LostCardStatus;
import com.beltera.mcs.views.reportloststolen.lostcardstatus.LostCardStatusController;
import com.beltera.mcs.views.travelplan.workflow.DestinationsPickerActivity;
import com.beltera.mcs.views.travelplan.workflow.OtpValidationActivity;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanAddActivity;
import com.beltera.mcs.views.travelplan.workflow.UpdateContactInfoWorkFlowActivity;
import com.beltera.mcs.views.videoview.VideoViewFragment;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The card SDK's feature screens that had no test yet: how far each job runs from where the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class FeatureJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent intentFor(Class<?> screen) {
        return new Intent(app, screen);
    }

    @Test
    public void theAdditionalAlertsOfACardStopAtTheirHiddenInflaterNameBeforeTheirDataIsLoaded() {
        assertEquals("buildUserInterface", stopOf(AdditionalAlertsActivity.class, AdditionalAlertsActivity.getLaunchIntent(app, "1001")));
    }

    @Test
    public void theAlertDaysPickerClosesWhenItsScreenIsRecreated() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AdditionalAlertsActivity.NumberPickerDialog.create(screen.get(), (picker, oldVal, newVal) -> { },
                new AdditionalAlertsActivity.NumberPickerDialog.PickerRange(1, 30, 7), null).show(screen.get().getSupportFragmentManager(), "picker");
        CardScreens.idle();
        screen.recreate();
        CardScreens.idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("picker"));
    }

    @Test
    public void theRatingPromptOfAWalletCardStopsWhereItsHiddenPreferenceNamesReadTheStoredVersionBackAsAFlag() {
        // the wallet screen asks for the prompt once a card is its default card
        Activity wallet = Robolectric.buildActivity(Activity.class).setup().get();
        ClassCastException stop = assertThrows(ClassCastException.class, () -> AppRatingPromptHandler.getInstance(wallet));
        assertEquals("restorePrimaryState", CardScreens.stopOf(stop, AppRatingPromptHandler.class));
    }

    @Test
    public void theApplyForACardTileShowsInTheCarouselAndReportsItsTapWhileTheEducationScreenStopsAtItsHiddenInflaterName() throws Exception {
        assertEquals("buildUserInterface", stopOf(EducationalActivity.class, intentFor(EducationalActivity.class)));

        TileApplyCard tile = new TileApplyCard();
        Field context = CarouselTiles.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(tile, app);
        tile.init();
        AtomicReference<Integer> tapped = new AtomicReference<>();
        CarouselPagerAdapter carousel = new CarouselPagerAdapter(Collections.singletonList(tile), app, (v, item, position) -> tapped.set(position));
        FrameLayout pager = new FrameLayout(app);
        View page = (View) carousel.instantiateItem(pager, 0);

        assertEquals(page, pager.getChildAt(0));
        assertEquals(app.getString(R.string.dcs_apply_for_new_card_title_text), ((TextView) page.findViewById(R.id.carouselTxtTitle)).getText().toString());
        TextView info = page.findViewById(R.id.carouselTxtSubTitle);
        assertEquals(app.getString(R.string.dcs_apply_for_new_card_sub_title_text), info.getText().toString());
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(app.getString(R.string.carousel_tile_talkback, tile.getTitle(), 1, 1), page.getContentDescription().toString());
        page.performClick();
        assertEquals(Integer.valueOf(0), tapped.get());
    }

    @Test
    public void theLostCardStatusIsAskedOfTheCardServerAndItsAnswerReachesTheScreen() throws Exception {
        CardScreens screens = new CardScreens();
        try {
            screens.signIn();
            screens.server.stored.put(CbesApiConstants.CBES_LOST_CARD_STATUS, new JSONObject().put("statusCode", "SHIPPED"));
            DonotDisturbActivity screen = screens.start(DonotDisturbActivity.class);
            Map<String, Object> params = new HashMap<>();
            params.put("cardId", "1001");
            Map<String, Object> reply = CardScreens.reply(delegate -> new LostCardStatusController(screen, delegate), params);

            assertTrue(screens.requested(CbesApiConstants.CBES_LOST_CARD_STATUS));
            assertEquals("SHIPPED", ((Map<?, ?>) reply.get("data")).get("statusCode"));
            assertEquals(CbesApiConstants.CBES_RESPONSE_SUCCESS, screen.getStatusCode(reply));
        } finally {
            screens.stop();
        }
    }

    @Test
    public void theLostCardsDeliveryAddressDropsATrailingCommaAndKeepsTheRest() {
        LostCardStatus status = new LostCardStatus();
        status.setAddressLine1("1 Main St");
        status.setCity("Springfield");
        status.setPostalCode("62701,");
        assertEquals("1 Main St\nSpringfield\n62701", status.getDisplayAddress());
    }

    @Test
    public void theTravelPlanPagesShowNothingUnderTheirHiddenInflaterNamesAndStopWhereTheyLookForTheirViews() {
        // the trip and OTP pages guard their inflater and go on without content, so their buttons are missing
        assertEquals("findViews", stopOf(TravelPlanAddActivity.class, intentFor(TravelPlanAddActivity.class)));
        assertEquals("setupButtons", stopOf(OtpValidationActivity.class, intentFor(OtpValidationActivity.class)));
        assertEquals("buildUserInterface", stopOf(DestinationsPickerActivity.class, intentFor(DestinationsPickerActivity.class)));
        assertEquals("buildUserInterface", stopOf(UpdateContactInfoWorkFlowActivity.class, intentFor(UpdateContactInfoWorkFlowActivity.class)));
    }

    @Test
    public void theUserGuideFromTheSignInPageShowsTheVideoPageWithoutAVideoSinceNoAddressIsHandedToIt() {
        UserGuideVideoPlay guide = Robolectric.buildActivity(UserGuideVideoPlay.class, intentFor(UserGuideVideoPlay.class)).setup().get();

        assertTrue(guide.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof VideoViewFragment);
        VideoView video = guide.findViewById(R.id.videoView);
        assertNotNull(video);
        assertNull(shadowOf(video).getVideoURIString());
        // skipping with no next page decided keeps the guide open
        guide.findViewById(R.id.skip_video).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertTrue(!guide.isFinishing());
    }

    @Test
    public void aBrandedCheckBoxCheckedInItsLayoutOpensTinted() {
        CardAppBrandingConfigManager.init(app, CardAppBrandingConfiguration.builder().colorPrimaryButtonBackground("#1565C0").build(), null);
        try {
            Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            OndotBrandedCheckBox terms = new OndotBrandedCheckBox(screen, Robolectric.buildAttributeSet().addAttribute(android.R.attr.checked, "true").build());
            assertTrue(terms.isChecked());
            assertNotNull(terms.getButtonDrawable().getColorFilter());
        } finally {
            CardAppBrandingConfigManager.init(app, null, null);
        }
    }

    @Test
    public void theBrandedViewsInTheirLayoutsTakeTheHostsBrandingAndTheButtonItsStyleableKind() {
        CardAppSDK.initialize(app, CardAppConfiguration.builder(app)
                .deploymentConfiguration(CardAppDeploymentConfiguration.builder().appToken("app").fiToken("fi").deploymentToken("dep").build())
                .serverConfiguration(CardAppServerConfiguration.builder().endPoint("http://127.0.0.1:1").disableSSL(true).publicKeys(new String[0]).build())
                .deviceConfiguration(CardAppDeviceConfiguration.builder().deviceUniqueId("device-1").pushNotificationToken("push-1").build())
                .brandingConfiguration(CardAppBrandingConfiguration.builder().colorPrimaryButtonBackground("#1565C0")
                        .colorPrimaryButtonText("#FFFFFF").colorHyperlinksText("#00897B").colorEditTextBox("#9E9E9E").build())
                .build(), new CardAppSDK.CardAppInitializationListener() {
                    public void onCardAppInitialized(CardAppSDK cardAppSDK) { }
                    public void onCardAppInitializationFailed(CardAppError error) { }
                });
        try {
            Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            OndotBrandedCheckBox terms = LayoutInflater.from(screen).inflate(R.layout.activity_signature, null).findViewById(R.id.terms_checkbox);
            terms.setChecked(true);
            assertNotNull(terms.getButtonDrawable().getColorFilter());
            terms.setChecked(false);
            assertNull(terms.getButtonDrawable().getColorFilter());

            OndotBrandedButton primary = new OndotBrandedButton(screen, Robolectric.buildAttributeSet().addAttribute(R.attr.isButtonPrimary, "true").build());
            assertEquals(Color.parseColor("#1565C0"), ((ColorDrawable) primary.getBackground()).getColor());
            assertEquals(Color.WHITE, primary.getCurrentTextColor());
            OndotBrandedButton secondary = new OndotBrandedButton(screen, Robolectric.buildAttributeSet().build());
            assertEquals(Color.parseColor("#1565C0"), secondary.getCurrentTextColor());
        } finally {
            CardAppBrandingConfigManager.init(app, null, null);
        }
    }
}
