package com.q2.app.modules.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.q2.app.core.R;
import com.q2.app.core.modules.MobModuleStore;
import com.q2.app.core.modules.ModuleTypes;
import com.q2.app.core.modules.sdk.Q2SdkUtils;
import com.q2.app.core.ui.biometrics_settings.BiometricsSettingsActivity;
import com.q2.app.q2_modules.SdkModuleConfig;
import com.q2.module_interfaces.BiometricsState;
import com.q2.module_interfaces.TextLookupAlt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * The biometrics settings screen, opened with a module's SdkUtils, shows and changes the biometric
 * login of the inbound SSO auth module that the host has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricsSettingsTest {

    @SuppressWarnings("unchecked")
    private static Map<ModuleTypes, Object> loadedModules() throws ReflectiveOperationException {
        Field modules = MobModuleStore.class.getDeclaredField("modules");
        modules.setAccessible(true);
        return (Map<ModuleTypes, Object>) modules.get(MobModuleStore.getInstance());
    }

    @After
    public void unload() throws Exception {
        loadedModules().clear();
    }

    private static BiometricsSettingsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiometricsSettingsActivity.class)
                .putExtra("sdkUtils", new Q2SdkUtils(new SdkModuleConfig()));
        BiometricsSettingsActivity screen = Robolectric.buildActivity(BiometricsSettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theSwitchShowsTheModulesStateAndTurnsItOff() throws Exception {
        AuthModule auth = new AuthModule(BiometricsState.ON);
        loadedModules().put(ModuleTypes.AUTH_INBOUND_SSO, auth);
        BiometricsSettingsActivity screen = open();

        assertEquals("Biometric login", screen.getSupportActionBar().getTitle().toString());
        assertEquals(Color.parseColor("#0b3f6b"), ((ColorDrawable) screen.findViewById(R.id.settings_toolbar).getBackground()).getColor());
        SwitchCompat toggle = screen.findViewById(R.id.biometrics_switch);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), auth.toggles);
        assertFalse(toggle.isChecked());
    }

    @Test
    public void anotherUsersBiometricLoginMovesToThisUserOnceConfirmed() throws Exception {
        AuthModule auth = new AuthModule(BiometricsState.DIFFERENT_USER_ENABLED);
        loadedModules().put(ModuleTypes.AUTH_INBOUND_SSO, auth);
        BiometricsSettingsActivity screen = open();
        SwitchCompat toggle = screen.findViewById(R.id.biometrics_switch);
        assertFalse(toggle.isChecked());

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(toggle.isChecked());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(auth.enabledForCurrentUser);
        assertTrue(toggle.isChecked());
    }

    /** The inbound SSO auth module as the host would have loaded it. */
    static class AuthModule implements TextLookupAlt {
        final BiometricsState state;
        final List<Boolean> toggles = new ArrayList<>();
        boolean enabledForCurrentUser;

        AuthModule(BiometricsState state) {
            this.state = state;
        }

        @Override
        public Object getBiometricsEnrollmentState(Continuation<? super BiometricsState> continuation) {
            return enabledForCurrentUser ? BiometricsState.ON : state;
        }

        @Override
        public Object toggleBiometricsPreference(boolean enable, Continuation<? super Boolean> continuation) {
            toggles.add(enable);
            return !enable || state != BiometricsState.DIFFERENT_USER_ENABLED || enabledForCurrentUser;
        }

        @Override
        public Object enableBiometricsForCurrentUser(Continuation<? super Boolean> continuation) {
            enabledForCurrentUser = true;
            return true;
        }
    }
}
