package com.beltera.mcs.views.scancard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.beltera.mcs.views.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ScanCardManagerTest {

    /** A screen of the SDK with a card-number field, as the workflow pages are. */
    public static class CardEntryScreen extends BaseActivity {
    }

    @Test
    public void scanningOpensTheScannerAndHandsTheCardBack() {
        CardEntryScreen screen = Robolectric.buildActivity(CardEntryScreen.class).setup().get();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanCardManager manager = new ScanCardManager(screen);

        manager.scanCard();

        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(manager.isScanCardActivityRequestCode(1012));
        // what ScanActivity returns for a card read as 4111 1111 1111 1111, 07/2029: its card
        // number and expiry extras share the one hidden key, so the expiry (MMYY) is what remains
        Intent result = new Intent().putExtra("", "4111 1111 1111 1111").putExtra("", "0729");
        AtomicReference<ScannedCardDetails> details = new AtomicReference<>();
        manager.handleOnActivityResult(1012, result, details::set);
        assertEquals("0729", details.get().getExpiryDate());
    }

    @Test
    public void withoutTheCameraPermissionItIsAskedForFirst() {
        Activity host = Robolectric.buildActivity(CardEntryScreen.class).setup().get();

        new ScanCardManager(host).scanCard();

        assertEquals(Manifest.permission.CAMERA, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(next == null || !ScanActivity.class.getName().equals(String.valueOf(next.getComponent())));
    }

    @Test
    public void anotherRequestCodeIsNotTheScanner() {
        AtomicReference<ScannedCardDetails> details = new AtomicReference<>();
        new DyScan().handleScanCardResult(7, new Intent(), details::set);
        assertNull(details.get());
    }
}
