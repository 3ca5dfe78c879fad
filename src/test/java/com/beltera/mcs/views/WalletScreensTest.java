package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.view.ViewGroup;

import com.beltera.mcs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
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
    public void theWalletsScreenOpensWithoutItsLayoutWhoseInflaterNameIsHidden() {
        DigitalWalletActivity screen = screens.start(DigitalWalletActivity.class);

        assertFalse(screen.isFinishing());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.main_content)).getChildCount());
    }

    @Test
    public void theGooglePayScreenHasNoWalletHelperPastItsHiddenInflaterName() {
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(GooglePayActivity.class));
        assertEquals("checkWalletIdChanged", CardScreens.stopOf(stop, GooglePayActivity.class));
    }
}
