package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.beltera.mcs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private CardScreens screens;

    @Before
    public void start() throws Exception {
        screens = new CardScreens();
        screens.launch();
    }

    @After
    public void stop() {
        screens.stop();
    }

    @Test
    public void locationEnrichmentAsksForItsSettingAndSendsTheToggle() throws Exception {
        LocationEnrichmentActivity screen = screens.start(LocationEnrichmentActivity.class);
        assertEquals(screen.getString(R.string.settings_location_enrichment),
                ((TextView) screen.findViewById(R.id.titlebar_text)).getText().toString());
        screens.awaitRequest("GET_CARD_LIST");
        int before = screens.server.requests.size();

        CompoundButton toggle = screen.findViewById(R.id.location_enrichment_toggle);
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        toggle.setChecked(true);
        CardScreens.await(() -> screens.server.requests.size() > before);

        // this device is not the primary one: the setting is sent off and the user is told why
        assertTrue(screens.server.requests.size() > before);
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
