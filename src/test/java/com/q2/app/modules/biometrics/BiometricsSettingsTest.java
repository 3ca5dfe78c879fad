package com.q2.app.modules.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import com.q2.app.core.R;
import com.q2.app.core.modules.sdk.Q2SdkUtils;
import com.q2.app.core.ui.biometrics_settings.BiometricsSettingsActivity;
import com.q2.app.q2_modules.SdkModuleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The biometrics settings screen opens with the module's SdkUtils, themed; without an inbound SSO
 * auth module its switch stays as laid out and does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricsSettingsTest {
    @Test
    public void theScreenOpensThemedAndWithoutAnAuthModuleItsSwitchDoesNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiometricsSettingsActivity.class)
                .putExtra("sdkUtils", new Q2SdkUtils(new SdkModuleConfig()));
        BiometricsSettingsActivity screen = Robolectric.buildActivity(BiometricsSettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Biometric login", screen.getSupportActionBar().getTitle().toString());
        assertEquals(Color.parseColor("#0b3f6b"), ((ColorDrawable) screen.findViewById(R.id.settings_toolbar).getBackground()).getColor());
        SwitchCompat toggle = screen.findViewById(R.id.biometrics_switch);
        assertTrue(toggle.isEnabled());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toggle.isChecked());
        assertFalse(screen.isFinishing());
    }
}
