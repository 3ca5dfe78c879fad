package com.q2.app.modules.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.q2.modules.push.q2_push_service.data.PushDataRepository;
import com.app.q2.modules.push.q2_push_service.data.PushDataRepositoryImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.AndroidKeyStoreStandIn;

/**
 * Push data kept by an older version, one registration for the device, becomes the active user's
 * entry; other users start without one.
 */
@RunWith(RobolectricTestRunner.class)
public class PushStorageTest {
    @Before
    public void olderVersionsData() {
        AndroidKeyStoreStandIn.install();
        RuntimeEnvironment.getApplication().getSharedPreferences("com.q2.push.data.push_storage", Context.MODE_PRIVATE).edit()
                .putInt("com.q2.push.data.active_user_id", 12)
                .putInt("com.q2.push.data.push_state", 0)
                .putString("com.q2.push.data.push_channels", "{\"accountAlertsEnabled\":true,\"sacEnabled\":false,\"secAlertsEnabled\":true}")
                .putLong("com.q2.push.data.server_sync_date", 1500L)
                .commit();
    }

    @Test
    public void theOldRegistrationBecomesTheActiveUsersOwn() {
        PushDataRepository repository = new PushDataRepositoryImpl(RuntimeEnvironment.getApplication());

        assertTrue(repository.pushIsEnabled());
        assertTrue(repository.getPushEnabledForAccountAlerts() && repository.getPushEnabledForSecAlerts());
        assertFalse(repository.getPushEnabledForSAC());
        assertTrue(repository.isUserIdExistInLocalStorage(12));

        repository.saveActiveUserId(13);
        assertFalse(repository.pushHasBeenInitialized());
        assertFalse(repository.isUserIdExistInLocalStorage(13));
    }
}
