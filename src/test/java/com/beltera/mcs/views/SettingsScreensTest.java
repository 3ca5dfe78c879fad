package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.multilingual.LanguagePreferenceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private CardScreens screens;

    @Before
    public void start() throws Exception {
        screens = new CardScreens();
        screens.signIn();
    }

    @After
    public void stop() {
        screens.stop();
    }

    @Test
    public void theThresholdScreenStopsAtItsHiddenInflaterName() {
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(AccountThresholdActivity.class));
        assertEquals("buildUserInterface", CardScreens.stopOf(stop, AccountThresholdActivity.class));
    }

    @Test
    public void theChangePasswordScreenStopsAtItsHiddenInflaterName() {
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(ChangePassword.class));
        assertEquals("buildUserInterface", CardScreens.stopOf(stop, ChangePassword.class));
    }

    @Test
    public void aChosenLanguageSwitchesTheAppAndGoesToTheCardServer() throws Exception {
        Map<String, Object> languages = new LinkedHashMap<>();
        languages.put("en", "English");
        languages.put("es", "Espanol");
        AssetsSingleton.getSharedInstance().setAssets(Collections.singletonMap(AssetsCategoryConstants.ASSET_CATEGORY_GLOBAL,
                Collections.singletonMap(AssetsSingleton.DEFAULT_GROUP, Collections.singletonMap(LanguageHelper.LANGUAGES, languages))));
        LanguagePreferenceActivity screen = screens.start(LanguagePreferenceActivity.class);
        ListView list = (ListView) ((ViewGroup) screen.findViewById(R.id.main_content)).getChildAt(0);
        assertEquals(2, list.getCount());

        list.performItemClick(null, 1, 1);
        screens.awaitRequest(CbesApiConstants.CBES_SET_USER_INFO);

        assertEquals("es", LanguageHelper.getLanguageHelper().getLanguageFromPref(screen));
        assertTrue(screen.isFinishing());
        assertTrue(screens.server.stored.get("GET_USER_INFO").toString().contains("\"es\""));
    }

    @Test
    public void theSettingsListStopsAtItsHiddenInflaterName() {
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(AppSettingsActivity.class));
        assertEquals("buildUserInterface", CardScreens.stopOf(stop, AppSettingsActivity.class));
    }

    @Test
    public void theBiometricSettingStopsAtItsHiddenInflaterName() {
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(FingerPrintSettingActivity.class));
        assertEquals("buildUserInterface", CardScreens.stopOf(stop, FingerPrintSettingActivity.class));
    }

    @Test
    public void theDeviceSettingStopsAtItsHiddenInflaterName() {
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(DeviceSettingActivity.class));
        assertEquals("buildUserInterface", CardScreens.stopOf(stop, DeviceSettingActivity.class));
    }

    @Test
    public void theLocationSettingsStopAtTheirHiddenInflaterNames() {
        NullPointerException enrichment = assertThrows(NullPointerException.class, () -> screens.start(LocationEnrichmentActivity.class));
        assertEquals("buildUserInterface", CardScreens.stopOf(enrichment, LocationEnrichmentActivity.class));
        NullPointerException onBoarding = assertThrows(NullPointerException.class, () -> screens.start(LocationOnBoardingActivity.class));
        assertEquals("buildUserInterface", CardScreens.stopOf(onBoarding, LocationOnBoardingActivity.class));
    }
}
