package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.view.ViewGroup;

import com.beltera.mcs.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
    @Rule
    public final CardScreens screens = new CardScreens();

    @Test
    public void theWalletScreensOpenWithoutTheLayoutsWhoseInflaterNameIsHidden() {
        DigitalWalletActivity screen = screens.start(DigitalWalletActivity.class);

        assertFalse(screen.isFinishing());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.main_content)).getChildCount());

        // the Google Pay screen has no wallet helper past its hidden inflater name
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(GooglePayActivity.class));
        assertEquals("checkWalletIdChanged", CardScreens.stopOf(stop, GooglePayActivity.class));
    }
}
