package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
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

    /** Where a screen's start stops: the method of the screen that threw. */
    private static String stopOf(RuntimeException e, Class<?> screen) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().equals(screen.getName())) {
                return frame.getMethodName();
            }
        }
        return null;
    }

    @Test
    public void theThresholdScreenStopsAtItsHiddenInflaterName() {
        NullPointerException stop = assertThrows(NullPointerException.class, () -> screens.start(AccountThresholdActivity.class));
        assertEquals("buildUserInterface", stopOf(stop, AccountThresholdActivity.class));
    }
}
