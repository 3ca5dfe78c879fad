package com.beltera.cardappbiometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardAppBiometricManagerTest {

    private final List<Object> errors = new ArrayList<>();
    private final CardAppBiometricCallback callback = new CardAppBiometricCallback() {
        public void onBiometricSuccess() { errors.add("success"); }
        public void onBiometricError(int errorCode, CharSequence errString) { errors.add(errorCode); errors.add(errString.toString()); }
    };

    private CardAppBiometricManager.CardAppBiometricBuilder builder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return new CardAppBiometricManager.CardAppBiometricBuilder(activity);
    }

    @Test
    public void promptWithoutTitleOrCancelTextIsRefused() {
        builder().setNegativeButtonText("Cancel").build().authenticate(callback);
        builder().setTitle("Sign in").build().authenticate(callback);
        assertEquals(List.of(CardAppBiometricError.BIOMETRIC_ERROR_INVALID_PARAMS, "The biometric prompt needs a title.",
                CardAppBiometricError.BIOMETRIC_ERROR_INVALID_PARAMS, "The biometric prompt needs a cancel button text."), errors);
    }

    @Test
    public void deviceWithoutBiometricsReportsItsError() {
        CardAppBiometricManager.CardAppBiometricBuilder builder = builder();
        android.hardware.biometrics.BiometricManager system = RuntimeEnvironment.getApplication()
                .getSystemService(android.hardware.biometrics.BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(system)).setCanAuthenticate(false);
        CardAppBiometricManager manager = builder.setTitle("Sign in").setNegativeButtonText("Cancel").build();
        manager.authenticate(callback);
        assertFalse(manager.isBiometricAvailable());
        assertFalse(manager.isStrongBiometricAvailable());
        assertEquals(CardAppBiometricError.BIOMETRIC_ERROR_NO_HARDWARE, errors.get(0));
        assertEquals(2, errors.size());
    }
}
