package com.q2.app.modules.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.q2.app.core.R;
import com.q2.app.core.modules.MobModuleStore;
import com.q2.app.core.modules.ModuleTypes;
import com.q2.app.core.modules.sdk.Q2SdkUtils;
import com.q2.app.core.ui.biometrics_settings.BiometricsSettingsActivity;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.q2_modules.SdkModuleConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The biometrics settings screen, opened with a module's SdkUtils, shows and changes the biometric
 * login of the inbound SSO auth module that the settings' mob_modules enable.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricsSettingsTest {

    /** The store keeps a module per type across tests; each test builds its own from the settings. */
    @After
    @SuppressWarnings("unchecked")
    public void unload() throws Exception {
        Field modules = MobModuleStore.class.getDeclaredField("modules");
        modules.setAccessible(true);
        ((Map<ModuleTypes, Object>) modules.get(MobModuleStore.getInstance())).clear();
        UserCredentialsHolder.getInstance().clear();
    }

    private static BiometricsSettingsActivity open(String user) {
        UserCredentialsHolder.getInstance().setUser(user, user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiometricsSettingsActivity.class)
                .putExtra("sdkUtils", new Q2SdkUtils(new SdkModuleConfig()));
        BiometricsSettingsActivity screen = Robolectric.buildActivity(BiometricsSettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static SwitchCompat toggle(Activity screen) {
        return screen.findViewById(R.id.biometrics_switch);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSwitchTurnsTheUsersBiometricLoginOnAndOffAndTakesItFromAnotherUserOnceConfirmed() {
        BiometricsSettingsActivity screen = open("alice");
        assertEquals("Biometric login", screen.getSupportActionBar().getTitle().toString());
        assertEquals(Color.parseColor("#0b3f6b"), ((ColorDrawable) screen.findViewById(R.id.settings_toolbar).getBackground()).getColor());
        SwitchCompat toggle = toggle(screen);
        assertFalse(toggle.isChecked());
        tap(toggle);
        assertTrue(toggle.isChecked());
        tap(toggle);
        assertFalse(toggle.isChecked());
        tap(toggle);

        toggle = toggle(open("bob"));
        assertFalse(toggle.isChecked());
        tap(toggle);
        assertFalse(toggle.isChecked());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        assertTrue(toggle.isChecked());
    }

    @Test
    public void withoutAnEnrolledBiometricTheSwitchOffersTheSystemEnrolmentAndTurnsOnAfterIt() {
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        // Robolectric's manager answers a type that is neither strong nor a credential as the result.
        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        BiometricsSettingsActivity screen = open("alice");
        SwitchCompat toggle = toggle(screen);
        tap(toggle);
        assertFalse(toggle.isChecked());

        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent enrolment = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_BIOMETRIC_ENROLL, enrolment.getAction());
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        shadowOf(screen).receiveResult(enrolment, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toggle.isChecked());
    }
}
