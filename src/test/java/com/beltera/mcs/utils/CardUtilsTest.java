package com.beltera.mcs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.beltera.mcs.MCSApplicationInitializer;

import org.apache.commons.lang3.StringUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CardUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void passcodeIsTheDeviceKeyedHmacOfTheDeviceId() {
        String passcode = OnDotCryptoUtils.encryptHmacSha1("device-1", true, app);
        assertFalse(passcode.isEmpty());
        assertTrue(OnDotCryptoUtils.validatePasscode(app, passcode, "device-1"));
        assertFalse(OnDotCryptoUtils.validatePasscode(app, passcode, "device-2"));
        assertFalse(OnDotCryptoUtils.validatePasscode(app, StringUtils.swapCase(passcode), "device-1"));
    }

    @Test
    public void theDebugSetterRunsTheDebugCheck() {
        DeviceUtils device = new DeviceUtils();
        device.setDebugEnabled(app);
        // the hidden names do not resolve here, which the check counts as debugging
        assertTrue(device.isDebugEnabled());
    }

    @Test
    public void encryptedDataComesBackThroughTheStoreKeyWhenTheAliasKeyFails() throws Exception {
        String sealed = OnDotCryptoUtils.encryptData("4111111111111111", app);
        assertNotEquals("4111111111111111", sealed);
        assertEquals("4111111111111111", OnDotCryptoUtils.decryptData(sealed, "card-alias", app));
        assertEquals("", OnDotCryptoUtils.decryptData(sealed, "", app));
        assertEquals("", MCSApplicationInitializer.getInstance().getSecureKeyStore(app).decryptData("not sealed", "x", false));
    }

    @Test
    public void transactionDatesNameTodayAndYesterday() {
        Calendar now = Calendar.getInstance();
        assertEquals("Today", OndotDateUtils.getFormattedDate(app, now.getTimeInMillis()));
        now.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("Yesterday", OndotDateUtils.getFormattedDate(app, now.getTimeInMillis()));
    }

    @Test
    public void amountsAndCardNumbersAreShownMasked() {
        assertEquals("-$42.10", OnDotAppUtils.getAmount(app, -42.1, "USD"));
        assertEquals("**** 1111", OnDotAppUtils.getDisplayCrdNo("4111111111111111", 4));
        assertEquals(0b10011, OnDotApiUtils.getBitmapValue(0, 1, 4));
        assertTrue(OnDotApiUtils.isFlagSet(0b10011, 4));
        assertFalse(OnDotApiUtils.isFlagSet(0b10011, 2));
        assertEquals("?,?,?", OnDotDatabaseUtils.makeQueryPlaceHolder(3));
    }
}
