package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.multilingual.LanguagePreferenceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Rule
    public final CardScreens screens = new CardScreens();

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
    public void theBiometricSettingTurnsBackOnAnErrorReplyWithoutAMessage() {
        FingerPrintSettingActivity screen = Robolectric.buildActivity(FingerPrintSettingActivity.class).get();
        screen.toggleFingerPrint = new ToggleButton(screen);
        screen.toggleFingerPrint.setChecked(true);
        screen.onData(SignInRulesTest.reply(CbesApiConstants.CBES_RESPONSE_NEED_ACTION, "", null));
        assertFalse(screen.toggleFingerPrint.isChecked());
    }

    @Test
    public void theSettingsScreensStopAtTheirHiddenInflaterNames() {
        for (Class<? extends Activity> screen : Arrays.asList(AccountThresholdActivity.class, ChangePassword.class, AppSettingsActivity.class,
                FingerPrintSettingActivity.class, DeviceSettingActivity.class, LocationEnrichmentActivity.class, LocationOnBoardingActivity.class)) {
            NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(screen));
            assertEquals(screen.getName(), "buildUserInterface", CardScreens.stopOf(stop, screen));
        }
    }
}
