package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.ChangePasswordViewController;
import com.beltera.mcs.constants.CbesApiConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.CardServer;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
    @Rule
    public final CardScreens screens = new CardScreens();

    @Test
    public void eulaAcceptedThroughTheResultWrapperReachesTheListenerWithItsRequestCode() {
        DonotDisturbActivity host = screens.start(DonotDisturbActivity.class);
        AtomicReference<int[]> result = new AtomicReference<>();
        host.getStartActivityForResultWrapper().launch(new Intent(host, EulaActviity.class), 6677,
                (requestCode, resultCode, data) -> result.set(new int[]{requestCode, resultCode}));

        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        EulaActviity eula = screens.start(EulaActviity.class, started);
        eula.findViewById(R.id.button_accept).performClick();
        shadowOf(host).receiveResult(started, shadowOf(eula).getResultCode(), shadowOf(eula).getResultIntent());

        assertTrue(eula.isFinishing());
        assertEquals(6677, result.get()[0]);
        assertEquals(Activity.RESULT_OK, result.get()[1]);
    }

    @Test
    public void aScreenOperationWithAHiddenNameGoesToTheControllersMainApiAndItsReplyToTheScreen() throws Exception {
        DonotDisturbActivity screen = screens.start(DonotDisturbActivity.class);
        Map<String, Object> params = new HashMap<>();
        params.put("newPassword", "N3w-secret");
        Map<String, Object> reply = CardScreens.reply(delegate -> new ChangePasswordViewController(screen, delegate), params);

        CardServer.Request request = screens.server.requests.get(screens.server.requests.size() - 1);
        assertEquals("/" + CbesApiConstants.CBES_CHANGE_PASS, request.path);
        assertTrue(request.body.contains("N3w-secret"));
        assertEquals("", screen.getOpId(reply));
        assertEquals(CbesApiConstants.CBES_RESPONSE_SUCCESS, screen.getStatusCode(reply));
    }

    @Test
    public void answersGiveTheirStatusAndMessageOrTheDefaults() {
        DonotDisturbActivity screen = screens.start(DonotDisturbActivity.class);
        Map<String, Object> status = new HashMap<>();
        status.put(CbesApiConstants.CBES_RESPONSE_CODE, 2);
        status.put(CbesApiConstants.CBES_MESSAGE, "Card is locked");
        Map<String, Object> answer = new HashMap<>();
        answer.put(CbesApiConstants.CBES_RESPONSE_STATUS, status);

        assertEquals(CbesApiConstants.CBES_RESPONSE_NEED_ACTION, screen.getStatusCode(answer));
        assertEquals("Card is locked", screen.getMessageContent(answer, "default"));
        answer.put(CbesApiConstants.MESSAGE, "Shown instead");
        assertEquals("Shown instead", screen.getMessageContent(answer, "default"));
        assertEquals(-1, screen.getStatusCode(new HashMap<>()));
        assertEquals("default", screen.getMessageContent(new HashMap<>(), "default"));
        assertTrue(screen.isValidSession(CbesApiConstants.MANAGE_SESSION));
    }
}
